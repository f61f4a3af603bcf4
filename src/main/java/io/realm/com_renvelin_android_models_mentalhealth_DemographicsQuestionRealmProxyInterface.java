/*
 * Declares the paired accessors for a demographics question. Beside the id, title, field name and
 * type, it holds layout text for orientation and field size, a Boolean required flag, a validation
 * type and a RealmList of DemographicsOption entries to choose from.
 */
package io.realm;

import com.renvelin.android.models.mentalhealth.DemographicsOption;

public interface com_renvelin_android_models_mentalhealth_DemographicsQuestionRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$title();
    public String realmGet$fieldName();
    public String realmGet$fieldType();
    /**
     * orientation and fieldSize are free Strings, so this interface sets no limit on which values
     * they take.
     */
    public String realmGet$orientation();
    public String realmGet$fieldSize();
    public Boolean realmGet$isRequired();
    public String realmGet$validationType();
    /**
     * options holds the DemographicsOption entries, each of which has its own int sequence that
     * can be used to order them.
     */
    public RealmList<DemographicsOption> realmGet$options();
    public void realmSet$id(int value);
    public void realmSet$title(String value);
    public void realmSet$fieldName(String value);
    public void realmSet$fieldType(String value);
    public void realmSet$orientation(String value);
    public void realmSet$fieldSize(String value);
    public void realmSet$isRequired(Boolean value);
    public void realmSet$validationType(String value);
    public void realmSet$options(RealmList<DemographicsOption> value);
}
