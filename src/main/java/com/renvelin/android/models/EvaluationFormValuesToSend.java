/*
 * Groups the per-field values of one form under a module string, so the whole submission is stored
 * in Realm as a single record.
 */
package com.renvelin.android.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class EvaluationFormValuesToSend extends RealmObject{

    private String module;
    /**
     * Each entry decides for itself, through containsValue, whether it carries an answer.
     */
    private RealmList<EvaluationFormValueToSend> formValues;

    public EvaluationFormValuesToSend() {
    }

    public RealmList<EvaluationFormValueToSend> getFormValues() {
        return formValues;
    }

    public String getModule() {
        return module;
    }

    public void setFormValues(RealmList<EvaluationFormValueToSend> formValues) {
        this.formValues = formValues;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
