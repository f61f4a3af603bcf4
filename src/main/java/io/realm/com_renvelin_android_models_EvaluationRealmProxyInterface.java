/*
 * Declares realmGet$ and realmSet$ accessor pairs for every field of an evaluation record. The
 * fields cover identifiers, module, version and type strings, and a date. They also include linked
 * procedure, assistant and location objects, lists of form values and attachments, and status,
 * score, title, an update flag and an edit timestamp. Each getter's type matches its setter's
 * parameter type.
 */
package io.realm;

import com.renvelin.android.models.EvaluationAssistant;
import com.renvelin.android.models.EvaluationAttachment;
import com.renvelin.android.models.EvaluationFormValue;
import com.renvelin.android.models.EvaluationProcedure;
import com.renvelin.android.models.Location;

import java.util.Date;

public interface com_renvelin_android_models_EvaluationRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    /**
     * userId, subscriptionId and id are primitive ints, so they always hold a number and default
     * to zero rather than null. objectId and remoteId are strings that may be null.
     */
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$subscriptionId();
    public void realmSet$subscriptionId(int value);
    public String realmGet$module();
    public void realmSet$module(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$remoteId();
    public void realmSet$remoteId(String value);
    public String realmGet$version();
    public void realmSet$version(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$typeFull();
    public void realmSet$typeFull(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    /**
     * Procedure, assistant and location each link to a single object rather than a list.
     */
    public EvaluationProcedure realmGet$procedure();
    public void realmSet$procedure(EvaluationProcedure value);
    public EvaluationAssistant realmGet$assistant();
    public void realmSet$assistant(EvaluationAssistant value);
    public Location realmGet$location();
    public void realmSet$location(Location value);
    /**
     * Form values and attachments are RealmList collections. A setter replaces the whole list.
     */
    public RealmList<EvaluationFormValue> realmGet$formValues();
    public void realmSet$formValues(RealmList<EvaluationFormValue> value);
    public RealmList<EvaluationAttachment> realmGet$attachments();
    public void realmSet$attachments(RealmList<EvaluationAttachment> value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$score();
    public void realmSet$score(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * The boxed Boolean allows three states: true, false or null.
     */
    public Boolean realmGet$isFlaggedForUpdate();
    public void realmSet$isFlaggedForUpdate(Boolean value);
    public Date realmGet$editTS();
    public void realmSet$editTS(Date value);
}
