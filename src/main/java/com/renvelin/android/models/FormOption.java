/*
 * One selectable choice of a form item, stored in Realm with a label, a value string and a
 * sequence number, plus an optional tooltip record read from the nested "tooltip" JSON object.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FormOption extends RealmObject {


    /**
     * Primary key read from "composite_id".
     */
    @PrimaryKey
    @JsonProperty("composite_id")
    private String compositeId;

    private String label;
    private int sequence;
    private String value;

    /**
     * The JSON key is "tooltip", and the field is named differently in Java.
     */
    @JsonProperty("tooltip")
    private FormOptionToolTip formOptionToolTip;


    public String getCompositeId() {
        return compositeId;
    }

    public FormOptionToolTip getFormOptionToolTip() {
        return formOptionToolTip;
    }

    public String getLabel() {
        return label;
    }

    public int getSequence() {
        return sequence;
    }

    public String getValue() {
        return value;
    }

    public void setCompositeId(String compositeId) {
        this.compositeId = compositeId;
    }

    public void setFormOptionToolTip(FormOptionToolTip formOptionToolTip) {
        this.formOptionToolTip = formOptionToolTip;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
