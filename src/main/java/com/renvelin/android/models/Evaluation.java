/*
 * Evaluation is a Realm-persisted record of one evaluation: its type, date, status, score,
 * location, linked assistant and procedure, plus lists of attachments and form values. Jackson
 * annotations map JSON keys such as "refkey", "dte" and "updated_at" onto differently named
 * fields, so parsed JSON and stored objects share one class. Each new instance gets a random UUID
 * as its local primary key and starts with isFlaggedForUpdate false. The accessors only read and
 * write fields and do no validation.
 */
package com.renvelin.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class Evaluation extends RealmObject {

    /**
     * Local primary key, set to a fresh UUID string by the constructor unless setObjectId replaces
     * it; Realm refuses to store two objects with the same key.
     */
    @PrimaryKey
    private String objectId;

    @JsonProperty("type_full")
    private String typeFull;
    /**
     * Read from JSON "type", separately from the longer "type_full" value above.
     */
    @JsonProperty("type")
    private String type;
    @JsonProperty("dte")
    private Date date;
    private Location location;
    private String status;
    /**
     * Server-side reference read from JSON "refkey" and indexed for lookups; it is separate from
     * objectId, so an object created locally has an objectId but no remoteId until one is set.
     */
    @Index @JsonProperty("refkey")
    private String remoteId;
    private EvaluationAssistant assistant;
    private EvaluationProcedure procedure;
    /**
     * The JSON "supervisionLevel" value is stored as a string under the name score.
     */
    @JsonProperty("supervisionLevel")
    private String score;
    private String module;
    private String title;
    private String version;
    private RealmList<EvaluationAttachment> attachments;
    private RealmList<EvaluationFormValue> formValues;

    /**
     * Taken from JSON "updated_at"; nothing in this class updates it when other fields change.
     */
    @JsonProperty("updated_at")
    private Date editTS;
    /**
     * Boxed Boolean, so it can hold null if setFlaggedForUpdate(null) is called; indexed so
     * flagged records can be queried quickly.
     */
    @Index
    private Boolean isFlaggedForUpdate;
    /**
     * Primitive int, so it reads as 0 when the JSON omits "subscriptionid"; userId below likewise
     * reads as 0 without "supervisorid".
     */
    @Index @JsonProperty("subscriptionid")
    private int subscriptionId;
    private int id;
    @Index @JsonProperty("supervisorid")
    private int userId;

    /**
     * Realm needs a public no-argument constructor; this one also sets the default key and flag,
     * so these two fields are never null on a new object.
     */
    public Evaluation() {
        this.objectId = UUID.randomUUID().toString();
        this.isFlaggedForUpdate = false;
    }

    public EvaluationAssistant getAssistant() {
        return assistant;
    }

    public void setAssistant(EvaluationAssistant assistant) {
        this.assistant = assistant;
    }

    public RealmList<EvaluationAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(RealmList<EvaluationAttachment> attachments) {
        this.attachments = attachments;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getEditTS() {
        return editTS;
    }

    public void setEditTS(Date editTS) {
        this.editTS = editTS;
    }

    /**
     * Unboxing this to a boolean throws NullPointerException if the flag was set to null.
     */
    public Boolean getFlaggedForUpdate() {
        return isFlaggedForUpdate;
    }

    public void setFlaggedForUpdate(Boolean flaggedForUpdate) {
        isFlaggedForUpdate = flaggedForUpdate;
    }

    public RealmList<EvaluationFormValue> getFormValues() {
        return formValues;
    }

    public void setFormValues(RealmList<EvaluationFormValue> formValues) {
        this.formValues = formValues;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getObjectId() {
        return objectId;
    }

    /**
     * Overwriting the key replaces the generated UUID; the new value must still be unique among
     * stored evaluations.
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public EvaluationProcedure getProcedure() {
        return procedure;
    }

    public void setProcedure(EvaluationProcedure procedure) {
        this.procedure = procedure;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeFull() {
        return typeFull;
    }

    public void setTypeFull(String typeFull) {
        this.typeFull = typeFull;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
