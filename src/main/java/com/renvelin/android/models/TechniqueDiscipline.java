/*
 * Stores a technique discipline in Realm, keyed by a composite id, with its numeric id only
 * indexed. It also holds a comma-separated list of independency levels and a list of keyed labels
 * read from JSON by a custom deserializer. Two static helpers read from a given discipline: the
 * first listed level, used as a default, and a label looked up by key.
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

public class TechniqueDiscipline extends RealmObject {

    /**
     * Indexed but not the primary key, so more than one stored row may carry the same id.
     */
    @Index
    private int id;
    
    @JsonProperty("composite_id")
    @PrimaryKey
    private String compositeId;

    private String name;

    @JsonProperty("independencylevels")
    private String independencyLevels;

    @JsonDeserialize(using = RealmMapStringDeserializer.class)
    private RealmList<RealmMapString> labels;

    @JsonProperty("subscriptionid")
    @Index
    private int subscriptionId;

    public TechniqueDiscipline() {
    }

    /**
     * Returns the first comma-separated level; e.g. "A,B,C" gives "A" and ",B" gives an empty
     * string. Returns null for a null discipline or empty levels.
     */
    public static String getDefaultIndependencyLevel(TechniqueDiscipline mTechniqueDiscipline) {
        if (mTechniqueDiscipline == null) {
            return null;
        }
        String independencyLevels = mTechniqueDiscipline.getIndependencyLevels();
        if (!TextUtils.isEmpty(independencyLevels)) {
            ArrayList<String> independencyLevelsArray = new ArrayList<>(Arrays.asList(independencyLevels.split(",")));
            // Needed because split drops trailing empty strings: "," splits into no elements, so
            // that case returns null instead of failing on get(0).
            if (independencyLevelsArray.size() > 0) {
                return independencyLevelsArray.get(0);
            }
        }
        return null;
    }

    /**
     * Returns label from given technique discipline for given key
     */
    public static String getLabelByKey(TechniqueDiscipline mTechniqueDiscipline, String key) {
        // The discipline must not be null. Returns an empty string, never null, when there are no
        // labels, no entry with the key, or only an empty value.
        String result = "";

        if (mTechniqueDiscipline.getLabels() != null) {
            RealmMapString port = mTechniqueDiscipline.getLabels()
                    .where()
                    .equalTo("key", key)
                    .findFirst();

            if (port != null && !TextUtils.isEmpty(port.getValue())) {
                result = port.getValue();
            }
        }

        return result;
    }


    public String getCompositeId() {
        return compositeId;
    }

    public int getId() {
        return id;
    }

    public String getIndependencyLevels() {
        return independencyLevels;
    }

    public RealmList<RealmMapString> getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setCompositeId(String compositeId) {
        this.compositeId = compositeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndependencyLevels(String independencyLevels) {
        this.independencyLevels = independencyLevels;
    }

    public void setLabels(RealmList<RealmMapString> labels) {
        this.labels = labels;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
