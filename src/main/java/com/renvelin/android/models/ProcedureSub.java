/*
 * Stores one procedure entry in Realm, linking a procedure category and a procedure name and
 * carrying free text and an external reference. All of these are filled from JSON keys mapped by
 * the annotations. The local primary key is a random UUID made at construction, kept apart from
 * the numeric id that the JSON supplies.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class ProcedureSub extends RealmObject {

    /**
     * Local key; each instance from the no-argument constructor gets a fresh UUID unless
     * setObjectId replaces it.
     */
    @PrimaryKey
    private String objectId;

    /**
     * The JSON "id" lands here, indexed for lookups; it is not the primary key.
     */
    @Index
    @JsonProperty(value = "id")
    private int refId;

    @JsonProperty(value = "procedurecategory")
    private ProcedureCategory procedureCategory;

    @JsonProperty(value = "procedurename")
    private ProcedureName procedureName;

    /**
     * The JSON "description" field is stored under this name and exposed through
     * getProcedureOther.
     */
    @JsonProperty(value = "description")
    private String procedureOther;

    @JsonProperty(value = "external_ref")
    private String externalRef;

    public ProcedureSub() {
        objectId = UUID.randomUUID().toString();
    }

    public String getExternalRef() {
        return externalRef;
    }

    public void setExternalRef(String externalRef) {
        this.externalRef = externalRef;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getRefId() {
        return refId;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public ProcedureCategory getProcedureCategory() {
        return procedureCategory;
    }

    public void setProcedureCategory(ProcedureCategory procedureCategory) {
        this.procedureCategory = procedureCategory;
    }

    public ProcedureName getProcedureName() {
        return procedureName;
    }

    public void setProcedureName(ProcedureName procedureName) {
        this.procedureName = procedureName;
    }

    public String getProcedureOther() {
        return procedureOther;
    }

    public void setProcedureOther(String procedureOther) {
        this.procedureOther = procedureOther;
    }
}
