/*
 * Holds one logged technique record, stored locally as a Realm object and mapped to and from
 * server JSON by Jackson, whose property names differ from the field names in several places. Each
 * instance gets a random local key when it is constructed, separate from the server-assigned id.
 * Two flags mark local edits or deletions, and together with that id they decide whether the
 * record counts as synchronized. Form answers are kept as lists of keyed entries, which the
 * insert-or-update helpers edit before storing the list back on the record. A display title is
 * built from the linked category and name.
 */
package com.renvelin.android.models;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRawValue;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.renvelin.android.models.realm.RealmInt;
import com.renvelin.android.models.realm.RealmMapRealmIntList;
import com.renvelin.android.models.realm.RealmMapString;
import com.renvelin.android.retrofit.deserializers.KeepAsJsonDeserializer;
import com.renvelin.android.retrofit.deserializers.RealmMapRealmIntListDeserializer;
import com.renvelin.android.retrofit.deserializers.RealmMapStringDeserializer;
import com.renvelin.android.retrofit.serializers.RealmMapRealmIntListSerializer;
import com.renvelin.android.retrofit.serializers.RealmMapStringSerializer;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class Technique extends RealmObject implements ProcedureOrTechnique {

    /**
     * Local key filled in by the constructor, so a record has an identity before the server
     * assigns remoteId.
     */
    @PrimaryKey
    private String objectId;

    /**
     * Server-assigned id; 0 means the server has not given one yet, and getIsSynchronized treats
     * such a record as unsynchronized.
     */
    @Index
    @JsonProperty("id")
    private int remoteId;

    @JsonProperty("dte")
    private Date date;

    @JsonProperty("techniquecategory")
    private TechniqueCategory techniqueCategory;

    @JsonProperty("techniquename")
    private TechniqueName techniqueName;

    @JsonProperty("techniquetype")
    private String techniqueType;
    private int qty;
    private String comment;
    @JsonProperty("edu_year")
    private int internshipYear;
    @JsonProperty("opt_independency_level")
    private String independencyLevel;
    @JsonProperty("techniquedisciplineid")
    private int techniqueDisciplineId;
    @JsonProperty("created_at")
    private Date createTS;
    @JsonProperty("updated_at")
    private Date editTS;

    @JsonProperty("userid")
    private int userId;
    private Location location;
    @JsonProperty("description")
    private String techniqueOther;
    private Hospital hospital;
    private int status;

    @JsonProperty("subscriptionid")
    @Index
    private int subscriptionId;

    /**
     * Set when there are local changes; getIsSynchronized reads it together with
     * isFlaggedForDeletion and unboxes both, so neither may be null.
     */
    @Index
    private Boolean isFlaggedForUpdate;
    @Index
    private Boolean isFlaggedForDeletion;


    @JsonRawValue
    @JsonDeserialize(using = KeepAsJsonDeserializer.class)
    private String counters;

    /**
     * Form values per field group, kept as a list of key/value entries and converted with the
     * custom deserializer and serializer named here.
     */
    @JsonDeserialize(using = RealmMapStringDeserializer.class)
    @JsonSerialize(using = RealmMapStringSerializer.class)
    private RealmList<RealmMapString> formFieldValuesByGroup; 

    /**
     * Selected integer codes per field group; each entry pairs a group key with a list of codes
     * and is edited through insertOrUpdateFormFieldCodesByGroup.
     */
    @JsonDeserialize(using = RealmMapRealmIntListDeserializer.class)
    @JsonSerialize(using = RealmMapRealmIntListSerializer.class)
    private RealmList<RealmMapRealmIntList> formFieldCodesByGroup;

    /**
     * The flags start as false, not null, so getIsSynchronized can unbox them; a record created
     * locally stays unsynchronized until remoteId is set.
     */
    public Technique() {
        this.objectId = UUID.randomUUID().toString();
        this.isFlaggedForUpdate = false;
        this.isFlaggedForDeletion = false;
    }

    public String getComment() {
        return comment;
    }

    public String getCounters() {
        return counters;
    }

    public Date getCreateTS() {
        return createTS;
    }

    @Override
    public Date getDate() {
        return date;
    }

    public Date getEditTS() {
        return editTS;
    }

    public Boolean getFlaggedForDeletion() {
        return isFlaggedForDeletion;
    }

    public Boolean getFlaggedForUpdate() {
        return isFlaggedForUpdate;
    }

    public RealmList<RealmMapRealmIntList> getFormFieldCodesByGroup() {
        return formFieldCodesByGroup;
    }

    public RealmList<RealmMapString> getFormFieldValuesByGroup() {
        return formFieldValuesByGroup;
    }

    public Hospital getHospital() {
        return hospital;
    }

    @Override
    public String getIndependencyLevel() {
        return independencyLevel;
    }

    public int getInternshipYear() {
        return internshipYear;
    }

    /**
     * True only when remoteId is not 0 and neither flag is set; e.g. remoteId 42 with
     * isFlaggedForUpdate true gives false. A null flag throws NullPointerException on unboxing.
     */
    public Boolean getIsSynchronized() {
        return getRemoteId() != 0 && !getFlaggedForUpdate() && !getFlaggedForDeletion();
    }

    @Override
    public Location getLocation() {
        return location;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getQty() {
        return qty;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int getSubscriptionId() {
        return subscriptionId;
    }

    public TechniqueCategory getTechniqueCategory() {
        return techniqueCategory;
    }

    public int getTechniqueDisciplineId() {
        return techniqueDisciplineId;
    }

    public TechniqueName getTechniqueName() {
        return techniqueName;
    }

    public String getTechniqueOther() {
        return techniqueOther;
    }

    /**
     * Joins the category name and the technique name, skipping either one when it is missing or
     * empty; e.g. category "Airway" and name "Intubation" give "Airway - Intubation", while a
     * missing category with name "Intubation" gives just "Intubation".
     */
    public String getTechniqueTitle(Context context) {
        ArrayList<String> parts = new ArrayList<>();
        if (getTechniqueCategory() != null && !TextUtils.isEmpty(getTechniqueCategory().getName())) {
            parts.add(getTechniqueCategory().getName());
        }
        if (getTechniqueName() != null && !TextUtils.isEmpty(getTechniqueName().getName())) {
            parts.add(getTechniqueName().getName());
        }

        // Neither part was available, so the platform's generic unknown-name string is returned
        // instead of an empty title.
        if (parts.isEmpty()) {
            return context.getString(android.R.string.unknownName);
        }

        return TextUtils.join(" - ", parts.toArray());
    }

    public String getTechniqueType() {
        return techniqueType;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Replaces the code list of an existing entry with the same key, or appends a new entry. The
     * list is then stored back through the setter, which matters when a new list had to be
     * created. On a Realm-managed record this must run inside a write transaction.
     */
    public void insertOrUpdateFormFieldCodesByGroup(String fieldGroupKey, RealmList<RealmInt> realmIntValue) {

        RealmList<RealmMapRealmIntList> fieldGroup = getFormFieldCodesByGroup();
        RealmMapRealmIntList item = RealmMapRealmIntList.findItemByKey(fieldGroup, fieldGroupKey);

        if (item != null) {
            item.setValue(realmIntValue);
        } else {
            item = new RealmMapRealmIntList();
            item.setKey(fieldGroupKey);
            item.setValue(realmIntValue);
            // A record whose codes were never set has a null list, so one is created before the
            // first entry is added.
            if (fieldGroup == null) {
                fieldGroup = new RealmList<>();
            }
            fieldGroup.add(item);
        }

        setFormFieldCodesByGroup(fieldGroup);
    }

    /**
     * Converts the string codes with RealmInt.convertStringListToRealmList and hands the result to
     * the overload above.
     */
    public void insertOrUpdateFormFieldCodesByGroup(String fieldGroupKey, ArrayList<String> selectedCodes) {
        RealmList<RealmInt> list = RealmInt.convertStringListToRealmList(selectedCodes);
        insertOrUpdateFormFieldCodesByGroup(fieldGroupKey, list);
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCounters(String counters) {
        this.counters = counters;
    }

    public void setCreateTS(Date createTS) {
        this.createTS = createTS;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setEditTS(Date editTS) {
        this.editTS = editTS;
    }

    /**
     * Pass true or false, not null, because getIsSynchronized unboxes this flag.
     */
    public void setFlaggedForDeletion(Boolean flaggedForDeletion) {
        isFlaggedForDeletion = flaggedForDeletion;
    }

    public void setFlaggedForUpdate(Boolean flaggedForUpdate) {
        isFlaggedForUpdate = flaggedForUpdate;
    }

    public void setFormFieldCodesByGroup(RealmList<RealmMapRealmIntList> formFieldCodesByGroup) {
        this.formFieldCodesByGroup = formFieldCodesByGroup;
    }

    public void setFormFieldValuesByGroup(RealmList<RealmMapString> formFieldValuesByGroup) {
        this.formFieldValuesByGroup = formFieldValuesByGroup;
    }

    public void setHospital(Hospital hospital) {
        this.hospital = hospital;
    }

    public void setIndependencyLevel(String independencyLevel) {
        this.independencyLevel = independencyLevel;
    }

    public void setInternshipYear(int internshipYear) {
        this.internshipYear = internshipYear;
    }

    @Override
    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Overwrites the UUID assigned by the constructor; Realm does not allow primary-key changes on
     * managed objects, so set this before the record is stored.
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTechniqueCategory(TechniqueCategory techniqueCategory) {
        this.techniqueCategory = techniqueCategory;
    }

    public void setTechniqueDisciplineId(int techniqueDisciplineId) {
        this.techniqueDisciplineId = techniqueDisciplineId;
    }

    public void setTechniqueName(TechniqueName techniqueName) {
        this.techniqueName = techniqueName;
    }

    public void setTechniqueOther(String techniqueOther) {
        this.techniqueOther = techniqueOther;
    }

    public void setTechniqueType(String techniqueType) {
        this.techniqueType = techniqueType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
