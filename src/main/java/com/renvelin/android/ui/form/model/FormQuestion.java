/*
 * Models one row of a form: its QuestionType, key, title, icon, current display text, selected
 * keys, option list, and flags for enabled, visible, required and expanded. Each constructor fills
 * a different subset of fields, and the fields it skips keep Java defaults, so enabled and visible
 * may be null. getDisplayText and getSelectedValues derive answers from the selected options when
 * no explicit text is set. The class is Parcelable, with writeToParcel and the private Parcel
 * constructor kept in matching order.
 */
package com.renvelin.android.ui.form.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renvelin.android.models.FormField;
import com.renvelin.android.models.realm.RealmInt;

import io.realm.RealmList;

import java.util.ArrayList;

public class FormQuestion implements Parcelable {

    //region Fields

    private QuestionType questionType;
    /**
     * For list questions built by createListQuestion, this is the formfield key.
     */
    private String key;
    private String displayText; // current value
    /**
     * Kept apart from the option flags; getSelectedValues reads the options, not this list.
     */
    private ArrayList<String> selectedKeys;

    private String title;
    private String helpText;

    /**
     * Boxed, so it is null when the chosen constructor does not set it.
     */
    private Boolean enabled;
    private Boolean visible;

    private int icon;
    private int sequence;
    /**
     * Only the constructor taking icon, required and enabled sets this; otherwise it stays false.
     */
    private boolean required;

    private String placeholder;
    private boolean expanded = false;

    /**
     * Starts empty, but constructors that take options store whatever is passed, so the readers
     * below check for null.
     */
    private ArrayList<FormOption2> options = new ArrayList<FormOption2>();

    //endregion


    // Creation


    public static FormQuestion createListQuestion(String questionTitle, String formfieldName, String formfieldKey, RealmList<RealmInt> intList, Boolean visible) {
        // Builds a LIST question keyed by formfieldKey, with the caller's visible flag and enabled
        // set to true. The selected keys, display text and options are all derived from the same
        // intList.
        ArrayList<String> selectedKeys = RealmInt.convertToStringArrayList(intList);
        String displayText = FormField.getSelectedFormfieldNames(formfieldName, intList);
        ArrayList<FormOption2> formOptions = FormField.getFormOptionsByKey(formfieldName, formfieldKey, intList);
        return new FormQuestion(QuestionType.LIST, formfieldKey, questionTitle, formOptions, selectedKeys, displayText, visible, true);
    }

    public int getIcon() {
        return icon;
    }

