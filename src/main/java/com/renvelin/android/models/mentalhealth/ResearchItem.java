/*
 * Realm-stored research entry keyed by id, holding a status string, a creation timestamp from
 * create_ts and a link to its ResearchItemData answers.
 */
package com.renvelin.android.models.mentalhealth;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ResearchItem extends RealmObject {

    @JsonProperty("create_ts")
    private long createTS;
    /**
     * A link to a separate Realm object rather than inline columns, so it is null until it is set
     * or deserialized.
     */
    private ResearchItemData data;
    @PrimaryKey
    private int id;
    private String status;

    public ResearchItem() {
    }

    public long getCreateTS() {
        return createTS;
    }

    public ResearchItemData getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setCreateTS(long createTS) {
        this.createTS = createTS;
    }

    public void setData(ResearchItemData data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
