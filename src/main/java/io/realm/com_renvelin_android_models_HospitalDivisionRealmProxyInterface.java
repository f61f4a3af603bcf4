package io.realm;

/**
 * Accessors that Realm's proxy overrides to read and write a managed HospitalDivision's fields.
 */
public interface com_renvelin_android_models_HospitalDivisionRealmProxyInterface {
    public String realmGet$compositeId();
    public void realmSet$compositeId(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
