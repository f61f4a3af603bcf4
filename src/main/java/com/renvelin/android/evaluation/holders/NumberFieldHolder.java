/*
 * Binds one whole-number question of the evaluation form to a title and a single-line input, and
 * writes what the user types back through the listener. bind removes the previous watcher, colours
 * the title, fills the input from the stored int, and attaches a new watcher only when the form is
 * editable and the item is not read-only. That watcher parses each change as an int. It then
 * either updates the row's existing value object or builds a new one keyed to the row, and passes
 * the result to saveValue.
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

/**
 * represents an entry in the evaluation form - number field
 */
public class NumberFieldHolder extends RecyclerView.ViewHolder {
    Context context;
    TextView titleView;
    EditText valueInput;
    EvaluationListener listener;
    // The watcher added by the last bind; a new bind removes it first, so it never writes into another row.
    TextWatcher watcher;

    public NumberFieldHolder(Context context, View v, EvaluationListener listener) {
        super(v);
        this.context = context;
        titleView = (TextView) v.findViewById(R.id.title);
        valueInput = (EditText) v.findViewById(R.id.editText);
        this.listener = listener;
    }

    public void bind(final EvaluationRow row, int position, boolean editable, boolean missing) {
        // Removing the old watcher before setText keeps the refill of this recycled view from
        // being reported as a user edit of the newly bound row.
        valueInput.removeTextChangedListener(watcher);
        titleView.setText(row.getItem().getTitle());
        // Red marks a required item (required == 1) that the missing flag highlights and that has
        // either no value object or one whose containsValue is false; every other case is grey.
        if (missing && row.getItem().getRequired() == 1 && (row.getValue() == null || !row.getValue().containsValue())) {
            titleView.setTextColor(context.getResources().getColor(R.color.renvelin_red));
        } else {
            titleView.setTextColor(context.getResources().getColor(R.color.renvelin_gray));
        }

        if (row.getValue() != null && row.getValue().getIntValue() != null) {
            // An existing number shows as plain decimal text, e.g. 42 gives "42".
            valueInput.setText(row.getValue().getIntValue().toString());
        } else {
            valueInput.setText("");
        }

        // The watcher is attached only after the setText above, so filling the field during bind
        // never triggers a save.
        if (editable && row.getItem().getReadOnly() == 0) {
            valueInput.setMaxLines(1);
            valueInput.setEnabled(true);
            valueInput.addTextChangedListener(watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String value = s.toString();
                    // Text that is not an int, such as "-" mid-typing or "3000000000" beyond int
                    // range, throws NumberFormatException and the change is dropped with nothing
                    // saved; empty text skips the check.
                    if (value != null && !value.isEmpty()) {
                        try {
                            Integer.parseInt(value);
                        } catch (NumberFormatException e) {
                            return;
                        }
                    }
                    //update an existing value
                    if (row.getValue()!=null && value != null && !value.isEmpty()) {
                        row.getValue().setIntValue(Integer.parseInt(value));
                        listener.saveValue(row.getValue());
                    } else if (row.getValue() != null) {
                        // clearing the field empties the stored number
                        row.getValue().setIntValue(null);
                        listener.saveValue(row.getValue());
                    }

                    // Empty text creates no new value.
                    if (value != null && !value.isEmpty()) {
                        //look if value exists
                        EvaluationFormValue val = row.getValue() != null ? row.getValue(): new EvaluationFormValue();
                        if (row.getValue() != null) {
                            //get previous value and update with new value
                            val.setIntValue(Integer.parseInt(value));
                        } else {
                            //create new value object
                            val.setItemId(row.getItem().getItemId());
                            // The key joins the row's position and the item id with an underscore,
                            // e.g. position 4 and item 12 give "4_12".
                            val.setCompositeId(row.getPosition() + "_" + row.getItem().getItemId());
                            val.setValueType("number");
                            val.setIntValue(Integer.parseInt(value));
                            val.setFieldName(row.getItem().getFieldName());
                        }
                        listener.saveValue(val);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            });
        } else {
            // A disabled input keeps its text but gets no watcher, because the one from the last
            // bind was already removed at the top.
            valueInput.setEnabled(false);
        }

        //text colors
        if (editable) {
            if (row.getItem().getReadOnly() == 0) {
                valueInput.setTextColor(context.getResources().getColor(android.R.color.black));
            } else {
                valueInput.setTextColor(context.getResources().getColor(R.color.renvelin_lightgray));
            }
        } else {
            valueInput.setTextColor(context.getResources().getColor(android.R.color.black));
        }

    }

}
