/*
 * Groups a consent text, its summary and the questions that go with it into one Realm object keyed
 * by id.
 */
package com.renvelin.android.models.mentalhealth;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ConsentStructure extends RealmObject {

    @PrimaryKey
    private int id;

    private String content;

    private String summary;

    /**
     * The Realm list keeps the questions in order and stores links to them, so each
     * ConsentQuestion is also saved as its own row keyed by its own id.
     */
    private RealmList<ConsentQuestion> questions;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public RealmList<ConsentQuestion> getQuestions() {
        return questions;
    }

    public String getSummary() {
        return summary;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestions(RealmList<ConsentQuestion> questions) {
        this.questions = questions;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
