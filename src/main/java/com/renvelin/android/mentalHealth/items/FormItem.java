/*
 * Holds one row of a questionnaire form: its kind, a numeric position, title, linked form item, a
 * note string and an enabled flag. The note and enabled flag can be changed after construction.
 */
package com.renvelin.android.mentalHealth.items;

import com.renvelin.android.models.mentalhealth.MHFormItem;

public class FormItem {

    private FormItemType type;
    /**
     * FormAdapter.getItemId returns this value as the row's stable id, so it is separate from the
     * row's index in the list.
     */
    private int position;
    private String title;
    private MHFormItem item;
    private String note;
    private Boolean enabled;

    /**
     * FormAdapter maps these in declaration order to view types 0 to 4.
     */
    public enum FormItemType {
        IMMEDIATE,
        CLICKTHROUGH,
        REMARKS,
        HEADER,
        BUTTON
    }

    public FormItem(int position, FormItemType type, String title, MHFormItem question, String answer, Boolean enabled) {
        this.type = type;
        this.position = position;
        this.title = title;
        this.item = question;
        // The constructor's answer argument is kept as the note, which getNote and setNote then
        // read and replace.
        this.note = answer;
        this.enabled = enabled;
    }

    public MHFormItem getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    public FormItemType getType() {
        return type;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

}
