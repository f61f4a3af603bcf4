/*
 * Handles the reply to the consent lookup started by ReminderStatusRunnable. It saves the consent
 * answer as 1 or 0 under "mental_health_has_agreed" in AppPreferences. Then, on the UI thread, it
 * either starts MentalHealthNavigator's flow for the subscription (consent given) or opens
 * MentalHealthPopupActivity for the reminder (no consent). Every value it needs is reached through
 * the chain statusRunnable.callback.runnable.
 */
package com.renvelin.android.main;

import android.app.Activity;
import android.content.Intent;

import com.renvelin.android.mentalHealth.MentalHealthPopupActivity;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinApiClient;
import com.renvelin.android.util.MentalHealthNavigator;

class ConsentStatusCallback implements RenvelinApiClient.ConsentHasAgreedCallback {

    final ReminderStatusRunnable statusRunnable;

    ConsentStatusCallback(ReminderStatusRunnable statusRunnable) {
        
        this.statusRunnable = statusRunnable;
    }

    @Override
    public void onData(Boolean agreed_consent) {

        // The activity, subscription and reminder id are read here, on the calling thread, and the
        // lambdas below capture them.
        final Activity activity = statusRunnable.callback.runnable.activity.mainActivity;
        
        final Subscription subscription = statusRunnable.callback.runnable.subscription;
        final String reminderId = statusRunnable.reminderId;
        activity.runOnUiThread(() -> {

            // agreed_consent is unboxed here and below, so it must be non-null. The preference is
            // written before any navigation, because the nested runOnUiThread runs at once when it
            // is already on the UI thread.
            AppPreferences.getInstance(
                    statusRunnable.callback.runnable.activity.mainActivity.getBaseContext())
                    .putInt("mental_health_has_agreed", agreed_consent?1:0);

            statusRunnable.callback.runnable.activity.mainActivity.runOnUiThread(() -> {

                if (agreed_consent) {

                    MentalHealthNavigator.startMentalHealthFlow(
                            statusRunnable.callback.runnable.activity.mainActivity,
                            statusRunnable.callback.runnable.activity.mainActivity.getBaseContext(), 
                            subscription.getId(),
                            false, true, false);
                }
                else {

                    /**
                     * This is where a reminder is being shown.
                     */
                    Intent intent = new Intent(statusRunnable.callback.runnable.activity.mainActivity.getBaseContext(),
                            MentalHealthPopupActivity.class);
                    // The popup gets the reminder id as a string extra named "reminderId".
                    intent.putExtra("reminderId", reminderId);
                    statusRunnable.callback.runnable.activity.mainActivity.startActivity(intent);
                    // Zero for both animation ids means the popup appears with no transition.
                    statusRunnable.callback.runnable.activity.mainActivity.overridePendingTransition(0, 0);
                }

            });

        });
    }

    /**
     * A failed lookup leaves the preference unchanged and opens no screen.
     */
    @Override
    public void onFailure() {
        
    }
}
