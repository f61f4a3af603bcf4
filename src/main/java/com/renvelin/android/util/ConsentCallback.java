/*
 * Receives the server's consent answer for a MentalHealthLaunchTask. It caches the answer as 1 or
 * 0 under "mental_health_has_agreed". On agreement it continues to the demographics check;
 * otherwise it opens the consent screen. The launch settings are read from the task's fields.
 */
package com.renvelin.android.util;

import android.content.Intent;

import com.renvelin.android.mentalHealth.MentalHealthConsentActivity;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinApiClient;

class ConsentCallback implements RenvelinApiClient.ConsentHasAgreedCallback {
    final MentalHealthLaunchTask launchTask;

    ConsentCallback(MentalHealthLaunchTask launchTask) {
        this.launchTask = launchTask;
    }

    @Override
    public void onData(Boolean aBoolean) {
        AppPreferences.getInstance(launchTask.context).putInt("mental_health_has_agreed", aBoolean ? 1 : 0);
        if (aBoolean) {
            MentalHealthNavigator.checkDemographicsAndOpen(launchTask.activity, launchTask.context, launchTask.majorId, launchTask.finishOnOpen, launchTask.isLaunchedFromPush);
        } else {
            // Starting the activity is posted to the UI thread through runOnUiThread. A zero
            // transition suppresses the animation.
            launchTask.activity.runOnUiThread(() -> {
                Intent largeIntent = new Intent(launchTask.context, MentalHealthConsentActivity.class);
                launchTask.activity.startActivity(largeIntent);
                launchTask.activity.overridePendingTransition(0, 0);
                if (launchTask.finishOnOpen) {
                    launchTask.activity.finish();
                }
            });
        }
    }

    @Override
    public void onFailure() {
    }
}
