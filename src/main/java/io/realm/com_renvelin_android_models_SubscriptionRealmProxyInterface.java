/*
 * Declares the paired accessors for a subscription: role, organisation and training text, a
 * RealmList of FormDescription entries, and int ids plus boolean flags.
 */
package io.realm;

import com.renvelin.android.models.FormDescription;

public interface com_renvelin_android_models_SubscriptionRealmProxyInterface {
    public String realmGet$role();
    public String realmGet$roleTitle();
    public boolean realmGet$isReadOnly();
    public String realmGet$organisation();
    public String realmGet$organisationCountry();
    public RealmList<FormDescription> realmGet$availableForms();
    /**
     * eduYear is a boxed Integer, unlike the int id and userId, so it alone may be null; assigning
     * it to an int without a check throws NullPointerException.
     */
    public Integer realmGet$eduYear();
    public int realmGet$id();
    public int realmGet$userId();
    public String realmGet$training();
    public boolean realmGet$isDefault();
    public void realmSet$role(String value);
    public void realmSet$roleTitle(String value);
    public void realmSet$isReadOnly(boolean value);
    public void realmSet$organisation(String value);
    public void realmSet$organisationCountry(String value);
    public void realmSet$availableForms(RealmList<FormDescription> value);
    public void realmSet$eduYear(Integer value);
    public void realmSet$id(int value);
    public void realmSet$userId(int value);
    public void realmSet$training(String value);
    public void realmSet$isDefault(boolean value);
}
