/*
 * Declares the realmGet$/realmSet$ pairs for a supervisor's four String fields, namely two ids, a
 * name and a title.
 */
package io.realm;

public interface com_renvelin_android_models_SupervisorRealmProxyInterface {
    public String realmGet$objectId();
    public String realmGet$remoteId();
    public String realmGet$name();
    public String realmGet$officialTitle();
    public void realmSet$objectId(String value);
    public void realmSet$remoteId(String value);
    public void realmSet$name(String value);
    public void realmSet$officialTitle(String value);
}
