/*
 * Declares one realmGet$ and realmSet$ pair per field of a single form value. Callers read and
 * write fields through this interface. Each value can carry a date, number, text, location,
 * supervisor, or key-value list payload, plus its field name, item id and value type.
 */
package io.realm;

import com.renvelin.android.models.realm.RealmMapInt;
import com.renvelin.android.models.realm.RealmMapString;

import java.util.Date;

public interface com_renvelin_android_models_EvaluationFormValueToSendRealmProxyInterface {
    public String realmGet$fieldName();
    public void realmSet$fieldName(String value);
    public Date realmGet$dateValue();
    public void realmSet$dateValue(Date value);
    /**
     * The boxed Integer lets the value be null. itemId below uses a primitive int, which can never
     * be null.
     */
    public Integer realmGet$intValue();
    public void realmSet$intValue(Integer value);
    public String realmGet$locationValueString();
    public void realmSet$locationValueString(String value);
    public String realmGet$stringValue();
    public void realmSet$stringValue(String value);
    public String realmGet$supervisorValueString();
    public void realmSet$supervisorValueString(String value);
    public int realmGet$itemId();
    public void realmSet$itemId(int value);
    /**
     * Holds key-value entries as a RealmList of RealmMapInt. stringDictValue holds the
     * string-valued version.
     */
    public RealmList<RealmMapInt> realmGet$intDictValue();
    public void realmSet$intDictValue(RealmList<RealmMapInt> value);
    public RealmList<RealmMapString> realmGet$stringDictValue();
    public void realmSet$stringDictValue(RealmList<RealmMapString> value);
    public String realmGet$valueType();
    public void realmSet$valueType(String value);
}
