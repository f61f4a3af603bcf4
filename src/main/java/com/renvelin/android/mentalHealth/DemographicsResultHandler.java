/*
 * Handles the server's answer to a demographics post, reaching the activity through the owning
 * save callback and its task. A failure shows a short generic error toast and keeps the user on
 * the screen. A success opens the form screen with no transition animation and finishes the
 * demographics activity, removing it from the back stack.
 */
package com.renvelin.android.mentalHealth;

import android.content.Intent;
import android.widget.Toast;

import com.renvelin.android.R;
import com.renvelin.android.retrofit.RenvelinApiClient;

class DemographicsResultHandler implements RenvelinApiClient.PostDemographicsCallback {
    final MentalHealthDemographicsActivity.SaveTask.DemographicsSaveCallback owner;

    DemographicsResultHandler(MentalHealthDemographicsActivity.SaveTask.DemographicsSaveCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFailure()
    {
        Toast.makeText(
            owner.task.activity.getBaseContext(),
            owner.task.activity.getBaseContext().getResources().getString(R.string.something_went_wrong),
            Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void onSuccess()
    {
        Intent intent = new Intent(owner.task.activity.getBaseContext(), MentalHealthFormActivity.class);
        owner.task.activity.startActivity(intent);
        owner.task.activity.overridePendingTransition(0,0);
        owner.task.activity.finish();
    }
}
