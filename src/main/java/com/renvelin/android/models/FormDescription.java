/*
 * Stores a form available under a subscription as a Realm record, with its module, its remote id
 * and references to its type objects. getFormsForSubscription queries these records for one
 * subscription, limited to a fixed set of modules. It adds "research" only when a stored
 * preference is non-zero. For modules in allowedLegacyFormModules, getLegacyFormClassByFormRef
 * reads the code of the matching type object. It then hands that code to getLegacyFormClassByType,
 * which returns the Activity class that shows the form, or null.
 */
package com.renvelin.android.models;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.logbook.forms.procedures.AnaesthesiaCaseFormActivity;
import com.renvelin.android.logbook.forms.procedures.AnaesthesiaEmergencyFormActivity;
import com.renvelin.android.logbook.forms.procedures.AnaesthesiaICUFormActivity;
import com.renvelin.android.logbook.forms.procedures.AnaesthesiaPainClinicFormActivity;
import com.renvelin.android.logbook.forms.procedures.OrthopaedicsFormActivity;
import com.renvelin.android.logbook.forms.procedures.ProcedureFormActivity;
import com.renvelin.android.logbook.forms.procedures.StomatologyFormActivity;
import com.renvelin.android.logbook.forms.procedures.ZwischFormActivity;
import com.renvelin.android.logbook.forms.techniques.OrthopaedicsTechniqueFormActivity;
import com.renvelin.android.logbook.forms.techniques.TechniqueFormActivity;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class FormDescription extends RealmObject {

    /**
     * Local primary key, filled with a random UUID by the constructor and distinct from remoteId.
     */
    @PrimaryKey
    private String objectId;
    /**
     * Indexed because getFormsForSubscription filters on it, as it does on module.
     */
    @JsonProperty("subscriptionid")
    @Index
    private int subscriptionId;
    @Index
    private String module;
    /**
     * The server's "id", kept separately so the local objectId stays unique even if remote ids
     * repeat.
     */
    @JsonProperty("id")
    private String remoteId;
    @JsonProperty("specialisation")
    private ProcedureSpecialisation procedureSpecialisation;
    @JsonProperty("type")
    private FormCodeType formCodeType;
    @JsonProperty("techniquediscipline")
    private TechniqueDiscipline techniqueDiscipline;
    @JsonProperty("techniquetype")
    private TechniqueType techniqueType;
    @JsonProperty("proceduretype")
    private ProcedureType procedureType;

    private String formType;

    private String name;

    /**
     * Only forms in these modules can be resolved to a legacy Activity class; others, such as
     * "assessments", make getLegacyFormClassByFormRef return null.
     */
    private final static List<String> allowedLegacyFormModules = Arrays.asList("procedures", "techniques");

    public FormDescription() {
        this.objectId = UUID.randomUUID().toString();
    }

    public static List<String> getAllowedLegacyFormModules() {
        return allowedLegacyFormModules;
    }

    /**
     * Opens the default Realm, runs one of two queries on subscriptionId and module, then closes
     * the instance before returning the results.
     */
    public static RealmResults<FormDescription> getFormsForSubscription(Context context, int subscriptionId) {
        Realm realm = Realm.getDefaultInstance();
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        RealmResults<FormDescription> formDescriptions;
        // The research module is only included once the user has agreed to it
        if (!(appPreferences.getInt("mental_health_has_agreed") == 0)) {
            formDescriptions = realm.where(FormDescription.class)
                    .equalTo("subscriptionId", subscriptionId)
                    .in("module", new String[]{"procedures", "techniques", "assessments", "research"})
                    .findAll();
        } else {
            formDescriptions = realm.where(FormDescription.class)
                    .equalTo("subscriptionId", subscriptionId)
                    .in("module", new String[]{"procedures", "techniques", "assessments"})
                    .findAll();
        }
        realm.close();
        return formDescriptions;
    }

    /**
     * Returns null for a null or empty type before the switch, and null from the default case for
     * any unknown code. Several codes share one class. Example: "pijnkliniek" gives
     * AnaesthesiaPainClinicFormActivity, while "pain-clinic-anesthesia" gives
     * TechniqueFormActivity.
     */
    public static Class getLegacyFormClassByType(String type) {
        // The guard is needed because a switch on a null String throws NullPointerException.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "anesthesie":
                    return AnaesthesiaCaseFormActivity.class;
                case "intensieve-zorgen":
                    return AnaesthesiaICUFormActivity.class;
                case "urgentiegeneeskunde":
                    return AnaesthesiaEmergencyFormActivity.class;
                case "pijnkliniek":
                    return AnaesthesiaPainClinicFormActivity.class;
                case "stomatology":
                    return StomatologyFormActivity.class;
                case "orthopedie":
                    return OrthopaedicsFormActivity.class;
                case "zwisch-procedure":
                    return ZwischFormActivity.class;
                case "ingreep":
                    return ProcedureFormActivity.class;

                // The cases below resolve technique forms, but the switch checks only the code and
                // not the module it came from.
                case "orthopedie-tp":
                    return OrthopaedicsTechniqueFormActivity.class;
                case "technischeprestatie":
                case "neurology":
                case "internal-medicine":
                case "pain-clinic-anesthesia":
                    return TechniqueFormActivity.class;
                default:
                    return null;
            }
        }
        return null;
    }

    public FormCodeType getFormCodeType() {
        return formCodeType;
    }

    public String getFormType() {
        return formType;
    }

    /**
     * Reads only its argument, not this instance. It picks the techniqueType or procedureType code
     * according to the module and delegates to getLegacyFormClassByType. The matching type object
     * must be non-null, or getCode throws. Example: module "procedures" with procedureType code
     * "ingreep" returns ProcedureFormActivity.
     */
    public Class getLegacyFormClassByFormRef(FormDescription formDescription) {
        // contains returns false for a null module, which also keeps a null from reaching the
        // switch below.
        if (allowedLegacyFormModules.contains(formDescription.getModule())) {
            switch (formDescription.getModule()) {
                case "techniques":
                    if (formDescription.getTechniqueType().getCode() != null)
                        return getLegacyFormClassByType(formDescription.getTechniqueType().getCode());
                    // A null code breaks out to the final return null instead of passing null into
                    // the type lookup.
                    break;
                case "procedures":
                    if (formDescription.getProcedureType().getCode() != null)
                        return getLegacyFormClassByType(formDescription.getProcedureType().getCode());
                    break;
            }
        }
        return null;
    }

    public String getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public String getObjectId() {
        return objectId;
    }

    public ProcedureSpecialisation getProcedureSpecialisation() {
        return procedureSpecialisation;
    }

    public ProcedureType getProcedureType() {
        return procedureType;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public TechniqueDiscipline getTechniqueDiscipline() {
        return techniqueDiscipline;
    }

    public TechniqueType getTechniqueType() {
        return techniqueType;
    }

    public void setFormCodeType(FormCodeType formCodeType) {
        this.formCodeType = formCodeType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setProcedureSpecialisation(ProcedureSpecialisation procedureSpecialisation) {
        this.procedureSpecialisation = procedureSpecialisation;
    }

    public void setProcedureType(ProcedureType procedureType) {
        this.procedureType = procedureType;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTechniqueDiscipline(TechniqueDiscipline techniqueDiscipline) {
        this.techniqueDiscipline = techniqueDiscipline;
    }

    public void setTechniqueType(TechniqueType techniqueType) {
        this.techniqueType = techniqueType;
    }
}
