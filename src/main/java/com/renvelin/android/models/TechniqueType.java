/*
 * Realm-stored technique types keyed by code, each carrying a list of key/value label pairs that a
 * custom deserializer fills from JSON, plus a lookup that returns one label's text.
 */
package com.renvelin.android.models;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.renvelin.android.models.realm.RealmMapString;
import com.renvelin.android.retrofit.deserializers.RealmMapStringDeserializer;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TechniqueType extends RealmObject {
    @PrimaryKey
    private String code;
    private String name;
    @JsonDeserialize(using = RealmMapStringDeserializer.class)
    private RealmList<RealmMapString> labels;

    public TechniqueType() {

    }

    /**
     * Queries the type's label list for the first pair whose key matches. It returns "" when the
     * list is null, no pair matches, or the value is null or empty; techniqueType itself must not
     * be null.
     */
    public static String getLabelByKey(TechniqueType techniqueType, String key) {
        RealmMapString mapString;

        if (techniqueType.getLabels() != null){
            mapString = techniqueType.getLabels().where().equalTo("key", key).findFirst();

            if (mapString != null && !TextUtils.isEmpty(mapString.getValue())){
                return mapString.getValue();
            }
        }

        return "";
    }

    public String getCode() {
        return code;
    }

    public RealmList<RealmMapString> getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabels(RealmList<RealmMapString> labels) {
        this.labels = labels;
    }

    public void setName(String name) {
        this.name = name;
    }
}
