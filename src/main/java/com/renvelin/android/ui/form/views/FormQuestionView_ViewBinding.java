/*
 * Fills every FormQuestionView field from the given root with optional lookups only, so any id the
 * layout lacks leaves its field null. Those nulls are what FormQuestionView.bind checks to decide
 * which sections to wire. Unbind clears nothing.
 */
package com.renvelin.android.ui.form.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelin.android.R;

public class FormQuestionView_ViewBinding implements Unbinder {
    public FormQuestionView_ViewBinding(FormQuestionView target, View source) {
        // Plain View fields use findViewById, which returns null when the id is absent and needs
        // no type check.
        target.listQuestionView = source.findViewById(R.id.listQuestionView);
        target.buttonQuestionView = source.findViewById(R.id.buttonQuestionView);
        target.checkboxView = source.findViewById(R.id.checkboxView);
        target.searchQuestionView = source.findViewById(R.id.searchQuestionView);
        // Typed fields use the optional typed lookup: null when the id is missing, but an
        // exception when the view has a different type.
        target.addContainer = Utils.findOptionalViewAsType(source, R.id.add_container, "field 'addContainer'", LinearLayout.class);
        target.titleView = source.findViewById(R.id.titleView);
        target.formIcon = Utils.findOptionalViewAsType(source, R.id.formIcon, "field 'formIcon'", AppCompatImageView.class);
        target.formLabel = Utils.findOptionalViewAsType(source, R.id.formLabel, "field 'formLabel'", AppCompatTextView.class);
        target.formDescription = Utils.findOptionalViewAsType(source, R.id.formDescription, "field 'formDescription'", AppCompatTextView.class);
        target.formDescription2 = Utils.findOptionalViewAsType(source, R.id.formDescription2, "field 'formDescription2'", AppCompatTextView.class);
        target.textInput = Utils.findOptionalViewAsType(source, R.id.textInput, "field 'textInput'", AppCompatEditText.class);
        target.clearBtn = Utils.findOptionalViewAsType(source, R.id.clearBtn, "field 'clearBtn'", AppCompatImageView.class);
        target.dateLabel = Utils.findOptionalViewAsType(source, R.id.dateLabel, "field 'dateLabel'", AppCompatTextView.class);
        target.textArea = Utils.findOptionalViewAsType(source, R.id.textarea, "field 'textArea'", AppCompatEditText.class);
        target.selectedOptionLabel = Utils.findOptionalViewAsType(source, R.id.selectedOptionLabel, "field 'selectedOptionLabel'", AppCompatTextView.class);
        target.selectedOptionLabel2 = Utils.findOptionalViewAsType(source, R.id.selectedOptionLabel2, "field 'selectedOptionLabel2'", AppCompatTextView.class);
        target.textView = source.findViewById(R.id.textView);
        target.dateView = source.findViewById(R.id.dateView);
        // toggleInput is package-private in the holder, so this class in the same package can
        // assign it directly.
        target.toggleInput = Utils.findOptionalViewAsType(source, R.id.toggleInput, "field 'toggleInput'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
