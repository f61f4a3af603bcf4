/*
 * Stores a procedure type in Realm keyed by its code, with a name and a key/value label list
 * filled by RealmMapStringDeserializer. getLabelByKey reads one label from that list.
 */
package com.renvelin.android.models;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.renvelin.android.models.realm.RealmMapString;
import com.renvelin.android.retrofit.deserializers.RealmMapStringDeserializer;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProcedureType extends RealmObject {

    @PrimaryKey
    private String code;
    private String name;

    @JsonDeserialize(using = RealmMapStringDeserializer.class)
    private RealmList<RealmMapString> labels;

    /**
     * Queries the labels by key and returns the first match's value. It returns an empty string
     * when the list is null, no entry matches, or the value is empty, so a missing label never
     * comes back as null.
     */
    public static String getLabelByKey(ProcedureType procedureType, String strLabelKey) {
        String label = "";
        if (procedureType.getLabels() != null) {
            RealmMapString realmLabel = procedureType.getLabels().where().equalTo("key", strLabelKey).findFirst();
            if (realmLabel != null && !TextUtils.isEmpty(realmLabel.getValue())) {
                label = realmLabel.getValue();
            }
        }

        return label;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<RealmMapString> getLabels() {
        return labels;
    }

    public void setLabels(RealmList<RealmMapString> labels) {
        this.labels = labels;
    }
}
