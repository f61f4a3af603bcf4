/*
 * Realm-stored reminder option, one per id, that names a choice with its interval and unit; the
 * unit comes from the interval_unit key while the other fields use their own names.
 */
package com.renvelin.android.models.mentalhealth;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RemindOption extends RealmObject {

    @PrimaryKey
    private int id;

    private String name;
    /**
     * Kept as a String, whereas Reminder stores its interval as an int.
     */
    private String interval;
    @JsonProperty("interval_unit")
    private String intervalUnit;

    /**
     * Realm needs this public no-argument constructor to create instances, and Jackson uses it
     * before setting fields.
     */
    public RemindOption() {
    }

    public int getId() {
        return id;
    }

    public String getInterval() {
        return interval;
    }

    public String getIntervalUnit() {
        return intervalUnit;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setIntervalUnit(String intervalUnit) {
        this.intervalUnit = intervalUnit;
    }

    public void setName(String name) {
        this.name = name;
    }
}
