/*
 * Describes one field within a form section: its title, position, field name and type, whether it
 * is required or read-only, and its answer options. Jackson maps the snake_case and lowercase JSON
 * keys, and Realm stores the field keyed by id.
 */
package com.renvelin.android.models.mentalhealth;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MHFormItem extends RealmObject {

    @PrimaryKey
    private int id;

    private String title;

    private int sequence;

    /**
     * Both flags are boxed Booleans, so getRequired and getReadOnly return null when the JSON
     * omits is_required or is_readonly.
     */
    @JsonProperty("is_required")
    private Boolean isRequired;

    @JsonProperty("fieldname")
    private String fieldName;

    @JsonProperty("is_readonly")
    private Boolean isReadOnly;

    @JsonProperty("fieldtype")
    private String fieldType;

    /**
     * Options are MHFormOption rows keyed by composite_id. Two items that list the same composite
     * id point to one stored option, so a later upsert of either item overwrites that option's
     * label and value.
     */
    private RealmList<MHFormOption> options;

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public int getId() {
        return id;
    }

    public RealmList<MHFormOption> getOptions() {
        return options;
    }

    public Boolean getReadOnly() {
        return isReadOnly;
    }

    public Boolean getRequired() {
        return isRequired;
    }

    public int getSequence() {
        return sequence;
    }

    public String getTitle() {
        return title;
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

    public void setOptions(RealmList<MHFormOption> options) {
        this.options = options;
    }

    public void setReadOnly(Boolean readOnly) {
        isReadOnly = readOnly;
    }

    public void setRequired(Boolean required) {
        isRequired = required;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
