/*
 * Callbacks that the form holders use to save values, report attachment and button taps and
 * changed values, and to ask whether the form is read-only.
 */
package com.renvelin.android.evaluation.listeners;

import com.renvelin.android.models.EvaluationAttachment;
import com.renvelin.android.models.EvaluationFormValue;

public interface EvaluationListener {
    void saveValue(EvaluationFormValue value);
    void onAttachmentClicked(EvaluationAttachment attachment);
    void onButtonClicked();
    void onValueChanged(EvaluationFormValue object, int position);
    boolean isReadOnly();
}
