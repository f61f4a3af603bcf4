/*
 * Holds one row of the consent list: its title, description, linked question and row kind, plus
 * answer and enabled flags that the setters can change after construction.
 */
package com.renvelin.android.mentalHealth.items;

import com.renvelin.android.models.mentalhealth.ConsentQuestion;

public class ConsentItem {

    private String title;
    private ConsentItemType type;
    private String description;
    private ConsentQuestion question;
    /**
     * Boxed Boolean, so besides true and false it can hold null, and code that unboxes it must
     * allow for that.
     */
    private Boolean answer;
    private Boolean enabled;

    /**
     * Row kind; ConsentAdapter maps SUMMARY, QUESTION and BUTTON to view types 0, 1 and 2 to pick
     * a cell layout and view holder.
     */
    public enum ConsentItemType {
        SUMMARY,
        QUESTION,
        BUTTON
    }

    public ConsentItem(String summary, ConsentItemType type, String detailsDesc, ConsentQuestion question, Boolean answer, Boolean enabled) {
        this.title = summary;
        this.type = type;
        this.description = detailsDesc;
        this.question = question;
        this.answer = answer;
        this.enabled = enabled;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public ConsentQuestion getQuestion() {
        return question;
    }

    public Boolean getAnswer() {
        return answer;
    }

    public String getTitle() {
        return title;
    }

    public void setAnswer(Boolean answer) {
        this.answer = answer;
    }

    public String getDescription() {
        return description;
    }

    public ConsentItemType getType() {
        return type;
    }
}
