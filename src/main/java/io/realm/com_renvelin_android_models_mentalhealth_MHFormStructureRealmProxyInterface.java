/*
 * Declares the paired accessors for the top of a mental-health form. It holds an id, module, type
 * and version text, and a RealmList of sections, each of which lists items that list options.
 */
package io.realm;

import com.renvelin.android.models.mentalhealth.MHFormSection;

public interface com_renvelin_android_models_mentalhealth_MHFormStructureRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$module();
    public String realmGet$type();
    /**
     * version is stored as a String, so comparing versions as text does not follow numeric order.
     */
    public String realmGet$version();
    public RealmList<MHFormSection> realmGet$sections();
    public void realmSet$id(int value);
    public void realmSet$module(String value);
    public void realmSet$type(String value);
    public void realmSet$version(String value);
    public void realmSet$sections(RealmList<MHFormSection> value);
}
