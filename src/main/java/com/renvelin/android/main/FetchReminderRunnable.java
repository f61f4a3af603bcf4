package com.renvelin.android.main;

import com.renvelin.android.models.Subscription;
import com.renvelin.android.retrofit.ApiClient;

/**
 * Asks the API for reminders of the "mental-health-umcg" study, version "1.0", for this
 * subscription. The result goes to ReminderFetchCallback, which keeps this runnable as its
 * back-reference.
 */
class FetchReminderRunnable implements Runnable {

    final MainActivity.MentalHealthSyncRunnable activity;
    final String credentials;
    final Subscription subscription;
    
    FetchReminderRunnable(MainActivity.MentalHealthSyncRunnable activity, String credentials, Subscription subscription) {
        
        this.activity = activity;
        this.credentials = credentials;
        this.subscription = subscription;
    }

    @Override
    public void run() {

        ApiClient.getInstance(activity.mainActivity.getBaseContext())
                .reminders(credentials, "mental-health-umcg", "1.0", "research", subscription.getId(), new ReminderFetchCallback(this));
    }
}
