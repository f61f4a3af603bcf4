/*
 * Declares the paired accessors for one mental-health form item, which holds an id, a title, a
 * field name and type, Boolean read-only and required flags, an int sequence and a RealmList of
 * MHFormOption choices.
 */
package io.realm;

import com.renvelin.android.models.mentalhealth.MHFormOption;

public interface com_renvelin_android_models_mentalhealth_MHFormItemRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$title();
    public String realmGet$fieldName();
    public String realmGet$fieldType();
    /**
     * isReadOnly and isRequired are Boolean and may be null, while sequence is an int that reads 0
     * when never set.
     */
    public Boolean realmGet$isReadOnly();
    public int realmGet$sequence();
    public Boolean realmGet$isRequired();
    public RealmList<MHFormOption> realmGet$options();
    public void realmSet$id(int value);
    public void realmSet$title(String value);
    public void realmSet$fieldName(String value);
    public void realmSet$fieldType(String value);
    public void realmSet$isReadOnly(Boolean value);
    public void realmSet$sequence(int value);
    public void realmSet$isRequired(Boolean value);
    public void realmSet$options(RealmList<MHFormOption> value);
}
