/*
 * Realm-stored set of answers for one research item: a free-text remarks field and twenty question
 * answers, all Strings. Jackson maps question_1 through question_20 onto the numbered fields and
 * fills remarks by its own name. The class has no primary key, so Realm has no id to match it
 * against an existing row.
 */
package com.renvelin.android.models.mentalhealth;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;

public class ResearchItemData extends RealmObject {

    /**
     * Unannotated, so its JSON key is its field name, remarks.
     */
    private String remarks;

    /**
     * Each answer is a nullable String, and a key missing from the JSON leaves its field null
     * rather than empty.
     */
    @JsonProperty("question_1")
    private String question1;

    @JsonProperty("question_2")
    private String question2;

    @JsonProperty("question_3")
    private String question3;

    @JsonProperty("question_4")
    private String question4;

    @JsonProperty("question_5")
    private String question5;

    @JsonProperty("question_6")
    private String question6;

    @JsonProperty("question_7")
    private String question7;

    @JsonProperty("question_8")
    private String question8;

    @JsonProperty("question_9")
    private String question9;

    /**
     * Numbering runs without gaps from question_1 to question_20, so a question_21 key in the JSON
     * has no field here to land in.
     */
    @JsonProperty("question_10")
    private String question10;

    @JsonProperty("question_11")
    private String question11;

    @JsonProperty("question_12")
    private String question12;

    @JsonProperty("question_13")
    private String question13;

    @JsonProperty("question_14")
    private String question14;

    @JsonProperty("question_15")
    private String question15;

    @JsonProperty("question_16")
    private String question16;

    @JsonProperty("question_17")
    private String question17;

    @JsonProperty("question_18")
    private String question18;

    @JsonProperty("question_19")
    private String question19;

    /**
     * Last of the twenty answer fields; adding another needs a field, its annotation and its own
     * accessors, since nothing here iterates over the questions.
     */
    @JsonProperty("question_20")
    private String question20;

    /**
     * Realm requires this public no-argument constructor, and Jackson uses it before setting
     * fields.
     */
    public ResearchItemData() {
    }

    /**
     * Getters are ordered by their names as strings, so getQuestion10 to getQuestion19 sit between
     * getQuestion1 and getQuestion2.
     */
    public String getQuestion1() {
        return question1;
    }

    public String getQuestion10() {
        return question10;
    }

    public String getQuestion11() {
        return question11;
    }

    public String getQuestion12() {
        return question12;
    }

    public String getQuestion13() {
        return question13;
    }

    public String getQuestion14() {
        return question14;
    }

    public String getQuestion15() {
        return question15;
    }

    public String getQuestion16() {
        return question16;
    }

    public String getQuestion17() {
        return question17;
    }

    public String getQuestion18() {
        return question18;
    }

    public String getQuestion19() {
        return question19;
    }

    public String getQuestion2() {
        return question2;
    }

    /**
     * getQuestion20 falls between getQuestion2 and getQuestion3 for the same ordering reason.
     */
    public String getQuestion20() {
        return question20;
    }

    public String getQuestion3() {
        return question3;
    }

    public String getQuestion4() {
        return question4;
    }

    public String getQuestion5() {
        return question5;
    }

    public String getQuestion6() {
        return question6;
    }

    public String getQuestion7() {
        return question7;
    }

    public String getQuestion8() {
        return question8;
    }

    public String getQuestion9() {
        return question9;
    }

    /**
     * On an object managed by Realm, each getter reads the current stored value rather than a
     * value cached in the Java object.
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * Setters follow the same name ordering as the getters, and on a managed object each one must
     * run inside a Realm write transaction.
     */
    public void setQuestion1(String question1) {
        this.question1 = question1;
    }

    public void setQuestion10(String question10) {
        this.question10 = question10;
    }

    public void setQuestion11(String question11) {
        this.question11 = question11;
    }

    public void setQuestion12(String question12) {
        this.question12 = question12;
    }

    public void setQuestion13(String question13) {
        this.question13 = question13;
    }

    public void setQuestion14(String question14) {
        this.question14 = question14;
    }

    public void setQuestion15(String question15) {
        this.question15 = question15;
    }

    public void setQuestion16(String question16) {
        this.question16 = question16;
    }

    public void setQuestion17(String question17) {
        this.question17 = question17;
    }

    public void setQuestion18(String question18) {
        this.question18 = question18;
    }

    public void setQuestion19(String question19) {
        this.question19 = question19;
    }

    public void setQuestion2(String question2) {
        this.question2 = question2;
    }

    /**
     * setQuestion20 sits between setQuestion2 and setQuestion3 because of that name ordering.
     */
    public void setQuestion20(String question20) {
        this.question20 = question20;
    }

    public void setQuestion3(String question3) {
        this.question3 = question3;
    }

    public void setQuestion4(String question4) {
        this.question4 = question4;
    }

    public void setQuestion5(String question5) {
        this.question5 = question5;
    }

    public void setQuestion6(String question6) {
        this.question6 = question6;
    }

    public void setQuestion7(String question7) {
        this.question7 = question7;
    }

    public void setQuestion8(String question8) {
        this.question8 = question8;
    }

    public void setQuestion9(String question9) {
        this.question9 = question9;
    }

    /**
     * Writes the field that Jackson fills from the remarks key; null is accepted and stored as
     * null.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
