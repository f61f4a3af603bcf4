/*
 * Binds a question answered by tapping one of a row of segment buttons, one per option, and shows
 * the explanation of the selected option underneath. Each bind clears the container and inflates a
 * fresh radio_item per option in sorted order. The selected segment is styled white on green or
 * blue, the rest grey, with rounded ends on the first and last. An editable supervisionLevel item
 * with no value gets a default of 1 saved through the listener. Taps on an editable, non-read-only
 * item update or create the row's value and report it with onValueChanged and the adapter
 * position.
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
 * represents an entry in the evaluation form - radio option
 */
public class RadioOptionHolder extends RecyclerView.ViewHolder{
    Context context;
    TextView titleView;
    LinearLayout sliderContainer;
    TextView explanationTitle, explanationDescr;
    EvaluationListener listener;

    public RadioOptionHolder(Context context, View v, EvaluationListener listener) {
        super(v);
        this.context = context;
        titleView = (TextView) v.findViewById(R.id.title);
        sliderContainer = (LinearLayout) v.findViewById(R.id.slider_container);
        LinearLayout explanationContainer = (LinearLayout) v.findViewById(R.id.explanation_container);
        explanationTitle = (TextView) v.findViewById(R.id.explanation_title);
        explanationDescr = (TextView) v.findViewById(R.id.explanation_descr);
        this.listener = listener;
    }

    /**
     * green switches the selected segment from the blue drawables to the green ones; missing turns
     * the title red for an empty required item.
     */
    public void bind(final EvaluationRow row, final int position, boolean editable, boolean green, boolean missing) {
        titleView.setText(row.getItem().getTitle());

        if (missing && row.getItem().getRequired() == 1 && (row.getValue() == null || !row.getValue().containsValue())) {
            titleView.setTextColor(context.getResources().getColor(R.color.renvelin_red));
        } else {
            titleView.setTextColor(context.getResources().getColor(R.color.renvelin_gray));
        }

        final LayoutInflater inflater = LayoutInflater.from(context);

        // Views from the previous bind are removed first, since this holder may be recycled for a
        // row with a different number of options.
        sliderContainer.removeAllViews();

        if (row.getItem().getOptions() != null) {
            //sort options
            final RealmList<FormOption> options = row.getItem().getOptions();
            // The sort runs in place on the item's RealmList, so the index i used below for labels
            // and shapes follows the comparator's order.
            Collections.sort(options, new FormOptionComparator());
            //get value from row
            EvaluationFormValue value = row.getValue();

            //get value string
            String valueString = "-1";
            // The stored int becomes a decimal string to compare with option values; "-1" is used
            // when there is none.
            if (value != null && row.getValue().getIntValue()!=null) {
                Integer valueInt = row.getValue().getIntValue();
                valueString = new Integer(valueInt).toString();
            }

            // The field name must be non-null here. For supervisionLevel with no stored value in
            // an editable form, a value of 1 is saved at once and used as the selection, so the
            // option valued "1" shows selected on first display.
            if (row.getItem().getFieldName().equals("supervisionLevel") && row.getValue() == null && editable) {
                EvaluationFormValue val = new EvaluationFormValue();
                val.setItemId(row.getItem().getItemId());
                val.setCompositeId(row.getPosition() + "_" + row.getItem().getItemId());
                val.setValueType("number");
                val.setIntValue(1);
                val.setFieldName(row.getItem().getFieldName());
                listener.saveValue(val);
                valueString = val.getIntValue().toString();
            }

            com.renvelin.android.models.FormOption selectedOption = null;
            //build option views
            for (int i=0;i<options.size();i++) {
                com.renvelin.android.models.FormOption r = options.get(i);
                // Several options with the same value would all render selected, and the last of
                // them becomes the source of the explanation.
                boolean selected = valueString.equals(r.getValue());

                final View view = inflater.inflate(R.layout.radio_item, sliderContainer, false);
                AppCompatTextView textView = view.findViewById(R.id.item);
                textView.setText(row.getItem().getOptions().get(i).getLabel());
                if(selected) {
                    selectedOption = options.get(i);
                    textView.setTextColor(context.getResources().getColor(android.R.color.white));
                    // Index picks the shape: 0 gets the left-rounded drawable, the last index the
                    // right-rounded one, and others the plain rounded one. For example, three
                    // options with index 2 selected on a green form use green_rounded_right. A
                    // single option takes the left shape.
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
                    // The loop index is copied to a final local so each click listener reads the
                    // option it was built for.
                    final int finalI = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String value = options.get(finalI).getValue();
                            if (value != null) {
                                // An existing value object is updated in place with the new int.
                                // Otherwise a new one is built with the row's composite key, type
                                // "number" and the field name; e.g. row position 2 and item id 9
                                // give "2_9".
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

                                // Unlike the default above, taps go through onValueChanged with
                                // the adapter position rather than through saveValue.
                                listener.onValueChanged(val, position);
                            }
                        }
                    });

                } else {
                    // Clearing the listener keeps read-only or non-editable segments from reacting
                    // to taps after recycling.
                    textView.setOnClickListener(null);
                }

                sliderContainer.addView(view);
            }
            // The selected option's tooltip is dereferenced directly, so any option that can be
            // selected must have one; with no selection the description view is hidden.
            if (selectedOption!=null) {
                explanationDescr.setVisibility(View.VISIBLE);
                explanationTitle.setText(selectedOption.getFormOptionToolTip().getTitle());
                explanationDescr.setText(selectedOption.getFormOptionToolTip().getDescription());
            } else {
                explanationDescr.setVisibility(View.GONE);
            }

        }
    }
}
