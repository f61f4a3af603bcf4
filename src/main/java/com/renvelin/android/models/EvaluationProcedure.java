/*
 * Stores a procedure entry in Realm with a date, name and category, keyed by a string id. The id
 * is generated when the object is built, and the date is read from the JSON key "dte".
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class EvaluationProcedure extends RealmObject {

    @PrimaryKey
    private String objectId;
    @JsonProperty("dte")
    private Date date;
    private String name;
    private String category;

    /**
     * A random UUID gives every new instance a distinct primary key before it is inserted;
     * setObjectId can overwrite it.
     */
    public EvaluationProcedure() {
        this.objectId = UUID.randomUUID().toString();
    }

    public String getCategory() {
        return category;
    }

    public Date getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
