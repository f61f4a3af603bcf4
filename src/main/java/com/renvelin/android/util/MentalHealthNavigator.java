/*
 * Routes the user into the mental-health questionnaire. startMentalHealthFlow runs
 * MentalHealthLaunchTask in the background, which checks consent before calling
 * checkDemographicsAndOpen. That method opens the demographics screen when the stored answers are
 * incomplete, and the form otherwise. Every screen change goes through runOnUiThread because it
 * may be reached from background callbacks. The class also picks smiley icons and finds the
 * subscription that offers the mental-health form.
 */
package com.renvelin.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.renvelin.android.R;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.mentalHealth.MentalHealthDemographicsActivity;
import com.renvelin.android.mentalHealth.MentalHealthFormActivity;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.User;
import com.renvelin.android.models.mentalhealth.Demographics;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinApiClient;

import io.realm.Realm;

public class MentalHealthNavigator {
    public static void checkDemographicsAndOpen(Activity activity, Context context, int majorId, boolean finishOnOpen, boolean isLaunchedFromPush) {
        String credentials = User.getCredentials(context, false);

        // A launch from a push skips the demographics request and opens the form directly.
        if (isLaunchedFromPush) {
            openMentalHealthForm(activity, context, finishOnOpen);
        } else {
            RenvelinApiClient.getInstance(context).demographics(credentials, "mental-health-umcg", "1.0", majorId, new RenvelinApiClient.DemographicsCallback() {
                @Override
                public void onData(Demographics demographics) {
                    // If any of gender, specialisation or training year is null, the demographics
                    // screen is shown instead of the form.
                    if (demographics.getGender() == null || demographics.getSpecialisation() == null || demographics.getTrainingYear() == null) {
                        activity.runOnUiThread(() -> {
                            Intent largeIntent = new Intent(context, MentalHealthDemographicsActivity.class);
                            activity.startActivity(largeIntent);
                            activity.overridePendingTransition(0, 0);
                            if (finishOnOpen) {
                                activity.finish();
                            }
                        });
                    } else {
                        openMentalHealthForm(activity, context, finishOnOpen);
                    }
                }

                @Override
                public void onFailure() {
                }
            });
        }
    }

    public static Drawable getSmileyDrawable(Context context, String smiley, String mentalHealthScore) {
        // The "on" icon is returned when the smiley equals the current score. For example, smiley
        // "3" with score "3" gives ic_smiley_3_on, and with score "4" it gives ic_smiley_3_off.
        if (!smiley.equals(mentalHealthScore)) {
            switch (smiley) {
                case "1":
                    return context.getResources().getDrawable(R.drawable.ic_smiley_1_off);
                case "2":
                    return context.getResources().getDrawable(R.drawable.ic_smiley_2_off);
                case "3":
                    return context.getResources().getDrawable(R.drawable.ic_smiley_3_off);
                case "4":
                    return context.getResources().getDrawable(R.drawable.ic_smiley_4_off);
                case "5":
                    return context.getResources().getDrawable(R.drawable.ic_smiley_5_off);
            }
        } else {
            switch (smiley) {
                case "1":
                    return context.getResources().getDrawable(R.drawable.ic_smiley_1_on);
                case "2":
                    return context.getResources().getDrawable(R.drawable.ic_smiley_2_on);
                case "3":
                    return context.getResources().getDrawable(R.drawable.ic_smiley_3_on);
                case "4":
                    return context.getResources().getDrawable(R.drawable.ic_smiley_4_on);
                case "5":
                    return context.getResources().getDrawable(R.drawable.ic_smiley_5_on);
            }
        }

        // Any value other than "1" to "5" falls through to the fifth "off" icon.
        return context.getResources().getDrawable(R.drawable.ic_smiley_5_off);
    }

    public static Subscription getMentalHealthSubscription(Context context) {
        Subscription mentalHealthSubscription = null;
        // The user is loaded from Realm by the id stored under "user_id".
        User user = RealmRepository.getInstance().getUser(AppPreferences.getInstance(context).getInt("user_id"));
        for (Subscription subscription : user.getAvailableSubscriptions()) {
            for (FormDescription formDescription : subscription.getAvailableForms()) {
                // The break leaves only the inner form loop. The outer loop continues, so a later
                // subscription with the same form code replaces an earlier match.
                if (formDescription != null && formDescription.getFormCodeType() != null && formDescription.getFormCodeType().getCode() != null && formDescription.getFormCodeType().getCode().equals("mental-health-umcg")) {
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        // copyFromRealm returns a detached copy that is still usable after the
                        // Realm is closed below.
                        mentalHealthSubscription = realm.copyFromRealm(subscription);
                    } finally {
                        realm.close();
                    }
                    break;
                }
            }
        }

        return mentalHealthSubscription;
    }

    public static void startMentalHealthFlow(Activity activity, Context context, int majorId, boolean finishOnOpen, boolean alreadyHasAgreed, boolean isLaunchedFromPush) {
        // AsyncTask.execute runs the task on a background executor, so the consent request stays
        // off the calling thread.
        AsyncTask.execute(
                new MentalHealthLaunchTask(
                        alreadyHasAgreed,
                        activity,
                        context,
                        majorId,
                        finishOnOpen,
                        isLaunchedFromPush
                )
        );
    }

    public static void openMentalHealthForm(Activity activity, Context context, boolean finishOnOpen) {
        // Callers include background callbacks, so the activity switch is posted to the UI thread.
        // A zero transition suppresses the animation.
        activity.runOnUiThread(() -> {
            Intent largeIntent = new Intent(context, MentalHealthFormActivity.class);
            activity.startActivity(largeIntent);
            activity.overridePendingTransition(0, 0);
            if (finishOnOpen) {
                activity.finish();
            }
        });
    }
}
