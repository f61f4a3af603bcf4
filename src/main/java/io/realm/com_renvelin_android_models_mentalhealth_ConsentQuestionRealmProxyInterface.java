/*
 * Declares the paired accessors for one consent question, covering its id, title, field name and
 * type, a required flag and a validation type.
 */
package io.realm;

public interface com_renvelin_android_models_mentalhealth_ConsentQuestionRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$title();
    public String realmGet$fieldName();
    public String realmGet$fieldType();
    /**
     * isRequired is a Boolean, so it may be null, and it needs a null check before being unboxed.
     */
    public Boolean realmGet$isRequired();
    public String realmGet$validationType();
    public void realmSet$id(int value);
    public void realmSet$title(String value);
    public void realmSet$fieldName(String value);
    public void realmSet$fieldType(String value);
    public void realmSet$isRequired(Boolean value);
    public void realmSet$validationType(String value);
}
