/*
 * Describes one demographics question: its title, orientation, input field name, type and size,
 * validation type, whether it is required, and the options it offers. Jackson fills the fields
 * from lowercase or snake_case JSON keys. Realm stores the question keyed by id, with each option
 * saved as its own DemographicsOption row.
 */
package com.renvelin.android.models.mentalhealth;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DemographicsQuestion extends RealmObject {

    @PrimaryKey
    private int id;

    private String title;

    private String orientation;

    @JsonProperty("validationtype")
    private String validationType;

    @JsonProperty("fieldname")
    private String fieldName;

    @JsonProperty("fieldtype")
    private String fieldType;

    /**
     * This is kept as a String rather than a number, so whatever the JSON holds for fieldsize is
     * stored as text and a caller needing a size must parse it.
     */
    @JsonProperty("fieldsize")
    private String fieldSize;

    @JsonProperty("is_required")
    private Boolean isRequired;


    /**
     * These are ordered Realm links. An unmanaged question built without setOptions returns null
     * here rather than an empty list.
     */
    private RealmList<DemographicsOption> options;

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldSize() {
        return fieldSize;
    }

    public String getFieldType() {
        return fieldType;
    }

    public int getId() {
        return id;
    }

    public RealmList<DemographicsOption> getOptions() {
        return options;
    }

    public String getOrientation() {
        return orientation;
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

    public void setFieldSize(String fieldSize) {
        this.fieldSize = fieldSize;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOptions(RealmList<DemographicsOption> options) {
        this.options = options;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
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
