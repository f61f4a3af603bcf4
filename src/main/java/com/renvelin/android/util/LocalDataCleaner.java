package com.renvelin.android.util;

import io.realm.Realm;

/**
 * Deletes all local Realm data, so the next user starts from an empty store.
 */
public class LocalDataCleaner {

    public void clear() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
    }
}
