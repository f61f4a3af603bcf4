/*
 * Declares paired get and set accessors for an integer id, a string name and an integer parent.
 */
package io.realm;

public interface com_renvelin_android_models_ComplicationGradeRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$parent();
    public void realmSet$parent(int value);
}
