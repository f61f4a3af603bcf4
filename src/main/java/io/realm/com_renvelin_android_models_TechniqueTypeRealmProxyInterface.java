/*
 * Declares the realmGet$/realmSet$ pairs for a technique type: a name, a code and a RealmList of
 * RealmMapString labels.
 */
package io.realm;

import com.renvelin.android.models.realm.RealmMapString;

public interface com_renvelin_android_models_TechniqueTypeRealmProxyInterface {
    public String realmGet$name();
    public String realmGet$code();
    public RealmList<RealmMapString> realmGet$labels();
    public void realmSet$name(String value);
    public void realmSet$code(String value);
    public void realmSet$labels(RealmList<RealmMapString> value);
}
