/*
 * Handles the server's answer to a consent post for the consent task that owns it. A failure shows
 * a short generic error toast and leaves the screen open. A success stores the agreement flag,
 * opens the demographics screen with no transition animation and finishes the owner's activity so
 * back navigation does not return to it.
 */
package com.renvelin.android.mentalHealth;

import android.content.Intent;
import android.widget.Toast;

import com.renvelin.android.R;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinApiClient;

class ConsentResultHandler implements RenvelinApiClient.PostConsentCallback {
    final MentalHealthConsentActivity.AgreeTask owner;

    ConsentResultHandler(MentalHealthConsentActivity.AgreeTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFailure()
    {
        Toast.makeText(
            owner.activity.getBaseContext(),
            owner.activity.getBaseContext().getResources().getString(R.string.something_went_wrong),
            Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void onSuccess()
    {
        // The agreement is stored as the integer 1 under this key before navigating, so the flag
        // is already set when the next screen starts.
        AppPreferences.getInstance(owner.activity.getBaseContext()).putInt("mental_health_has_agreed", 1);
        Intent intent = new Intent(owner.activity.getBaseContext(), MentalHealthDemographicsActivity.class);
        owner.activity.startActivity(intent);
        owner.activity.overridePendingTransition(0,0);
        owner.activity.finish();
    }
}
