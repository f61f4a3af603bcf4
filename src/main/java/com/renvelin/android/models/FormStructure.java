/*
 * Top of the form tree: one record holds its sections, each section holds its items, and each item
 * holds its options. It is stored in Realm and read from JSON.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FormStructure extends RealmObject {

    /**
     * Primary key read from "composite_id", unlike the int keys used for sections and items.
     */
    @PrimaryKey
    @JsonProperty("composite_id")
    private String compositeId;

    private String code;
    /**
     * Declared as Integer, so it is null when the JSON has no id, whereas the int ids elsewhere
     * default to 0.
     */
    private Integer id;
    private String module;
    private String role;
    /**
     * Sections are stored as received, and nothing here orders them by their sequence.
     */
    private RealmList<FormSection> sections;
    private String type;
    private String version;

    public String getCode() {
        return code;
    }

    public String getCompositeId() {
        return compositeId;
    }

    public Integer getId() {
        return id;
    }

    public String getModule() {
        return module;
    }

    public String getRole() {
        return role;
    }

    public RealmList<FormSection> getSections() {
        return sections;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompositeId(String compositeId) {
        this.compositeId = compositeId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSections(RealmList<FormSection> sections) {
        this.sections = sections;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
