/*
 * Receives the reminder list and looks only at the first reminder. When its type is
 * "mental-health-umcg", its id is passed as a string to a ReminderStatusRunnable on AsyncTask's
 * background executor.
 */
package com.renvelin.android.main;

import android.os.AsyncTask;

import com.renvelin.android.models.mentalhealth.Reminder;
import com.renvelin.android.retrofit.RenvelinApiClient;

import java.util.List;

class ReminderFetchCallback implements RenvelinApiClient.RemindersCallback {

    final FetchReminderRunnable runnable;
    
    ReminderFetchCallback(FetchReminderRunnable runnable) {
        
        this.runnable = runnable;
    }

    @Override
    public void onData(List<Reminder> data1) {

        // isEmpty is checked first so get(0) cannot fail. An empty list, or a different first
        // type, ends the chain here.
        if (!data1.isEmpty()
                && data1.get(0).getType().equals("mental-health-umcg")) {

            AsyncTask.execute(new ReminderStatusRunnable(this, String.valueOf(data1.get(0).getId())));
        }
    }

    /**
     * A failed fetch ends the chain silently.
     */
    @Override
    public void onFailure() {
        
    }
}
