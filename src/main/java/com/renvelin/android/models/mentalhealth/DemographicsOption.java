/*
 * Describes one selectable answer for a demographics question: the stored value, the shown name, a
 * default flag, a tooltip flag and an ordering number, keyed by id in Realm.
 */
package com.renvelin.android.models.mentalhealth;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DemographicsOption extends RealmObject {

    @PrimaryKey
    private int id;

    private String value;

    private String name;

    /**
     * This and tooltipData are boxed Booleans, so they read back null when their JSON keys are
     * absent. Unboxing getDefault or getTooltipData without a null check throws.
     */
    @JsonProperty("is_default")
    private Boolean isDefault;

    @JsonProperty("tooltip_data")
    private Boolean tooltipData;

    /**
     * A missing sequence key leaves this at 0, which ties with any option whose sequence really is
     * 0.
     */
    private int sequence;

    public Boolean getDefault() {
        return isDefault;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSequence() {
        return sequence;
    }

    public Boolean getTooltipData() {
        return tooltipData;
    }

    public String getValue() {
        return value;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setTooltipData(Boolean tooltipData) {
        this.tooltipData = tooltipData;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
