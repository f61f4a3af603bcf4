/*
 * Fills the option row holder's views from the given root. Three lookups are required and throw
 * when the id is missing or of the wrong type. The subtitle lookup is optional and leaves the
 * field null when absent, which is why FormOptionView.bind checks it. Unbind clears nothing.
 */
package com.renvelin.android.ui.form.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class FormOptionView_ViewBinding implements Unbinder {
    public FormOptionView_ViewBinding(FormOptionView target, View source) {
        target.optionsView = Utils.findRequiredView(source, R.id.optionsView, "field 'optionsView'");
        target.optionName = Utils.findRequiredViewAsType(source, R.id.optionName, "field 'optionName'", AppCompatTextView.class);
        target.optionSubName = Utils.findOptionalViewAsType(source, R.id.optionSubName, "field 'optionSubName'", AppCompatTextView.class);
        target.optionSelector = Utils.findRequiredViewAsType(source, R.id.optionSelector, "field 'optionSelector'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
    }
}
