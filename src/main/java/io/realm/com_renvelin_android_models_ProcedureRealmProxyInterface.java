/*
 * Declares the paired accessors through which a stored procedure record is read and written: each
 * field has a realmGet$ reader and a realmSet$ writer with the same name and type. Plain fields
 * hold identifiers, text, a quantity and dates. Hospital, Location and EvaluationAssistant are
 * single links to other objects, and procedures, attachments and the two form-field lists are
 * RealmList collections. All getters come first, and the setters follow in the same field order,
 * so the matching pair for any field is easy to find.
 */
package io.realm;

import com.renvelin.android.models.EvaluationAssistant;
import com.renvelin.android.models.EvaluationAttachment;
import com.renvelin.android.models.Hospital;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.ProcedureSub;
import com.renvelin.android.models.realm.RealmMapRealmIntList;
import com.renvelin.android.models.realm.RealmMapString;

import java.util.Date;

public interface com_renvelin_android_models_ProcedureRealmProxyInterface {
    public String realmGet$objectId();
    public String realmGet$remoteId();
    public String realmGet$procedureType();
    public String realmGet$independencyLevel();
    public Hospital realmGet$hospital();
    /**
     * counters is one String rather than a list, so any structure inside it is left to whatever
     * code writes and parses it.
     */
    public String realmGet$counters();
    public RealmList<ProcedureSub> realmGet$procedures();
    /**
     * qty is a primitive int, so it can never be null; a quantity that was never set reads as 0,
     * the same as an explicit 0.
     */
    public int realmGet$qty();
    public String realmGet$comment();
    public Date realmGet$date();
    public int realmGet$internshipYear();
    public int realmGet$procedureSpecialisationId();
    public Location realmGet$location();
    public Date realmGet$editTS();
    public Date realmGet$createTS();
    /**
     * These flag getters return Boolean rather than boolean, so they may yield null, and unboxing
     * the result straight into a boolean throws NullPointerException.
     */
    public Boolean realmGet$isFlaggedForUpdate();
    public Boolean realmGet$isFlaggedForDeletion();
    public RealmList<EvaluationAttachment> realmGet$attachments();
    public Boolean realmGet$evaluate();
    public EvaluationAssistant realmGet$assistant();
    public String realmGet$supervisorId();
    public String realmGet$status();
    public int realmGet$userId();
    public int realmGet$subscriptionId();
    public Date realmGet$patientBirthDate();
    public String realmGet$patientNumber();
    public String realmGet$patientAge();
    public String realmGet$patientAgeMonths();
    public String realmGet$patientSex();
    public Boolean realmGet$hasCancer();
    /**
     * The values list and the codes list are held as two separate RealmLists, and nothing here
     * links an entry in one to an entry in the other.
     */
    public RealmList<RealmMapString> realmGet$formFieldValuesByGroup();
    public RealmList<RealmMapRealmIntList> realmGet$formFieldCodesByGroup();
    /**
     * Each setter takes exactly the type its getter returns, e.g. realmSet$qty needs an int while
     * realmSet$evaluate takes a Boolean and so also accepts null.
     */
    public void realmSet$objectId(String value);
    public void realmSet$remoteId(String value);
    public void realmSet$procedureType(String value);
    public void realmSet$independencyLevel(String value);
    public void realmSet$hospital(Hospital value);
    public void realmSet$counters(String value);
    public void realmSet$procedures(RealmList<ProcedureSub> value);
    public void realmSet$qty(int value);
    public void realmSet$comment(String value);
    public void realmSet$date(Date value);
    public void realmSet$internshipYear(int value);
    public void realmSet$procedureSpecialisationId(int value);
    public void realmSet$location(Location value);
    public void realmSet$editTS(Date value);
    public void realmSet$createTS(Date value);
    public void realmSet$isFlaggedForUpdate(Boolean value);
    public void realmSet$isFlaggedForDeletion(Boolean value);
    public void realmSet$attachments(RealmList<EvaluationAttachment> value);
    public void realmSet$evaluate(Boolean value);
    public void realmSet$assistant(EvaluationAssistant value);
    public void realmSet$supervisorId(String value);
    public void realmSet$status(String value);
    public void realmSet$userId(int value);
    public void realmSet$subscriptionId(int value);
    public void realmSet$patientBirthDate(Date value);
    public void realmSet$patientNumber(String value);
    public void realmSet$patientAge(String value);
    public void realmSet$patientAgeMonths(String value);
    public void realmSet$patientSex(String value);
    public void realmSet$hasCancer(Boolean value);
    public void realmSet$formFieldValuesByGroup(RealmList<RealmMapString> value);
    public void realmSet$formFieldCodesByGroup(RealmList<RealmMapRealmIntList> value);
}
