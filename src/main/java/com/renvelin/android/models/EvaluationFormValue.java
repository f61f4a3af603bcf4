/*
 * EvaluationFormValue is a Realm-persisted answer to one form field of an evaluation, keyed by the
 * "composite_id" supplied in JSON rather than a generated UUID. It has one slot per kind of answer
 * (string, integer, date, location, supervisor, and two key-value lists), and valueType says which
 * slot is meant. containsValue reads valueType and checks only the matching slot, so a value
 * stored in another slot is ignored. isFlaggedForUpdate starts false, as on Evaluation.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvelin.android.models.realm.RealmMapInt;
import com.renvelin.android.models.realm.RealmMapString;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class EvaluationFormValue extends RealmObject {

    /**
     * Primary key taken from JSON; the constructor does not set it, so it is null until parsing or
     * setCompositeId fills it.
     */
    @PrimaryKey @JsonProperty("composite_id")
    private String compositeId;

    private String fieldName;
    @Index @JsonProperty("itemid")
    private int itemId;
    private Date dateValue;
    /**
     * Boxed Integer so that null can mean "no answer", which containsValue relies on; 0 is a real
     * answer.
     */
    private Integer intValue;
    private Location locationValue;
    /**
     * The two dictionary lists are not checked by containsValue.
     */
    private RealmList<RealmMapInt> intDictValue;
    private RealmList<RealmMapString> stringDictValue;
    private String stringValue;
    private String valueType;
    private Supervisor supervisorValue;

    @Index
    private Boolean isFlaggedForUpdate;

    /**
     * Only the flag is initialised; every value slot starts null.
     */
    public EvaluationFormValue() {
        this.isFlaggedForUpdate = false;
    }

    /**
     * Returns whether the slot matching valueType holds an answer; valueType must be non-null,
     * since equals is called on it and a null valueType throws NullPointerException.
     */
    public boolean containsValue() {
        final String valueType = getValueType();
        // The "label", "text" and "textarea" types count as answered only when stringValue is
        // non-null and non-empty; "" returns false, while " " returns true since nothing is
        // trimmed.
        if (valueType.equals("label")) {
            if (getStringValue() == null || getStringValue().equals("")) {
                return false;
            } else {
                return true;
            }
        } else if (valueType.equals("text")) {
            if (getStringValue() == null || getStringValue().equals("")) {
                return false;
            } else {
                return true;
            }
        } else if (valueType.equals("textarea")) {
            if (getStringValue() == null || getStringValue().equals("")) {
                return false;
            } else {
                return true;
            }
        } else if (valueType.equals("number")) {
            if (getIntValue() == null) {
                return false;
            } else {
                return true;
            }
        } else if (valueType.equals("slider")) {
            if (getIntValue() == null) {
                return false;
            } else {
                return true;
            }
        } else if (valueType.equals("radio")) {
            if (getIntValue() == null) {
                return false;
            } else {
                return true;
            }
        } else if (valueType.equals("date")) {
            if (getDateValue() == null) {
                return false;
            } else {
                return true;
            }
        } else if (valueType.equals("location")) {
            if (getLocationValue() == null) {
                return false;
            } else {
                return true;
            }
        } else if (valueType.equals("supervisor")) {
            if (getSupervisorValue() == null) {
                return false;
            } else {
                return true;
            }
        } else if (valueType.equals("dropdown")) {
            if (getIntValue() == null) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public String getCompositeId() {
        return compositeId;
    }

    public void setCompositeId(String compositeId) {
        this.compositeId = compositeId;
    }

    public Date getDateValue() {
        return dateValue;
    }

    public void setDateValue(Date dateValue) {
        this.dateValue = dateValue;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * May return null if the flag was set to null; unboxing it then throws NullPointerException.
     */
    public Boolean getFlaggedForUpdate() {
        return isFlaggedForUpdate;
    }

    public void setFlaggedForUpdate(Boolean flaggedForUpdate) {
        isFlaggedForUpdate = flaggedForUpdate;
    }

    public RealmList<RealmMapInt> getIntDictValue() {
        return intDictValue;
    }

    public void setIntDictValue(RealmList<RealmMapInt> intDictValue) {
        this.intDictValue = intDictValue;
    }

    public Integer getIntValue() {
        return intValue;
    }

    public void setIntValue(Integer intValue) {
        this.intValue = intValue;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public Location getLocationValue() {
        return locationValue;
    }

    public void setLocationValue(Location locationValue) {
        this.locationValue = locationValue;
    }

    public RealmList<RealmMapString> getStringDictValue() {
        return stringDictValue;
    }

    public void setStringDictValue(RealmList<RealmMapString> stringDictValue) {
        this.stringDictValue = stringDictValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public Supervisor getSupervisorValue() {
        return supervisorValue;
    }

    public void setSupervisorValue(Supervisor supervisorValue) {
        this.supervisorValue = supervisorValue;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
}
