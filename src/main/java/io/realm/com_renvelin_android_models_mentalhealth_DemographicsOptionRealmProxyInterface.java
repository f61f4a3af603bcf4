/*
 * Declares the paired accessors for one demographics answer option, with an id, a value and a
 * name, an int sequence and two Boolean flags.
 */
package io.realm;

public interface com_renvelin_android_models_mentalhealth_DemographicsOptionRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$value();
    public String realmGet$name();
    public int realmGet$sequence();
    public Boolean realmGet$isDefault();
    /**
     * tooltipData is a Boolean and not text, and like isDefault it may be null.
     */
    public Boolean realmGet$tooltipData();
    public void realmSet$id(int value);
    public void realmSet$value(String value);
    public void realmSet$name(String value);
    public void realmSet$sequence(int value);
    public void realmSet$isDefault(Boolean value);
    public void realmSet$tooltipData(Boolean value);
}
