/*
 * Binds a question answered on a horizontal scale of segments, one per option, with the stored int
 * highlighted. Each bind clears the container, sorts the options with FormOptionComparator and
 * inflates one slider_item per option. The matching segment is styled white on green or blue and
 * the others grey, with rounded ends on the first and last. For the seven antwoord_ fields, a
 * missing value in an editable, non-green form is filled with 0 and saved through the listener.
 * Taps on an editable, non-read-only item update or create the row's value and report it through
 * onValueChanged with the adapter position.
 */
package com.renvelin.android.evaluation.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.evaluation.comparators.FormOptionComparator;
import com.renvelin.android.evaluation.listeners.EvaluationListener;
import com.renvelin.android.evaluation.model.EvaluationRow;
import com.renvelin.android.models.EvaluationFormValue;
import com.renvelin.android.models.FormOption;

import io.realm.RealmList;

import java.util.Collections;

/**
 * represents an entry in the evaluation form - slider option
 */
public class SliderOptionHolder extends RecyclerView.ViewHolder {
    Context context;
    TextView titleView;
    LinearLayout sliderContainer;
    EvaluationListener listener;

    public SliderOptionHolder(Context context, View v, EvaluationListener listener) {
        super(v);
        this.context = context;
        titleView = (TextView) v.findViewById(R.id.title);
        sliderContainer = (LinearLayout) v.findViewById(R.id.slider_container);
        this.listener = listener;
    }

    public void bind(final EvaluationRow row, final int position, boolean editable, boolean green, boolean missing) {
        titleView.setText(row.getItem().getTitle());

        if (missing && row.getItem().getRequired() == 1 && (row.getValue() == null || !row.getValue().containsValue())) {
            titleView.setTextColor(context.getResources().getColor(R.color.renvelin_red));
        } else {
            titleView.setTextColor(context.getResources().getColor(R.color.renvelin_gray));
        }
        final LayoutInflater inflater = LayoutInflater.from(context);

        // Segments from a previous bind are removed so a recycled holder does not keep the old
        // row's buttons.
        sliderContainer.removeAllViews();

        if (row.getItem().getOptions() != null) {
            //sort options
            final RealmList<FormOption> options = row.getItem().getOptions();
            // The sort runs in place on the item's RealmList, so the index i used for labels and
            // drawables below follows the comparator's order.
            Collections.sort(options, new FormOptionComparator());
            //get value from row
            EvaluationFormValue value = row.getValue();

            //get value string
            String valueString = "-1";
            // Without a stored int the comparison string stays "-1", which selects an option only
            // if one is valued "-1".
            if (value != null && row.getValue().getIntValue()!=null) {
                Integer valueInt = row.getValue().getIntValue();
                valueString = new Integer(valueInt).toString();
            }

            // The field name must be non-null. The default applies only when all of these hold:
            // field name antwoord_1 to antwoord_7, no value object, an editable form, and green
            // false. The saved 0 is also used as this bind's selection, so the option valued "0"
            // shows selected.
            if ((row.getItem().getFieldName().equals("antwoord_1") ||
                    row.getItem().getFieldName().equals("antwoord_2") ||
                    row.getItem().getFieldName().equals("antwoord_3") ||
                    row.getItem().getFieldName().equals("antwoord_4") ||
                    row.getItem().getFieldName().equals("antwoord_5") ||
                    row.getItem().getFieldName().equals("antwoord_6") ||
                    row.getItem().getFieldName().equals("antwoord_7")) &&
                    row.getValue() == null &&
                    editable && !green) {
                EvaluationFormValue val = new EvaluationFormValue();
                val.setItemId(row.getItem().getItemId());
                val.setCompositeId(row.getPosition() + "_" + row.getItem().getItemId());
                val.setValueType("number");
                val.setIntValue(0);
                val.setFieldName(row.getItem().getFieldName());
                listener.saveValue(val);
                valueString = val.getIntValue().toString();
            }



            //build option views
            for (int i=0;i<options.size();i++) {

                FormOption r = options.get(i);
                // Matching is by exact string, so stored 3 selects option value "3" but not "03".
                boolean selected = valueString.equals(r.getValue());

                final View view = inflater.inflate(R.layout.slider_item, sliderContainer, false);
                AppCompatTextView textView = (AppCompatTextView) view.findViewById(R.id.item);
                textView.setText(row.getItem().getOptions().get(i).getLabel());
                if(selected) {
                    textView.setTextColor(context.getResources().getColor(android.R.color.white));
                    // Edge shape by index: 0 is left-rounded, size minus 1 is right-rounded, and
                    // others are plain; with one option the index-0 branch wins. Example: five
                    // options with index 4 selected and green false use blue_rounded_right.
                    if (i == 0) {
                        if (green) {
                            textView.setBackgroundResource(R.drawable.green_rounded_left);
                        } else {
                            textView.setBackgroundResource(R.drawable.blue_rounded_left);
                        }
                    } else if(i == row.getItem().getOptions().size() -1) {
                        if (green) {
                            textView.setBackgroundResource(R.drawable.green_rounded_right);
                        } else {
                            textView.setBackgroundResource(R.drawable.blue_rounded_right);
                        }
                    } else {
                        if (green) {
                            textView.setBackgroundResource(R.drawable.green_rounded);
                        } else {
                            textView.setBackgroundResource(R.drawable.blue_rounded);
                        }
                    }
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.renvelin_gray));
                    if (i == 0) {
                        textView.setBackgroundResource(R.drawable.grey_rounded_left);
                    } else if(i == row.getItem().getOptions().size() -1) {
                        textView.setBackgroundResource(R.drawable.grey_rounded_right);
                    } else {
                        textView.setBackgroundResource(R.drawable.grey_rounded);
                    }
                }

                if (editable && row.getItem().getReadOnly() == 0) {
                    // Copied to a final local so each listener keeps its own index.
                    final int finalI = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String value = options.get(finalI).getValue();
                            if (value != null) {
                                // An existing value object gets only the new int. A new one also
                                // gets the item id, the key "<position>_<itemId>" (e.g. "5_31"),
                                // type "number" and the field name. The option value must parse as
                                // an int, or the tap throws NumberFormatException.
                                EvaluationFormValue val = row.getValue() != null ? row.getValue() : new EvaluationFormValue();
                                if (row.getValue() != null) {
                                    //get previous value and update with new value
                                    val.setIntValue(Integer.parseInt(value));
                                } else {
                                    //create new value object
                                    val.setItemId(row.getItem().getItemId());
                                    val.setCompositeId(row.getPosition() + "_" + row.getItem().getItemId());
                                    val.setValueType("number");
                                    val.setIntValue(Integer.parseInt(value));
                                    val.setFieldName(row.getItem().getFieldName());

                                }

                                // The adapter position given to bind is passed along, not the
                                // row's own position used in the key.
                                listener.onValueChanged(val, position);
                            }
                        }
                    });

                } else {
                    // Non-editable or read-only segments have any click listener removed.
                    textView.setOnClickListener(null);
                }

                sliderContainer.addView(view);
            }

        }
    }

}
