/*
 * Holds one row of the demographics list: title, description, linked question, row kind and a
 * Boolean answer. The description and answer can be replaced through their setters after
 * construction.
 */
package com.renvelin.android.mentalHealth.items;

import com.renvelin.android.models.mentalhealth.DemographicsQuestion;

public class DemographicsItem {

    /**
     * DemographicsAdapter.getItemId hashes this title, so a null title throws there and equal
     * titles give equal ids.
     */
    private String title;
    private DemographicsItemType type;
    private String description;
    private DemographicsQuestion question;
    private Boolean answer;

    /**
     * Row kind; DemographicsAdapter maps TEXT, DROPDOWN and HEADER to view types 0, 1 and 2.
     */
    public enum DemographicsItemType {
        HEADER,
        TEXT,
        DROPDOWN
    }

    public DemographicsItem(String summary, DemographicsItemType type, String detailsDesc, String selectedAnswer, DemographicsQuestion question, Boolean answer) {
        this.title = summary;
        this.type = type;
        this.description = detailsDesc;
        this.question = question;
        this.answer = answer;
    }

    public DemographicsQuestion getQuestion() {
        return question;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getAnswer() {
        return answer;
    }

    public void setAnswer(Boolean answer) {
        this.answer = answer;
    }

    public DemographicsItemType getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
