/*
 * Defines one accessor through which an implementer supplies a Realm instance.
 */
package com.renvelin.android.contracts;

import io.realm.Realm;

public interface RealmProvider {
    Realm getRealm();
}
