/*
 * Lets callers ask whether the form is editable and valid.
 */
package com.renvelin.android.ui.form.callbacks;

public interface FormStateProvider {
    boolean isEditable();
    boolean isValid();
}
