/*
 * Logs out: wipes preferences and local data, then opens the login screen and finishes the given
 * activity.
 */
package com.renvelin.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renvelin.android.login.LoginActivity;
import com.renvelin.android.preferences.AppPreferences;

public class LogoutHelper {
    public static void logout(Context context, Activity activity, boolean showMessage) {
        AppPreferences.getInstance(context).clear();
        // This flag is written after the clear so that it survives the wipe.
        AppPreferences.getInstance(context).putInt("fresh_db_set", 1);
        new LocalDataCleaner().clear();
        Intent i = new Intent(context, LoginActivity.class);
        // NEW_TASK is needed because the context may not be an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
        activity.finish();
    }
}
