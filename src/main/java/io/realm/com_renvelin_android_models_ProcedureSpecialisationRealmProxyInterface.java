/*
 * Declares the paired realmGet$/realmSet$ accessors for a procedure specialisation: an int id and
 * a String compositeId, a name, a linked Approach, several int and boolean settings, and a
 * RealmList of RealmMapString labels.
 */
package io.realm;

import com.renvelin.android.models.Approach;
import com.renvelin.android.models.realm.RealmMapString;

public interface com_renvelin_android_models_ProcedureSpecialisationRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$compositeId();
    public String realmGet$name();
    public Approach realmGet$approach();
    public int realmGet$autoComplete();
    public int realmGet$multiProcedure();
    public String realmGet$independencyLevels();
    public RealmList<RealmMapString> realmGet$labels();
    public int realmGet$subscriptionId();
    /**
     * Only hasAantalField can be null, because it is a Boolean; useProcedureOther is a primitive
     * boolean and reads false when never set.
     */
    public Boolean realmGet$hasAantalField();
    public boolean realmGet$useProcedureOther();
    public String realmGet$formFieldGroup();
    public void realmSet$id(int value);
    public void realmSet$compositeId(String value);
    public void realmSet$name(String value);
    public void realmSet$approach(Approach value);
    public void realmSet$autoComplete(int value);
    public void realmSet$multiProcedure(int value);
    public void realmSet$independencyLevels(String value);
    public void realmSet$labels(RealmList<RealmMapString> value);
    public void realmSet$subscriptionId(int value);
    public void realmSet$hasAantalField(Boolean value);
    public void realmSet$useProcedureOther(boolean value);
    public void realmSet$formFieldGroup(String value);
}
