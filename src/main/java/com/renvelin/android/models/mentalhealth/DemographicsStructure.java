/*
 * Wraps the ordered list of demographics questions under one id, giving the form a single Realm
 * row that links to each DemographicsQuestion.
 */
package com.renvelin.android.models.mentalhealth;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DemographicsStructure extends RealmObject {

    @PrimaryKey
    private int id;

    private RealmList<DemographicsQuestion> questions;

    public int getId() {
        return id;
    }

    public RealmList<DemographicsQuestion> getQuestions() {
        return questions;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestions(RealmList<DemographicsQuestion> questions) {
        this.questions = questions;
    }
}
