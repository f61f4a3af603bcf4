/*
 * Realm-stored, JSON-mapped record holding a name, an external reference and the ids of the
 * specialisation, category and procedure name it belongs to. The no-argument constructor serves
 * Realm and Jackson, and the full constructor builds a record in code. Both constructors inject
 * the Realm object context first when they run as a proxy subclass.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_renvelin_android_models_ProcedureOtherRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProcedureOther
    extends RealmObject
    implements com_renvelin_android_models_ProcedureOtherRealmProxyInterface
{
    /**
     * JSON uses the key external_ref for this field.
     */
    @JsonProperty("external_ref")
    private String externalRef;

    /**
     * The name is the primary key, so Realm holds at most one record per name.
     */
    @PrimaryKey
    private String name;

    /**
     * This and the next two ids are plain ints rather than Realm links, so the related rows have
     * to be looked up by querying on the id.
     */
    @JsonProperty("procedurecategoryid")
    private int procedureCategoryId;

    @JsonProperty("procedurenameid")
    private int procedureNameId;

    @JsonProperty("specialisationid")
    private int specialisationId;

    public String getExternalRef () { return this.realmGet$externalRef(); }
    public String getName () { return this.realmGet$name(); }
    public int getProcedureCategoryId () { return this.realmGet$procedureCategoryId(); }
    public int getProcedureNameId () { return this.realmGet$procedureNameId(); }
    public int getSpecialisationId () { return this.realmGet$specialisationId(); }

    public void setExternalRef (String externalRef) { this.realmSet$externalRef(externalRef); }
    public void setName (String name) { this.realmSet$name(name); }
    public void setProcedureCategoryId (int procedureCategoryId) { this.realmSet$procedureCategoryId(procedureCategoryId); }
    public void setProcedureNameId (int procedureNameId) { this.realmSet$procedureNameId(procedureNameId); }
    public void setSpecialisationId (int specialisationId) { this.realmSet$specialisationId(specialisationId); }

    public ProcedureOther () {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the object context before any field is set, then writes each value through realmSet$
     * so that a proxy subclass receives it.
     */
    public ProcedureOther (
        int procedureCategoryId,
        int procedureNameId,
        int specialisationId,
        String name,
        String externalRef
    ) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$procedureCategoryId(procedureCategoryId);
        this.realmSet$procedureNameId(procedureNameId);
        this.realmSet$specialisationId(specialisationId);
        this.realmSet$name(name);
        this.realmSet$externalRef(externalRef);
    }

    /**
     * These are the base proxy interface methods, and they read and write the plain fields.
     */
    @Override public String realmGet$externalRef () { return this.externalRef; }
    @Override public String realmGet$name () { return this.name; }
    @Override public int realmGet$procedureCategoryId () { return this.procedureCategoryId; }
    @Override public int realmGet$procedureNameId () { return this.procedureNameId; }
    @Override public int realmGet$specialisationId () { return this.specialisationId; }

    @Override public void realmSet$externalRef (String externalRef) { this.externalRef = externalRef; }
    @Override public void realmSet$name (String name) { this.name = name; }
    @Override public void realmSet$procedureCategoryId (int procedureCategoryId) { this.procedureCategoryId = procedureCategoryId; }
    @Override public void realmSet$procedureNameId (int procedureNameId) { this.procedureNameId = procedureNameId; }
    @Override public void realmSet$specialisationId (int specialisationId) { this.specialisationId = specialisationId; }
}
