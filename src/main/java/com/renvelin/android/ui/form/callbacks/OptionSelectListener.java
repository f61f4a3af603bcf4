/*
 * Receives the FormOption2 chosen in a row bound by FormOptionAdapter.
 */
package com.renvelin.android.ui.form.callbacks;

import com.renvelin.android.ui.form.model.FormOption2;

public interface OptionSelectListener {
    void onOptionSelected(FormOption2 option);
}
