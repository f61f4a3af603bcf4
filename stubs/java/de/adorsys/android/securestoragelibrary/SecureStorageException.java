// Stand-in for adorsys' secure storage library (de.adorsys.android:securestoragelibrary, not served):
// the checked exception of SecurePreferences.setValue.
package de.adorsys.android.securestoragelibrary;

public class SecureStorageException extends Exception {

    public SecureStorageException(String message) {
        super(message);
    }
}
