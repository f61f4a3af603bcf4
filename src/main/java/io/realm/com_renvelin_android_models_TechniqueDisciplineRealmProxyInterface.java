/*
 * Declares the paired accessors for a technique discipline: an int id and a String compositeId, a
 * name, independency levels kept as one String, a RealmList of RealmMapString labels and a
 * subscription id.
 */
package io.realm;

import com.renvelin.android.models.realm.RealmMapString;

public interface com_renvelin_android_models_TechniqueDisciplineRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$compositeId();
    public String realmGet$name();
    /**
     * independencyLevels is a single String, so any list it encodes has to be split by the code
     * that reads it.
     */
    public String realmGet$independencyLevels();
    public RealmList<RealmMapString> realmGet$labels();
    public int realmGet$subscriptionId();
    public void realmSet$id(int value);
    public void realmSet$compositeId(String value);
    public void realmSet$name(String value);
    public void realmSet$independencyLevels(String value);
    public void realmSet$labels(RealmList<RealmMapString> value);
    public void realmSet$subscriptionId(int value);
}
