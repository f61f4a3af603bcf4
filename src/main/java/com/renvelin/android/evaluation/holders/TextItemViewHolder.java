/*
 * Binds a titled text field to one form row and reports each edit to the EvaluationListener. bind
 * first detaches the previous row's watcher and fills the title and text. Only for an editable
 * form and a non-read-only item does it then attach a new watcher, which builds or updates the
 * row's EvaluationFormValue on every text change and passes it to saveValue.
 */
package com.renvelin.android.evaluation.holders;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.evaluation.listeners.EvaluationListener;
import com.renvelin.android.evaluation.model.EvaluationRow;
import com.renvelin.android.models.EvaluationFormValue;

public class TextItemViewHolder extends RecyclerView.ViewHolder {

    Context context;
    TextView titleView;
    EditText valueEdit;

    EvaluationListener listener;
    // The watcher added by the last bind; a new bind removes it first, so it never writes into another row.
    TextWatcher watcher;

    public TextItemViewHolder(Context context, View view, EvaluationListener listener) {
        super(view);

        this.context = context;

        titleView = (TextView) view.findViewById(R.id.title);
        valueEdit = (EditText) view.findViewById(R.id.editText);

        this.listener = listener;
    }

    public void bind(EvaluationRow row, int evaluationFormStatus, boolean editable, boolean validate) {
        // Must come before setText below, or loading this row's text would fire the old watcher
        // and save the text into the row bound earlier.
        valueEdit.removeTextChangedListener(watcher);
        titleView.setText(row.getItem().getTitle());
        // With validation on, a required item (required == 1) whose value is missing or holds
        // nothing gets a red title; otherwise the title is gray.
        if (validate && row.getItem().getRequired() == 1 && (row.getValue() == null || !row.getValue().containsValue())) {
            titleView.setTextColor(context.getResources().getColor(R.color.renvelin_red));
        } else {
            titleView.setTextColor(context.getResources().getColor(R.color.renvelin_gray));
        }

        if (row.getValue() != null) {
            valueEdit.setText(row.getValue().getStringValue());
        } else {
            valueEdit.setText("");
        }

        // The field is locked when the form isn't editable or the item is read-only, and no
        // watcher is added then, so no edit is reported.
        if (!editable || row.getItem().getReadOnly() != 0) {
            valueEdit.setEnabled(false);
        } else {
            valueEdit.setEnabled(true);

            valueEdit.addTextChangedListener(watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String val = s.toString();
                    if (val != null) {
                        EvaluationFormValue evaluationFormValue;
                        // An existing value object is updated in place; otherwise a new text value
                        // is built whose composite id joins row position and item id, e.g.
                        // position 3 and item 42 give "3_42".
                        if (row.getValue() != null) {
                            evaluationFormValue = row.getValue();
                            evaluationFormValue.setStringValue(val);
                        } else {
                            evaluationFormValue = new EvaluationFormValue();
                            evaluationFormValue.setItemId(row.getItem().getItemId());
                            evaluationFormValue.setCompositeId(row.getPosition() + "_" + row.getItem().getItemId());
                            evaluationFormValue.setValueType("text");
                            evaluationFormValue.setStringValue(val);
                            evaluationFormValue.setFieldName(row.getItem().getFieldName());
                        }

                        // Called on every keystroke, so the listener sees each intermediate
                        // string.
                        listener.saveValue(evaluationFormValue);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        // Locked forms show black text; an editable form greys out read-only items only.
        if (!editable) {
            valueEdit.setTextColor(context.getResources().getColor(android.R.color.black));
        } else {
            if (row.getItem().getReadOnly() != 0) {
                valueEdit.setTextColor(context.getResources().getColor(R.color.renvelin_lightgray));
            } else {
                valueEdit.setTextColor(context.getResources().getColor(android.R.color.black));
            }
        }
    }

}
