/*
 * Runs off the UI thread and sends two requests with the user's stored credentials. The first is a
 * consent lookup, answered by ConsentStatusCallback. The second posts remind option 1 for the
 * reminder. The second request is sent right after the first and does not depend on its result.
 */
package com.renvelin.android.main;

import com.renvelin.android.models.User;
import com.renvelin.android.retrofit.RenvelinApiClient;

class ReminderStatusRunnable implements Runnable {

    final ReminderFetchCallback callback;
    final String reminderId;
    
    ReminderStatusRunnable(ReminderFetchCallback callback, String reminderId) {

        this.callback = callback;
        this.reminderId = reminderId;
    }

    @Override
    public void run() {
        
        final String credentials = User.getCredentials(
                callback.runnable.activity.mainActivity.getBaseContext(), false);
        // The consent lookup uses mainActivity.subscriptionId, while the remind-me post below uses
        // the id of the subscription object.
        RenvelinApiClient.getInstance(
                callback.runnable.activity.mainActivity.getBaseContext())
                .consentHasAgreed(credentials, "mental-health-umcg", "1.0", 
                        callback.runnable.activity.mainActivity.subscriptionId, 
                        
                        new ConsentStatusCallback(this));

        /**
         * Stores remind option 1 for this reminder.
         */
        RenvelinApiClient.getInstance(
                callback.runnable.activity.mainActivity.getBaseContext())
                .postRemindMe(credentials, reminderId, 1, callback.runnable.subscription.getId(), new RenvelinApiClient.RemindMeCallback() {
                    // Both outcomes are ignored, so whether option 1 was stored has no effect on
                    // what ConsentStatusCallback does.
                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
    }
}
