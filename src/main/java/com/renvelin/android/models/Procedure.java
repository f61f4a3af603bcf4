/*
 * Holds one logged procedure as a Realm object that Jackson also maps to and from the server's
 * JSON. It carries patient details, a hospital and location, attachments, a list of
 * sub-procedures, and two key-value lists of form field answers: plain strings and lists of
 * integer codes, each keyed by group. The constructor gives each new instance a random UUID as its
 * primary key and clears its update, deletion and evaluate flags. Every public getter and setter
 * goes through a realmGet$/realmSet$ method, and in this class those read and write the fields
 * directly. getIsSynchronized works out sync state from remoteId and the two flags, and
 * getProcedureTitles builds display titles from the procedure type, the coded form answers and the
 * sub-procedures.
 */
package com.renvelin.android.models;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRawValue;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.renvelin.android.R;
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
import io.realm.com_renvelin_android_models_ProcedureRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class Procedure extends RealmObject implements ProcedureOrTechnique,
        com_renvelin_android_models_ProcedureRealmProxyInterface {
    /**
     * Local primary key. The constructor fills it with a random UUID, so an unsaved instance
     * already has a unique key before any server id exists.
     */
    @PrimaryKey
    private String objectId;
    /**
     * Set false by the constructor. getIsSynchronized unboxes this flag and isFlaggedForDeletion,
     * so both must stay non-null whenever it runs.
     */
    @Index
    private Boolean isFlaggedForUpdate;
    @Index
    private Boolean isFlaggedForDeletion;
    /**
     * Server reference read from JSON "refkey". While this is null or empty, getIsSynchronized
     * returns false whatever the flags hold.
     */
    @Index
    @JsonProperty("refkey")
    private String remoteId;

    @JsonProperty("userid")
    private int userId;
    @JsonProperty("subscriptionid")
    @Index
    private int subscriptionId;

    @JsonProperty("created_at")
    private Date createTS;
    @JsonProperty("updated_at")
    private Date editTS;
    @JsonProperty("dte")
    private Date date;

    private Location location;

    private String comment;
    private EvaluationAssistant assistant;

    @JsonProperty("proceduretype")
    private String procedureType;

    /**
     * Acts as a string map stored as a list of key/value entries and converted by custom Jackson
     * serializers. insertOrUpdateFormFieldValuesByGroup keeps at most one entry per key by
     * updating the entry it finds instead of appending.
     */
    @JsonSerialize(using = RealmMapStringSerializer.class)
    @JsonDeserialize(using = RealmMapStringDeserializer.class)
    private RealmList<RealmMapString> formFieldValuesByGroup; // key = field group name
    /**
     * Acts as a map from key to a list of RealmInt codes. insertOrUpdateFormFieldCodesByGroup
     * writes it, and getAnesthesiaTitleForType reads it under the "anesthesia" group.
     */
    @JsonSerialize(using = RealmMapRealmIntListSerializer.class)
    @JsonDeserialize(using = RealmMapRealmIntListDeserializer.class)
    private RealmList<RealmMapRealmIntList> formFieldCodesByGroup;

    @JsonProperty("specialisationid")
    private int procedureSpecialisationId;

    @JsonProperty("patientage")
    private String patientAge;
    @JsonProperty("patientagemonths")
    private String patientAgeMonths;
    @JsonProperty("patientbirthdate")
    private Date patientBirthDate;
    @JsonProperty("patientnr")
    private String patientNumber;
    @JsonProperty("patientsexe")
    private String patientSex;
    @JsonProperty("opt_independency_level")
    private String independencyLevel;

    @JsonRawValue
    @JsonDeserialize(using = KeepAsJsonDeserializer.class)
    private String counters;

    @JsonProperty("opt_cancer")
    private Boolean hasCancer;

    private Hospital hospital;

    @JsonProperty("edu_year")
    private int internshipYear;

    /**
     * Sub-procedures, one title each in getProcedureTitles. The add...ToProcedureSub helpers only
     * ever touch the first element.
     */
    private RealmList<ProcedureSub> procedures;
    private RealmList<EvaluationAttachment> attachments;
    private String status;
    @JsonProperty("supervisorid")
    private String supervisorId;

    /**
     * Set false by the constructor. Like the sync flags, it is a boxed Boolean and can still be
     * set to null through setEvaluate.
     */
    private Boolean evaluate;
    private int qty;

    public Procedure() {
        // This runs before the setters below, so a RealmObjectProxy subclass has its object
        // context in place before its realmSet$ overrides are called.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every construction draws a new UUID. A server copy that lacks its own objectId therefore
        // gets a fresh local key each time it is built.
        realmSet$objectId(UUID.randomUUID().toString());

        realmSet$isFlaggedForUpdate(false);
        realmSet$isFlaggedForDeletion(false);
        realmSet$evaluate(false);
    }

    public void addExternalRefToProcedureSub(String externalRef) {
        // A non-null, non-empty list gets its first sub updated. A null or empty list is replaced
        // by a new list with one new sub. Calling addExternalRef and then addProcedureCategory on
        // an empty procedure gives one sub holding both values, because the second call finds size
        // 1.
        if (this.getProcedures() != null && this.getProcedures().size() != 0) {
            this.getProcedures().get(0).setExternalRef(externalRef);
        } else {
            this.setProcedures(new RealmList<ProcedureSub>());
            ProcedureSub proc = new ProcedureSub();
            proc.setExternalRef(externalRef);
            this.getProcedures().add(proc);
        }
    }
    public void addProcedureCategoryToProcedureSub(ProcedureCategory procedureCategory) {
        // Uses the same first-element-or-create pattern as addExternalRefToProcedureSub. Only the
        // first sub's category is set, even when several subs exist.
        if (this.getProcedures() != null && this.getProcedures().size() != 0) {
            this.getProcedures().get(0).setProcedureCategory(procedureCategory);
        } else {
            this.setProcedures(new RealmList<ProcedureSub>());
            ProcedureSub proc = new ProcedureSub();
            proc.setProcedureCategory(procedureCategory);
            this.getProcedures().add(proc);
        }
    }
    public void addProcedureNameToProcedureSub(ProcedureName procedureName) {
        // Uses the same pattern. The name set here appears in a title only when the first sub's
        // procedureOther is empty (see getProcedureTitles).
        if (this.getProcedures() != null && this.getProcedures().size() != 0) {
            this.getProcedures().get(0).setProcedureName(procedureName);
        } else {
            this.setProcedures(new RealmList<ProcedureSub>());
            ProcedureSub proc = new ProcedureSub();
            proc.setProcedureName(procedureName);
            this.getProcedures().add(proc);
        }
    }
    public void addProcedureOtherToProcedureSub(String procedureOther) {
        // Uses the same pattern. A non-empty procedureOther takes priority over the procedure name
        // when getProcedureTitles builds the title.
        if (this.getProcedures() != null && this.getProcedures().size() != 0) {
            this.getProcedures().get(0).setProcedureOther(procedureOther);
        } else {
            this.setProcedures(new RealmList<ProcedureSub>());
            ProcedureSub proc = new ProcedureSub();
            proc.setProcedureOther(procedureOther);
            this.getProcedures().add(proc);
        }
    }

    public EvaluationAssistant getAssistant() {
        return realmGet$assistant();
    }

    public RealmList<EvaluationAttachment> getAttachments() {
        return realmGet$attachments();
    }

    public String getComment() {
        return realmGet$comment();
    }

    public String getCounters() {
        return realmGet$counters();
    }

    public Date getCreateTS() {
        return realmGet$createTS();
    }

    @Override
    public Date getDate() {
        return realmGet$date();
    }

    public Date getEditTS() {
        return realmGet$editTS();
    }

    public Boolean getEvaluate() {
        return realmGet$evaluate();
    }

    public Boolean getFlaggedForDeletion() {
        return realmGet$isFlaggedForDeletion();
    }

    public Boolean getFlaggedForUpdate() {
        return realmGet$isFlaggedForUpdate();
    }

    public RealmList<RealmMapRealmIntList> getFormFieldCodesByGroup() {
        return realmGet$formFieldCodesByGroup();
    }

    public RealmList<RealmMapString> getFormFieldValuesByGroup() {
        return realmGet$formFieldValuesByGroup();
    }

    public Boolean getHasCancer() {
        return realmGet$hasCancer();
    }

    public Hospital getHospital() {
        return realmGet$hospital();
    }

    @Override
    public String getIndependencyLevel() {
        return realmGet$independencyLevel();
    }

    public int getInternshipYear() {
        return realmGet$internshipYear();
    }

    public Boolean getIsSynchronized() {
        // Returns true only when remoteId is non-empty and neither flag is set. With remoteId
        // "r1", update flag true and deletion flag false, the result is false. A null flag here
        // throws while it is unboxed.
        return (this.getRemoteId() != null && !this.getRemoteId().equals("") && !this.getFlaggedForUpdate() && !this.getFlaggedForDeletion());
    }

    @Override
    public Location getLocation() {
        return realmGet$location();
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public String getPatientAge() {
        return realmGet$patientAge();
    }

    public String getPatientAgeMonths() {
        return realmGet$patientAgeMonths();
    }

    public Date getPatientBirthDate() {
        return realmGet$patientBirthDate();
    }

    public String getPatientNumber() {
        return realmGet$patientNumber();
    }

    public String getPatientSex() {
        return realmGet$patientSex();
    }

    public int getProcedureSpecialisationId() {
        return realmGet$procedureSpecialisationId();
    }

    public ArrayList<String> getProcedureTitles(Context context) {
        ArrayList<String> list = new ArrayList<>();

        // Switching on a String throws NullPointerException when the value is null, so
        // procedureType must be set before this method is called.
        switch (this.realmGet$procedureType()) {
            case "anesthesie":
                // The procedure type itself is passed as the form type, and only the sub-field key
                // differs between cases. An empty result adds no header line.
                String specialty = getAnesthesiaTitleForType(realmGet$procedureType(), "specialisation");
                if(!TextUtils.isEmpty(specialty))
                    list.add(specialty);
                break;
            case "intensieve-zorgen":
                // Unit-type header for "intensieve-zorgen"; like the other coded cases it reads
                // the "anesthesia" code group.
                String unitType = getAnesthesiaTitleForType(realmGet$procedureType(), "typeunit");
                if(!TextUtils.isEmpty(unitType))
                    list.add(unitType);
                break;
            case "urgentiegeneeskunde":
                String type = getAnesthesiaTitleForType(realmGet$procedureType(), "type");
                if(!TextUtils.isEmpty(type))
                    list.add(type);
                break;
            case "pijnkliniek":
                // This case adds a fixed consultation label and does not look at the form codes.
                list.add(context.getResources().getString(R.string.formfield_label_procedure_consultation));
                break;
            // Any other type adds no header and goes straight to the sub-procedure titles.
            default:
        }

        if (this.getProcedures() != null) {
            for(ProcedureSub procedureSub : this.getProcedures()) {
                // Each sub yields "category - detail", where detail is procedureOther if
                // non-empty, else the procedure name. Category "A" with name "B" gives "A - B".
                // Other "C" with no category gives " - C". A sub with none of these adds an empty
                // string.
                String title = "";

                if(procedureSub.getProcedureCategory() != null && !TextUtils.isEmpty(procedureSub.getProcedureCategory().getName())) {
                    title = title + procedureSub.getProcedureCategory().getName();
                }
                if(!TextUtils.isEmpty(procedureSub.getProcedureOther())) {
                    title = title + " - " + procedureSub.getProcedureOther();
                } else if(procedureSub.getProcedureName() != null && !TextUtils.isEmpty(procedureSub.getProcedureName().getName())) {
                    title = title + " - " + procedureSub.getProcedureName().getName();
                }

                list.add(title);
            }
        }

        // The fallback only applies when there is no header and no sub at all, so callers always
        // get at least one entry. Empty titles from subs still count as entries.
        if (list.isEmpty())
            list.add(context.getString(android.R.string.unknownName));

        return list;
    }

    public String getProcedureType() {
        return realmGet$procedureType();
    }

    public RealmList<ProcedureSub> getProcedures() {
        return realmGet$procedures();
    }

    public int getQty() {
        return realmGet$qty();
    }

    public String getRemoteId() {
        return realmGet$remoteId();
    }

    public String getStatus() {
        return realmGet$status();
    }

    @Override
    public int getSubscriptionId() {
        return realmGet$subscriptionId();
    }

    public String getSupervisorId() {
        return realmGet$supervisorId();
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void insertOrUpdateFormFieldCodesByGroup(String key, ArrayList<String> value) {
        // The string codes are converted to RealmInts by RealmInt.convertStringListToRealmList,
        // then stored through the RealmList overload.
        insertOrUpdateFormFieldCodesByGroup(key, RealmInt.convertStringListToRealmList(value));
    }

    public void insertOrUpdateFormFieldCodesByGroup(String key, RealmList<RealmInt> value) {
        // Works as an upsert: an existing entry for the key has its value replaced in place.
        // Otherwise a new entry is appended, and the list is created first if it is null.
        RealmList<RealmMapRealmIntList> items = this.getFormFieldCodesByGroup();
        RealmMapRealmIntList item = RealmMapRealmIntList.findItemByKey(items, key);

        if (item != null) {
            item.setValue(value);
        } else {
            item = new RealmMapRealmIntList();
            item.setKey(key);
            item.setValue(value);
            if(items == null) {
                items = new RealmList<>();
            }
            items.add(item);
        }

        // Setting the list back is what attaches a newly created list. When the list already
        // existed, the same list is simply set again.
        this.setFormFieldCodesByGroup(items);
    }

    public void insertOrUpdateFormFieldValuesByGroup(String key, String value) {
        // Upsert for string values, with the same find, replace or append steps as the code map. A
        // repeated key updates the entry found instead of adding a second one.
        RealmList<RealmMapString> items = this.getFormFieldValuesByGroup();
        RealmMapString item = RealmMapString.findItemByKey(items, key);

        if (item != null) {
            item.setValue(value);
        } else {
            item = new RealmMapString();
            item.setKey(key);
            item.setValue(value);
            if(items == null) {
                items = new RealmList<>();
            }
            items.add(item);
        }

        // Needed when the list was null on entry; otherwise the same list is set again.
        this.setFormFieldValuesByGroup(items);
    }

    public void setAssistant(EvaluationAssistant assistant) {
        realmSet$assistant(assistant);
    }

    public void setAttachments(RealmList<EvaluationAttachment> attachments) {
        realmSet$attachments(attachments);
    }

    public void setComment(String comment) {
        realmSet$comment(comment);
    }

    public void setCounters(String counters) {
        realmSet$counters(counters);
    }

    public void setCreateTS(Date createTS) {
        realmSet$createTS(createTS);
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public void setEditTS(Date editTS) {
        realmSet$editTS(editTS);
    }

    public void setEvaluate(Boolean evaluate) {
        realmSet$evaluate(evaluate);
    }

    public void setFlaggedForDeletion(Boolean flaggedForDeletion) {
        realmSet$isFlaggedForDeletion(flaggedForDeletion);
    }

    public void setFlaggedForUpdate(Boolean flaggedForUpdate) {
        realmSet$isFlaggedForUpdate(flaggedForUpdate);
    }

    public void setFormFieldCodesByGroup(RealmList<RealmMapRealmIntList> formFieldCodesByGroup) {
        realmSet$formFieldCodesByGroup(formFieldCodesByGroup);
    }

    public void setFormFieldValuesByGroup(RealmList<RealmMapString> formFieldValuesByGroup) {
        realmSet$formFieldValuesByGroup(formFieldValuesByGroup);
    }

    public void setHasCancer(Boolean hasCancer) {
        realmSet$hasCancer(hasCancer);
    }

    public void setHospital(Hospital hospital) {
        realmSet$hospital(hospital);
    }

    public void setIndependencyLevel(String independencyLevel) {
        realmSet$independencyLevel(independencyLevel);
    }

    public void setInternshipYear(int internshipYear) {
        realmSet$internshipYear(internshipYear);
    }

    @Override
    public void setLocation(Location location) {
        realmSet$location(location);
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    public void setPatientAge(String patientAge) {
        realmSet$patientAge(patientAge);
    }

    public void setPatientAgeMonths(String patientAgeMonths) {
        realmSet$patientAgeMonths(patientAgeMonths);
    }

    public void setPatientBirthDate(Date patientBirthDate) {
        realmSet$patientBirthDate(patientBirthDate);
    }

    public void setPatientNumber(String patientNumber) {
        realmSet$patientNumber(patientNumber);
    }

    public void setPatientSex(String patientSex) {
        realmSet$patientSex(patientSex);
    }

    public void setProcedureSpecialisationId(int procedureSpecialisationId) {
        realmSet$procedureSpecialisationId(procedureSpecialisationId);
    }

    public void setProcedureType(String procedureType) {
        realmSet$procedureType(procedureType);
    }

    public void setProcedures(RealmList<ProcedureSub> procedures) {
        realmSet$procedures(procedures);
    }

    public void setQty(int qty) {
        realmSet$qty(qty);
    }

    public void setRemoteId(String remoteId) {
        realmSet$remoteId(remoteId);
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public void setSubscriptionId(int subscriptionId) {
        realmSet$subscriptionId(subscriptionId);
    }

    public void setSupervisorId(String supervisorId) {
        realmSet$supervisorId(supervisorId);
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    // Looks up the selected option names of the given form's sub field within the "anesthesia" group
    private String getAnesthesiaTitleForType(String type, String codeKey) {
        // The form's key table for type maps codeKey to a sub-field code key. The cast assumes
        // that entry is a String. The selected codes for that sub-field are then looked up in the
        // "anesthesia" group of formFieldCodesByGroup and turned into option names.
        String subfieldCodeKey = (String) FormField.getFormFieldKeysForForm(type).get(codeKey);

        return FormField.getSelectedFormfieldNames("anesthesia",
                FormField.getSelectedOptionsForFormFieldsByCode("anesthesia", this.realmGet$formFieldCodesByGroup(), subfieldCodeKey));
    }

    /* Realm proxy accessors */

    @Override
    public EvaluationAssistant realmGet$assistant() {
        // Public accessors go through these methods rather than reading fields directly, so a
        // RealmObjectProxy subclass that overrides them sees every read and write.
        return assistant;
    }

    @Override
    public RealmList realmGet$attachments() {
        return attachments;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public String realmGet$counters() {
        return counters;
    }

    @Override
    public Date realmGet$createTS() {
        return createTS;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public Date realmGet$editTS() {
        return editTS;
    }

    @Override
    public Boolean realmGet$evaluate() {
        return evaluate;
    }

    @Override
    public RealmList realmGet$formFieldCodesByGroup() {
        // Returned untyped; the public getter gives it back as a list of RealmMapRealmIntList.
        return formFieldCodesByGroup;
    }

    @Override
    public RealmList realmGet$formFieldValuesByGroup() {
        return formFieldValuesByGroup;
    }

    @Override
    public Boolean realmGet$hasCancer() {
        return hasCancer;
    }

    @Override
    public Hospital realmGet$hospital() {
        return hospital;
    }

    @Override
    public String realmGet$independencyLevel() {
        return independencyLevel;
    }

    @Override
    public int realmGet$internshipYear() {
        return internshipYear;
    }

    @Override
    public Boolean realmGet$isFlaggedForDeletion() {
        return isFlaggedForDeletion;
    }

    @Override
    public Boolean realmGet$isFlaggedForUpdate() {
        return isFlaggedForUpdate;
    }

    @Override
    public Location realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$objectId() {
        // Primary key read by getObjectId; the constructor filled it with a UUID.
        return objectId;
    }

    @Override
    public String realmGet$patientAge() {
        return patientAge;
    }

    @Override
    public String realmGet$patientAgeMonths() {
        return patientAgeMonths;
    }

    @Override
    public Date realmGet$patientBirthDate() {
        return patientBirthDate;
    }

    @Override
    public String realmGet$patientNumber() {
        return patientNumber;
    }

    @Override
    public String realmGet$patientSex() {
        return patientSex;
    }

    @Override
    public int realmGet$procedureSpecialisationId() {
        return procedureSpecialisationId;
    }

    @Override
    public String realmGet$procedureType() {
        // Read directly by getProcedureTitles and its switch, which needs it non-null.
        return procedureType;
    }

    @Override
    public RealmList realmGet$procedures() {
        // Untyped list of ProcedureSub; the add...ToProcedureSub helpers only look at element 0.
        return procedures;
    }

    @Override
    public int realmGet$qty() {
        return qty;
    }

    @Override
    public String realmGet$remoteId() {
        // Null or empty here makes getIsSynchronized return false.
        return remoteId;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public int realmGet$subscriptionId() {
        return subscriptionId;
    }

    @Override
    public String realmGet$supervisorId() {
        return supervisorId;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    /**
     * Setters below store whatever they receive, including null, with no checks.
     */
    @Override
    public void realmSet$assistant(EvaluationAssistant value) {
        this.assistant = value;
    }

    @Override
    public void realmSet$attachments(RealmList value) {
        this.attachments = value;
    }

    @Override
    public void realmSet$comment(String value) {
        this.comment = value;
    }

    @Override
    public void realmSet$counters(String value) {
        this.counters = value;
    }

    @Override
    public void realmSet$createTS(Date value) {
        this.createTS = value;
    }

    @Override
    public void realmSet$date(Date value) {
        this.date = value;
    }

    @Override
    public void realmSet$editTS(Date value) {
        this.editTS = value;
    }

    @Override
    public void realmSet$evaluate(Boolean value) {
        this.evaluate = value;
    }

    @Override
    public void realmSet$formFieldCodesByGroup(RealmList value) {
        // Both insertOrUpdateFormFieldCodesByGroup paths end here, including the one that creates
        // a new list.
        this.formFieldCodesByGroup = value;
    }

    @Override
    public void realmSet$formFieldValuesByGroup(RealmList value) {
        this.formFieldValuesByGroup = value;
    }

    @Override
    public void realmSet$hasCancer(Boolean value) {
        this.hasCancer = value;
    }

    @Override
    public void realmSet$hospital(Hospital value) {
        this.hospital = value;
    }

    @Override
    public void realmSet$independencyLevel(String value) {
        this.independencyLevel = value;
    }

    @Override
    public void realmSet$internshipYear(int value) {
        this.internshipYear = value;
    }

    @Override
    public void realmSet$isFlaggedForDeletion(Boolean value) {
        // Storing null here makes a later getIsSynchronized throw while unboxing.
        this.isFlaggedForDeletion = value;
    }

    @Override
    public void realmSet$isFlaggedForUpdate(Boolean value) {
        // Setting this true makes getIsSynchronized return false even when remoteId is present.
        this.isFlaggedForUpdate = value;
    }

    @Override
    public void realmSet$location(Location value) {
        this.location = value;
    }

    @Override
    public void realmSet$objectId(String value) {
        // Replaces the primary key that the constructor generated.
        this.objectId = value;
    }

    @Override
    public void realmSet$patientAge(String value) {
        this.patientAge = value;
    }

    @Override
    public void realmSet$patientAgeMonths(String value) {
        this.patientAgeMonths = value;
    }

    @Override
    public void realmSet$patientBirthDate(Date value) {
        this.patientBirthDate = value;
    }

    @Override
    public void realmSet$patientNumber(String value) {
        this.patientNumber = value;
    }

    @Override
    public void realmSet$patientSex(String value) {
        this.patientSex = value;
    }

    @Override
    public void realmSet$procedureSpecialisationId(int value) {
        this.procedureSpecialisationId = value;
    }

    @Override
    public void realmSet$procedureType(String value) {
        // Decides which title branch getProcedureTitles takes; a value outside the four cases gets
        // no header line.
        this.procedureType = value;
    }

    @Override
    public void realmSet$procedures(RealmList value) {
        // Replaced by a new one-element list when an add...ToProcedureSub helper finds it null or
        // empty.
        this.procedures = value;
    }

    @Override
    public void realmSet$qty(int value) {
        this.qty = value;
    }

    @Override
    public void realmSet$remoteId(String value) {
        // Empty or null here keeps the record unsynchronized according to getIsSynchronized.
        this.remoteId = value;
    }

    @Override
    public void realmSet$status(String value) {
        this.status = value;
    }

    @Override
    public void realmSet$subscriptionId(int value) {
        this.subscriptionId = value;
    }

    @Override
    public void realmSet$supervisorId(String value) {
        this.supervisorId = value;
    }

    @Override
    public void realmSet$userId(int value) {
        this.userId = value;
    }
}
