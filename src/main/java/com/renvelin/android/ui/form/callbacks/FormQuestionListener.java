package com.renvelin.android.ui.form.callbacks;

import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;

/**
 * Callbacks from question rows to the form; every method except onRefresh receives the
 * FormQuestion that raised it.
 */
public interface FormQuestionListener {
    void onRefresh();
    void onTextEntered(final FormQuestion question, final String text);
    void onTextChanged(final FormQuestion question, final String text);
    void onListClicked(final FormQuestion question);
    void onItemClicked(final FormQuestion question);
    void onButtonClicked(final FormQuestion question);
    void onOptionSelected(final FormQuestion question, final FormOption2 option);
    void onOptionRemoved(final FormQuestion question, final FormOption2 option);
    void onDateClicked(final FormQuestion option);
    void onToggleChanged(final FormQuestion question, final boolean newValue);
}
