/*
 * Kinds of form question, each rendered with its own layout. FormQuestionAdapter uses the ordinal
 * as the view type, the parcel stores name(), and toString returns the lowercase label.
 */
package com.renvelin.android.ui.form.model;

public enum QuestionType {
    SPACER("spacer"),
    ICONTITLE("icontitle"),
    TITLE("title"),
    BLOCKDIVIDER("blockdivider"),
    DIVIDER("divider"),
    LIST("list"),
    LOCATION("location"),
    TEXT("text"),
    TEXTNUMBER("textnumber"),
    TEXTAREA("textarea"),
    TOGGLE("toggle"),
    DATE("date"),
    SUPERVISOR("supervisor"),
    CHECKBOX("checkbox"),
    SEARCH("search"),
    LABEL("label"),
    LABEL_MULTILINE("label_multiline"),
    BUTTON("button"),
    SPACER_WHITE("spacer_white"),
    DESCRIPTION("description"),
    ADD("add"),
    WARNING("warning"),
    COUNTRY("country");

    private final String label;

    private QuestionType(String s) {
    label = s;
}

    /**
     * Returns the label, such as "label_multiline", not the constant name.
     */
    public String toString(){
        return label;
    }
}
