/*
 * Groups a RealmList of form values with a module string, exposed as getter and setter pairs.
 */
package io.realm;

import com.renvelin.android.models.EvaluationFormValueToSend;

public interface com_renvelin_android_models_EvaluationFormValuesToSendRealmProxyInterface {
    public RealmList<EvaluationFormValueToSend> realmGet$formValues();
    public void realmSet$formValues(RealmList<EvaluationFormValueToSend> value);
    public String realmGet$module();
    public void realmSet$module(String value);
}
