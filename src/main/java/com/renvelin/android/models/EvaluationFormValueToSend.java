/*
 * Holds one filled-in form field as a Realm-persisted record, with a type tag and a separate value
 * slot for each kind of input. The valueType string decides which slot holds the answer, and
 * containsValue reads only that slot to tell whether the field was answered. Jackson maps itemId
 * and fieldName to the JSON keys "itemid" and "fieldname".
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvelin.android.models.realm.RealmMapInt;
import com.renvelin.android.models.realm.RealmMapString;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class EvaluationFormValueToSend extends RealmObject {

    @JsonProperty("itemid")
    private int itemId;
    private String valueType;
    private String stringValue;
    /**
     * Integer rather than int, so null can mean "no answer" while zero stays a real answer.
     */
    private Integer intValue;
    private Date dateValue;
    private String supervisorValueString;
    private String locationValueString;
    /**
     * The two dictionary lists are never read by containsValue, so a field holding only these
     * lists counts as empty there.
     */
    private RealmList<RealmMapInt> intDictValue;
    private RealmList<RealmMapString> stringDictValue;
    @JsonProperty("fieldname")
    private String fieldName;

    public EvaluationFormValueToSend() {
    }

    /**
     * Maps valueType to the slot it checks. Label, text and textarea need a non-empty stringValue.
     * Number, slider, radio and dropdown need a non-null intValue. Date needs dateValue, and
     * location and supervisor each need their own non-empty string. Any other type returns false.
     * Example: type "slider" with intValue 0 returns true, because only null counts as unanswered.
     */
    public boolean containsValue() {
        // valueType must be set before this call, since equals is called on it directly and a null
        // type throws NullPointerException.
        String VT = getValueType();
        if (VT.equals("label")) return getStringValue() != null && !getStringValue().equals("");
        if (VT.equals("text")) return getStringValue() != null && !getStringValue().equals("");
        if (VT.equals("textarea")) return getStringValue() != null && !getStringValue().equals("");
        if (VT.equals("number")) return getIntValue() != null;
        if (VT.equals("slider")) return getIntValue() != null;
        if (VT.equals("radio")) return getIntValue() != null;
        if (VT.equals("date")) return getDateValue() != null;
        if (VT.equals("location")) return getLocationValueString() != null && !getLocationValueString().equals("");
        if (VT.equals("supervisor")) return getSupervisorValueString() != null && !getSupervisorValueString().equals("");
        if (VT.equals("dropdown")) return getIntValue() != null;
        return false;
    }

    public Date getDateValue() {
        return dateValue;
    }

    public String getFieldName() {
        return fieldName;
    }

    public RealmList<RealmMapInt> getIntDictValue() {
        return intDictValue;
    }

    public Integer getIntValue() {
        return intValue;
    }

    public int getItemId() {
        return itemId;
    }

    public String getLocationValueString() {
        return locationValueString;
    }

    public RealmList<RealmMapString> getStringDictValue() {
        return stringDictValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public String getSupervisorValueString() {
        return supervisorValueString;
    }

    public String getValueType() {
        return valueType;
    }

    public void setDateValue(Date dateValue) {
        this.dateValue = dateValue;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setIntDictValue(RealmList<RealmMapInt> intDictValue) {
        this.intDictValue = intDictValue;
    }

    public void setIntValue(Integer intValue) {
        this.intValue = intValue;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setLocationValueString(String locationValueString) {
        this.locationValueString = locationValueString;
    }

    public void setStringDictValue(RealmList<RealmMapString> stringDictValue) {
        this.stringDictValue = stringDictValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public void setSupervisorValueString(String supervisorValueString) {
        this.supervisorValueString = supervisorValueString;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
}
