/*
 * Declares paired realmGet$/realmSet$ accessors for a form structure: string composite id, code,
 * version, role, module and type, an Integer id, and a RealmList of sections.
 */
package io.realm;

import com.renvelin.android.models.FormSection;

public interface com_renvelin_android_models_FormStructureRealmProxyInterface {
    public String realmGet$compositeId();
    public void realmSet$compositeId(String value);
    /**
     * Boxed Integer, unlike the int ids of sections, so this id can hold null.
     */
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$version();
    public void realmSet$version(String value);
    public String realmGet$role();
    public void realmSet$role(String value);
    public String realmGet$module();
    public void realmSet$module(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * Each section in this list holds its own list of form items.
     */
    public RealmList<FormSection> realmGet$sections();
    public void realmSet$sections(RealmList<FormSection> value);
}
