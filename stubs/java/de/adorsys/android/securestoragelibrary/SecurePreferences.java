// Stand-in for adorsys' secure storage library (de.adorsys.android:securestoragelibrary, not served):
// string values kept on the device in the app's private SharedPreferences file "SecureStorage". Unlike
// the library, the values are not encrypted with a keystore key.
package de.adorsys.android.securestoragelibrary;

import android.content.Context;
import android.content.SharedPreferences;

public final class SecurePreferences {

    private static final String FILE_NAME = "SecureStorage";

    private SecurePreferences() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setValue(Context context, String key, String value) throws SecureStorageException {
        if (!preferences(context).edit().putString(key, value).commit()) {
            throw new SecureStorageException("Could not store the value of " + key);
        }
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }
}
