/*
 * Asks RenvelinApiClient for the reminders of one subscription, passing the fixed arguments
 * "mental-health-umcg", "1.0" and "research". The reply goes to a ReminderFetchCallback that holds
 * this runnable, so later steps can reach its credentials, subscription and
 * MentalHealthSyncRunnable.
 */
package com.renvelin.android.main;

import com.renvelin.android.models.Subscription;
import com.renvelin.android.retrofit.RenvelinApiClient;

class FetchReminderRunnable implements Runnable {

    final MentalHealthSyncRunnable activity;
    final String credentials;
    final Subscription subscription;
    
    FetchReminderRunnable(MentalHealthSyncRunnable activity, String credentials, Subscription subscription) {
        
        this.activity = activity;
        this.credentials = credentials;
        this.subscription = subscription;
    }

    @Override
    public void run() {

        RenvelinApiClient.getInstance(activity.mainActivity.getBaseContext())
                .reminders(credentials, "mental-health-umcg", "1.0", "research", subscription.getId(), new ReminderFetchCallback(this));
    }
}
