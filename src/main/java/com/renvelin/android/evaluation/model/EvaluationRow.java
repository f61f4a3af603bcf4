/*
 * One entry of the evaluation list. Its RowType picks the broad kind, and only the fields that
 * kind needs are set: a form item and value for content rows, an attachment for attachment rows, a
 * label for buttons. The value is the only field that can change after construction.
 */
package com.renvelin.android.evaluation.model;

import com.renvelin.android.models.EvaluationAssistant;
import com.renvelin.android.models.EvaluationAttachment;
import com.renvelin.android.models.EvaluationFormValue;
import com.renvelin.android.models.FormItem;
import com.renvelin.android.models.Location;

public class EvaluationRow {

    /**
     * Returned by the adapter as the stable item id, so it must be unique within a list.
     */
    private int id;
    private FormItem item;
    private EvaluationFormValue value;
    private Location location;
    private EvaluationAssistant assistant;
    private EvaluationAttachment attachment;
    private RowType type;
    private String label;
    /**
     * Combined with the item id to build a value's composite id, as in "3_42"; unlike id, it is
     * not used to identify the row in the adapter.
     */
    private int position;

    public EvaluationRow(int id, RowType type, FormItem item, Location location, EvaluationAssistant assistant, EvaluationFormValue value, EvaluationAttachment attachment, String label, int position) {
        this.type = type;
        this.item = item;
        this.id = id;
        this.location = location;
        this.assistant = assistant;
        this.value = value;
        this.attachment = attachment;
        this.label = label;
        this.position = position;
    }

    /**
     * The only mutator; applyFormValues uses it to attach values matched by item id.
     */
    public void setValue(EvaluationFormValue value) {
        this.value = value;
    }

    /**
     * The adapter maps HEADER, ATTACHMENT, TITLE and BUTTON to their own view types; CONTENT is
     * split by item type, and DIVIDER falls back to the placeholder type.
     */
    public enum RowType {
        CONTENT, HEADER, DIVIDER, ATTACHMENT, TITLE, BUTTON
    }


    public EvaluationAssistant getAssistant() {
        return assistant;
    }

    public EvaluationAttachment getAttachment() {
        return attachment;
    }

    public int getPosition() {
        return position;
    }

    public FormItem getItem() {
        return item;
    }

    public EvaluationFormValue getValue() {
        return value;
    }

    public int getId() {
        return id;
    }

    public Location getLocation() {
        return location;
    }

    public String getLabel() {
        return label;
    }

    public RowType getType() {
        return type;
    }
}
