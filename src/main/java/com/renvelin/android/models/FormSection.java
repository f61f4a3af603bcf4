/*
 * Groups form items under a section id and keeps them in list order. A section sits between a
 * FormStructure and its FormItem records.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FormSection extends RealmObject {

    private RealmList<FormItem> items;

    /**
     * Primary key read from "sectionid".
     */
    @PrimaryKey
    @JsonProperty("sectionid")
    private int sectionId;

    private int sequence;

    public RealmList<FormItem> getItems() {
        return items;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setItems(RealmList<FormItem> items) {
        this.items = items;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

}
