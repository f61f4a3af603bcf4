/*
 * Holds one consent question as Jackson reads it from JSON and Realm stores it. It carries the
 * question's title, whether an answer is required, and the field name, field type and validation
 * type that describe its input. Instances are reached through the questions list of
 * ConsentStructure.
 */
package com.renvelin.android.models.mentalhealth;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ConsentQuestion extends RealmObject {

    /**
     * Realm treats id as unique. Saving a second question with the same id therefore updates the
     * existing row through an upsert call, and fails through a plain insert.
     */
    @PrimaryKey
    private int id;

    private String title;

    /**
     * This is a boxed Boolean, so it stays null when the JSON has no is_required key. Callers of
     * getRequired must check for null before unboxing.
     */
    @JsonProperty("is_required")
    private Boolean isRequired;

    @JsonProperty("validationtype")
    private String validationType;

    @JsonProperty("fieldname")
    private String fieldName;

    @JsonProperty("fieldtype")
    private String fieldType;

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public int getId() {
        return id;
    }

    public Boolean getRequired() {
        return isRequired;
    }

    public String getTitle() {
        return title;
    }

    public String getValidationType() {
        return validationType;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRequired(Boolean required) {
        isRequired = required;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidationType(String validationType) {
        this.validationType = validationType;
    }
}
