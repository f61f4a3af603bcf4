/*
 * Callbacks a question row sends back to its host: text and text-area edits, taps on list, search,
 * add, delete, toggle and date items, checkbox changes, and a refresh request. FormQuestionAdapter
 * passes one instance to every bound FormQuestionView.
 */
package com.renvelin.android.ui.form.callbacks;

import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;

public interface FormQuestionListener {
    void onRefresh();
    void onTextChanged(final FormQuestion question, final String text);
    void onTextAreaChanged(final FormQuestion question, final String text);
    void onListQuestionClick(final FormQuestion question);
    void onSearchClick(final FormQuestion question);
    void onAddClick(final FormQuestion question);
    void onDeleteClick(final FormQuestion question);
    void onToggleOptionClick(final FormQuestion question, final FormOption2 option);
    void onDateClick(final FormQuestion question, final FormOption2 option);
    void onCheckboxChanged(final FormQuestion question, final boolean newValue);
}
