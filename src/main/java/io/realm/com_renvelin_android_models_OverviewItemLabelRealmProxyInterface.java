package io.realm;

/**
 * Accessors that Realm's proxy overrides to read and write a managed OverviewItemLabel's fields.
 */
public interface com_renvelin_android_models_OverviewItemLabelRealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
}
