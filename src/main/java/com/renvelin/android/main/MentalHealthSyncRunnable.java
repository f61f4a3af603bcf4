/*
 * Checks connectivity off the UI thread and, only when connected, moves to the UI thread to read
 * the credentials and the mental health subscription. If that subscription exists, it starts
 * FetchReminderRunnable on AsyncTask's background executor. When offline, nothing happens.
 */
package com.renvelin.android.main;

import android.os.AsyncTask;

import com.renvelin.android.util.MentalHealthNavigator;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.User;

class MentalHealthSyncRunnable implements Runnable {
    final MainActivity mainActivity;

    MentalHealthSyncRunnable(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void run() {
        // Uses MerlinsBeard's direct status check, since this runs outside Merlin's callbacks.
        if (this.mainActivity.merlin.isConnected()) {
            mainActivity.runOnUiThread(() -> {
                String credentials = User.getCredentials(mainActivity.getBaseContext(), Boolean.FALSE);
                Subscription sub = MentalHealthNavigator.getMentalHealthSubscription(mainActivity.getBaseContext());
                if (sub != null) {
                    AsyncTask.execute(new FetchReminderRunnable(this, credentials, sub));
                }
            });
        }
    }


}
