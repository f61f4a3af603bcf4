/*
 * Declares the paired accessors for a form section, which is an int id plus a RealmList of
 * MHFormItem entries.
 */
package io.realm;

import com.renvelin.android.models.mentalhealth.MHFormItem;

public interface com_renvelin_android_models_mentalhealth_MHFormSectionRealmProxyInterface {
    public int realmGet$id();
    public RealmList<MHFormItem> realmGet$items();
    public void realmSet$id(int value);
    public void realmSet$items(RealmList<MHFormItem> value);
}
