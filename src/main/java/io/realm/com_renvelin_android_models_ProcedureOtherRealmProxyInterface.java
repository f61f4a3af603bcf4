package io.realm;

/**
 * Accessors that Realm's proxy overrides to read and write a managed ProcedureOther's fields.
 */
public interface com_renvelin_android_models_ProcedureOtherRealmProxyInterface {
    public String realmGet$externalRef();
    public void realmSet$externalRef(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$procedureCategoryId();
    public void realmSet$procedureCategoryId(int value);
    public int realmGet$procedureNameId();
    public void realmSet$procedureNameId(int value);
    public int realmGet$specialisationId();
    public void realmSet$specialisationId(int value);
}
