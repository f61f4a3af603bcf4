/*
 * Describes one answer choice for an MHFormItem, with its stored value, shown label and sequence
 * number.
 */
package com.renvelin.android.models.mentalhealth;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class MHFormOption extends RealmObject implements Serializable {

    /**
     * The primary key is a String read from the composite_id JSON key rather than an int.
     * Uniqueness across all options rests on that string: two options with equal keys become one
     * Realm row.
     */
    @JsonProperty("composite_id")
    @PrimaryKey
    private String compositeId;

    private String value;

    private int sequence;

    private String label;

    public String getCompositeId() {
        return compositeId;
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
