/*
 * Realm-stored reminder definition keyed by id, describing a type, an interval with its unit, a
 * periodicity, the training and year it belongs to, a module name and a version. Its
 * remind_options list links the RemindOption objects that apply to it, and Jackson fills
 * snake_case keys through the annotated fields and the rest by their names.
 */
package com.renvelin.android.models.mentalhealth;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Reminder extends RealmObject {

    @PrimaryKey
    private int id;

    private String type;
    /**
     * An int that defaults to 0 when the key is absent, while RemindOption keeps its interval as a
     * String.
     */
    private int interval;
    @JsonProperty("interval_unit")
    private String intervalUnit;
    private String version;
    private String periodicity;
    @JsonProperty("training_id")
    private int trainingId;
    @JsonProperty("training_year")
    private int trainingYear;
    private String module;
    /**
     * A Realm to-many link: the options are stored as their own RemindOption objects, each
     * identified by its id. On an unmanaged reminder the list stays null until it is set or read
     * from JSON.
     */
    @JsonProperty("remind_options")
    private RealmList<RemindOption> remindOptions;


    public Reminder() {
    }

    public int getId() {
        return id;
    }

    public int getInterval() {
        return interval;
    }

    public String getIntervalUnit() {
        return intervalUnit;
    }

    public String getModule() {
        return module;
    }

    public String getPeriodicity() {
        return periodicity;
    }

    public RealmList<RemindOption> getRemindOptions() {
        return remindOptions;
    }

    public int getTrainingId() {
        return trainingId;
    }

    public int getTrainingYear() {
        return trainingYear;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setIntervalUnit(String intervalUnit) {
        this.intervalUnit = intervalUnit;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPeriodicity(String periodicity) {
        this.periodicity = periodicity;
    }

    /**
     * On a reminder already managed by Realm, this setter and every other one here must run inside
     * a write transaction.
     */
    public void setRemindOptions(RealmList<RemindOption> remindOptions) {
        this.remindOptions = remindOptions;
    }

    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;
    }

    public void setTrainingYear(int trainingYear) {
        this.trainingYear = trainingYear;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
