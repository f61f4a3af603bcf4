/*
 * One question in a form section, read from JSON and stored in Realm. Lowercase and underscore
 * JSON keys are mapped onto the fields by JsonProperty, and the question's choices are held as a
 * list of FormOption records. readOnly and required are kept as ints rather than booleans, and
 * sequence is stored as received, since nothing here sorts by it.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FormItem extends RealmObject {

    /**
     * Primary key taken from "itemid", so two items with the same id cannot exist as separate
     * Realm records.
     */
    @PrimaryKey
    @JsonProperty("itemid")
    private int itemId;

    @JsonProperty("extra_info")
    private String extraInfo;

    @JsonProperty("fieldname")
    private String fieldName;

    @JsonProperty("itemtype")
    private String itemType;

    /**
     * Choice records, which each carry their own composite_id primary key.
     */
    private RealmList<FormOption> options;

    private String placeholder;

    private int readOnly;

    private int required;

    private int sequence;

    private String title;

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public RealmList<FormOption> getOptions() {
        return options;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public int getReadOnly() {
        return readOnly;
    }

    public int getRequired() {
        return required;
    }

    public int getSequence() {
        return sequence;
    }

    public String getTitle() {
        return title;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setOptions(RealmList<FormOption> options) {
        this.options = options;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setReadOnly(int readOnly) {
        this.readOnly = readOnly;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
