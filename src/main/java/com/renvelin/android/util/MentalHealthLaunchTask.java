/*
 * Background step of the mental-health flow, run from startMentalHealthFlow. If consent is already
 * known, it goes straight to MentalHealthNavigator.checkDemographicsAndOpen. Otherwise it asks the
 * server whether the user agreed to "mental-health-umcg" version "1.0" for the given major id. It
 * then hands itself to ConsentCallback, which reads these fields to continue the same navigation.
 */
package com.renvelin.android.util;

import android.app.Activity;
import android.content.Context;

import com.renvelin.android.models.User;
import com.renvelin.android.retrofit.RenvelinApiClient;

final class MentalHealthLaunchTask implements Runnable {
    /**
     * These fields are package-private because ConsentCallback reads them directly.
     */
    final boolean alreadyHasAgreed;
    final Activity activity;
    final Context context;
    final int majorId;
    final boolean finishOnOpen;
    final boolean isLaunchedFromPush;

    MentalHealthLaunchTask(boolean alreadyHasAgreed, Activity activity, Context context, int majorId, boolean finishOnOpen, boolean isLaunchedFromPush) {
        this.alreadyHasAgreed = alreadyHasAgreed;
        this.activity = activity;
        this.context = context;
        this.majorId = majorId;
        this.finishOnOpen = finishOnOpen;
        this.isLaunchedFromPush = isLaunchedFromPush;
    }

    @Override
    public void run() {
        if (alreadyHasAgreed) {
            MentalHealthNavigator.checkDemographicsAndOpen(activity, context, majorId, finishOnOpen, isLaunchedFromPush);
        } else {
            String credentials = User.getCredentials(context, false);
            RenvelinApiClient.getInstance(context).consentHasAgreed(
                    credentials,
                    "mental-health-umcg",
                    "1.0",
                    majorId,
                    new ConsentCallback(this)
            );
        }
    }
}