    public String getKey() {
        return key;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean getVisible() {
        return visible;
    }

    public ArrayList<FormOption2> getOptions() {
        return options;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * Collects the value of each option that is selected and has a non-empty hint, in list order.
     * Options without a hint are skipped even when selected.
     */
    public ArrayList<String> getSelectedValues(){
        ArrayList<String> list = new ArrayList<String>();
        if (this.options != null) {
            for (FormOption2 option : this.options) {
                if (option.getSelected() && !TextUtils.isEmpty(option.getHint())) {
                    list.add(option.getValue());
                }
            }
        }
        return list;
    }

    public String getDisplayText() {
        // With no explicit text, this joins the hints of selected options with ", ". For example,
        // hints A (selected), B (not selected) and C (selected) give "A, C", and no selected
        // options give an empty string. An explicit displayText, even an empty one, takes priority
        // over the options.
        if (displayText == null) {
            ArrayList<String> list = new ArrayList<String>();
            if (this.options != null) {
                for (FormOption2 option : this.options) {
                    if (option.getSelected() && !TextUtils.isEmpty(option.getHint())) {
                        list.add(option.getHint());
                    }
                }
            }
            return TextUtils.join(", ", list);
        } else {
            return displayText;
        }
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getTitle() {
        return title;
    }

    public QuestionType getType() {
        return questionType;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Stores the list reference as given; a null here makes getSelectedValues return an empty
     * list.
     */
    public void setOptions(ArrayList<FormOption2> options) {
        this.options = options;
    }

    public void setSelectedKeys(ArrayList<String> selectedKeys) {
        this.selectedKeys = selectedKeys;
    }

    /**
     * Setting null makes getDisplayText fall back to the hints of the selected options.
     */
    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    /**
     * Leaves enabled and visible null, required false and options empty.
     */
    public FormQuestion(QuestionType questionType, String key, String title, int icon) {
        this.questionType = questionType;
        this.key = key;
        this.title = title;
        this.icon = icon;
    }

    public FormQuestion(QuestionType questionType, String key, String title, int icon, boolean required, boolean enabled) {
        this.questionType = questionType;
        this.key = key;
        this.title = title;
        this.icon = icon;
        this.required = required;
        this.enabled = enabled;
    }

    public FormQuestion(QuestionType questionType, String key, String title, String placeholder) {
        this.questionType = questionType;
        this.key = key;
        this.title = title;
        this.placeholder = placeholder;
    }

    public FormQuestion(QuestionType questionType, String key, String title, String placeholder, String helpText, int sequence) {
        this.questionType = questionType;
        this.key = key;
        this.title = title;
        this.placeholder = placeholder;
        this.helpText = helpText;
        this.sequence = sequence;
    }

    /**
     * Only the type is set; key, title and display text stay null, so getDisplayText falls back to
     * the empty option list and returns "".
     */
    public FormQuestion(QuestionType questionType) {
        this.questionType = questionType;
    }

    public FormQuestion(QuestionType questionType, String key, ArrayList<String> selectedKeys, String displayText) {
        this.questionType = questionType;
        this.key = key;
        this.selectedKeys = selectedKeys;
        this.displayText = displayText;
    }

    public FormQuestion(QuestionType questionType, String key, String title, ArrayList<String> selectedKeys, String displayText, Boolean enabled) {
        this.questionType = questionType;
        this.key = key;
        this.title = title;
        this.selectedKeys = selectedKeys;
        this.displayText = displayText;
        this.enabled = enabled;
    }

    /**
     * Leaves visible null; the next constructor also sets it.
     */
    public FormQuestion(QuestionType questionType, String key, String title, ArrayList<FormOption2> options, ArrayList<String> selectedKeys, String displayText, Boolean enabled) {
        this.questionType = questionType;
        this.key = key;
        this.title = title;
        this.options = options;
        this.selectedKeys = selectedKeys;
        this.displayText = displayText;
        this.enabled = enabled;
    }

    public FormQuestion(QuestionType questionType, String key, String title, ArrayList<FormOption2> options, ArrayList<String> selectedKeys, String displayText, Boolean visible, Boolean enabled) {
        this.questionType = questionType;
        this.key = key;
        this.title = title;
        this.options = options;
        this.selectedKeys = selectedKeys;
        this.displayText = displayText;
        this.visible = visible;
        this.enabled = enabled;
    }

    // Parcelable
    public static final Parcelable.Creator<FormQuestion> CREATOR = new Parcelable.Creator<FormQuestion>() {
        @Override
        public FormQuestion createFromParcel(Parcel in) {
            return new FormQuestion(in);
        }

        @Override
        public FormQuestion[] newArray(int size) {
            return new FormQuestion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these fields are parceled; helpText, placeholder, sequence, required and expanded
        // come back with their defaults. visible and enabled are written as ints, with -1 for null.
        dest.writeString(questionType.name());
        dest.writeString(key);
        dest.writeString(title);
        dest.writeInt(icon);
        // Options are written as a typed list, so each FormOption2 parcels itself through its own
        // writeToParcel.
        dest.writeTypedList(options);
        dest.writeStringList(selectedKeys);
        dest.writeString(displayText);
        dest.writeInt(visible == null ? -1 : visible ? 1 : 0);
        dest.writeInt(enabled == null ? -1 : enabled ? 1 : 0);
    }

    /**
     * Must read in the write order: type, key, title, icon, options, selected keys, display text,
     * visible, enabled.
     */
    private FormQuestion(Parcel in) {
        questionType = QuestionType.valueOf(in.readString());
        key = in.readString();
        title = in.readString();
        icon = in.readInt();
        options = in.createTypedArrayList(FormOption2.CREATOR);
        selectedKeys = in.createStringArrayList();
        displayText = in.readString();
        int visibleValue = in.readInt();
        // Turns the int back into a Boolean: -1 gives null, 1 gives true, and anything else gives
        // false.
        visible = visibleValue == -1 ? null : visibleValue == 1;
        int enabledValue = in.readInt();
        enabled = enabledValue == -1 ? null : enabledValue == 1;
    }
}
