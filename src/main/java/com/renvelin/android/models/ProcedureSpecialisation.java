/*
 * Holds one procedure specialisation as a Realm-stored object that Jackson fills from JSON, with
 * the annotations mapping server keys to field names. Two static helpers derive values from an
 * instance. One gives the default independency level, which is the first entry of a
 * comma-separated string. The other looks up a label by key in the key/value label list. Both
 * return a fallback when data is absent: null for the level and an empty string for the label.
 */
package com.renvelin.android.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.renvelin.android.models.realm.RealmMapString;
import com.renvelin.android.retrofit.deserializers.RealmMapStringDeserializer;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Arrays;

public class ProcedureSpecialisation extends RealmObject {

    /**
     * Primary key of the Realm table, read from the JSON key "composite_id".
     */
    @PrimaryKey
    @JsonProperty(value = "composite_id")
    private String compositeId;

    /**
     * Indexed so queries by subscription can use the index; read from "subscriptionid".
     */
    @Index
    @JsonProperty(value = "subscriptionid")
    private int subscriptionId;

    @Index
    private int id;
    private String name;

    private Approach approach;

    /**
     * Boxed Boolean, so it stays null when never set, unlike the primitive fields.
     */
    private Boolean hasAantalField;

    /**
     * Key/value entries built by RealmMapStringDeserializer; getLabelByKey queries them by their
     * key field.
     */
    @JsonDeserialize(using = RealmMapStringDeserializer.class)
    private RealmList<RealmMapString> labels;

    /**
     * Comma-separated list whose first entry getDefaultIndependencyLevel treats as the default.
     */
    @JsonProperty(value = "independencylevels")
    private String independencyLevels;

    @JsonProperty(value = "formfieldgroup")
    private String formFieldGroup;

    @JsonProperty(value = "autocomplete")
    private int autoComplete;

    @JsonProperty(value = "multiprocedure")

    private int multiProcedure;
    private boolean useProcedureOther;

    /**
     * Returns the first comma-separated entry, or null when the object is null or the string is
     * null or empty.
     */
    public static String getDefaultIndependencyLevel(ProcedureSpecialisation procedureSpecialisation) {
        String defaultIndependenceLevel = null;
        if (procedureSpecialisation != null) {

            String commaSeparatedIndependenceLevels = procedureSpecialisation.getIndependencyLevels();
            if (!TextUtils.isEmpty(commaSeparatedIndependenceLevels)) {
                // String.split drops trailing empty strings, so "a,b" gives two entries but ","
                // gives none. No trimming is done, so "a, b" gives "a" and " b".
                ArrayList<String> independenceLevelsAsList = new ArrayList<>(Arrays.asList(commaSeparatedIndependenceLevels.split(",")));

                // Needed because the split can yield zero elements, as with ",", and null is then
                // returned.
                if (independenceLevelsAsList.size() > 0) {
                    defaultIndependenceLevel = independenceLevelsAsList.get(0);
                }
            }
        }

        return defaultIndependenceLevel;
    }

    /**
     * Returns the value of the first label whose key equals strLabelKey. It returns an empty
     * string when there are no labels, no match, or a match with an empty value.
     */
    public static String getLabelByKey(ProcedureSpecialisation procedureSpecialisation, String strLabelKey) {
        String label = "";
        if (procedureSpecialisation.getLabels() != null) {
            // Runs a Realm query on the list's key field and takes the first match, so duplicate
            // keys resolve to a single entry.
            RealmMapString realmLabel = procedureSpecialisation.getLabels().where().equalTo("key", strLabelKey).findFirst();
            if (realmLabel != null && !TextUtils.isEmpty(realmLabel.getValue())) {
                label = realmLabel.getValue();
            }
        }

        return label;
    }

    public ProcedureSpecialisation() {
        setUseProcedureOther(false);
    }

    public String getCompositeId() {
        return compositeId;
    }

    public void setCompositeId(String compositeId) {
        this.compositeId = compositeId;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Approach getApproach() {
        return approach;
    }

    public void setApproach(Approach approach) {
        this.approach = approach;
    }

    public Boolean getHasAantalField() {
        return hasAantalField;
    }

    public void setHasAantalField(Boolean hasAantalField) {
        this.hasAantalField = hasAantalField;
    }

    public RealmList<RealmMapString> getLabels() {
        return labels;
    }

    public void setLabels(RealmList<RealmMapString> labels) {
        this.labels = labels;
    }

    public String getIndependencyLevels() {
        return independencyLevels;
    }

    public void setIndependencyLevels(String independencyLevels) {
        this.independencyLevels = independencyLevels;
    }

    public String getFormFieldGroup() {
        return formFieldGroup;
    }

    public void setFormFieldGroup(String formFieldGroup) {
        this.formFieldGroup = formFieldGroup;
    }

    public int getAutoComplete() {
        return autoComplete;
    }

    public void setAutoComplete(int autoComplete) {
        this.autoComplete = autoComplete;
    }

    public int getMultiProcedure() {
        return multiProcedure;
    }

    public void setMultiProcedure(int multiProcedure) {
        this.multiProcedure = multiProcedure;
    }

    public boolean isUseProcedureOther() {
        return useProcedureOther;
    }

    public void setUseProcedureOther(boolean useProcedureOther) {
        this.useProcedureOther = useProcedureOther;
    }


}
