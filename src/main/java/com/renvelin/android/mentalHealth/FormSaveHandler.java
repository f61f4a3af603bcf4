/*
 * Handles the result of posting form answers. A failure shows a short generic error toast and
 * keeps the form open so it can be submitted again. A success finishes the form activity.
 */
package com.renvelin.android.mentalHealth;

import android.widget.Toast;

import com.renvelin.android.R;
import com.renvelin.android.retrofit.RenvelinApiClient;

class FormSaveHandler implements RenvelinApiClient.PostItemsCallback {
    final MentalHealthFormActivity activity;

    FormSaveHandler(MentalHealthFormActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure()
    {
        Toast.makeText(
            activity.getBaseContext(),
            activity.getBaseContext().getResources().getString(R.string.something_went_wrong),
            Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void onSuccess()
    {
        activity.finish();
    }
};
