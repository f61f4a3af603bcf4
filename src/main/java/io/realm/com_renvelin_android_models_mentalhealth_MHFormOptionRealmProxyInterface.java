/*
 * Declares the paired accessors for one form option, holding a String compositeId, a label, a
 * value and an int sequence.
 */
package io.realm;

public interface com_renvelin_android_models_mentalhealth_MHFormOptionRealmProxyInterface {
    public String realmGet$compositeId();
    public String realmGet$label();
    public String realmGet$value();
    public int realmGet$sequence();
    public void realmSet$compositeId(String value);
    public void realmSet$label(String value);
    public void realmSet$value(String value);
    public void realmSet$sequence(int value);
}
