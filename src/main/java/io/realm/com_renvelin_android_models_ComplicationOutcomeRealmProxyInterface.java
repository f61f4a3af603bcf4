/*
 * Declares paired get and set accessors for one record's values: an integer code, a string name,
 * four flags, and integer user and subscription ids.
 */
package io.realm;

public interface com_renvelin_android_models_ComplicationOutcomeRealmProxyInterface {
    public int realmGet$code();
    public void realmSet$code(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * The four flag accessors use boxed Boolean, so each flag can hold null as well as true or
     * false, unlike the int fields.
     */
    public Boolean realmGet$isFlaggedForUpdate();
    public void realmSet$isFlaggedForUpdate(Boolean value);
    public Boolean realmGet$isFlaggedForDeletion();
    public void realmSet$isFlaggedForDeletion(Boolean value);
    public Boolean realmGet$isSelectable();
    public void realmSet$isSelectable(Boolean value);
    public Boolean realmGet$isDeleted();
    public void realmSet$isDeleted(Boolean value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$subscriptionId();
    public void realmSet$subscriptionId(int value);
}
