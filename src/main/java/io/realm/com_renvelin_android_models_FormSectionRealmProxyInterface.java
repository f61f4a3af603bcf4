/*
 * Declares paired realmGet$/realmSet$ accessors for a form section's integer id, integer sequence
 * and item list.
 */
package io.realm;

import com.renvelin.android.models.FormItem;

public interface com_renvelin_android_models_FormSectionRealmProxyInterface {
    public int realmGet$sectionId();
    public void realmSet$sectionId(int value);
    public int realmGet$sequence();
    public void realmSet$sequence(int value);
    /**
     * Items come back as a RealmList of FormItem.
     */
    public RealmList<FormItem> realmGet$items();
    public void realmSet$items(RealmList<FormItem> value);
}
