/*
 * Binds a question answered by picking one option from a list: the row shows the title and the
 * label of the option whose value matches the stored int, and a tap opens a separate chooser
 * activity. bind sorts the item's options with FormOptionComparator and compares the stored int,
 * as a decimal string, against each option's value string. It attaches the click only when the
 * form is editable. openOptionChooser packs the options and current choice into a FormQuestion,
 * records the row and position on the host activity, and starts FormOptionChooserActivity for a
 * result with request code 0.
 */
package com.renvelin.android.evaluation.holders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.evaluation.EvaluationActivity;
import com.renvelin.android.evaluation.comparators.FormOptionComparator;
import com.renvelin.android.evaluation.model.EvaluationRow;
import com.renvelin.android.models.EvaluationFormValue;
import com.renvelin.android.models.FormOption;
import com.renvelin.android.ui.form.FormOptionChooserActivity;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.ui.form.model.OptionType;
import com.renvelin.android.ui.form.model.QuestionType;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;

/**
 * represents an entry in the evaluation form - option
 */
public class OptionListHolder extends RecyclerView.ViewHolder {
    Context context;
    TextView titleView;
    TextView labelView;
    EvaluationActivity activity;

    public OptionListHolder(Context context, View v, EvaluationActivity activity) {
        super(v);
        this.context = context;
        titleView = (TextView) v.findViewById(R.id.title);
        labelView = (TextView) v.findViewById(R.id.text);
        this.activity = activity;
    }

    public void bind(final EvaluationRow row, final int position, boolean editable, boolean missing) {
        if (row.getItem() != null && row.getItem().getOptions()!=null) {

            //sort options
            RealmList<FormOption> options = row.getItem().getOptions();
            // The sort runs in place on the item's RealmList, so the index order used for labels
            // below is the comparator's order.
            Collections.sort(options, new FormOptionComparator());

            //get value from row
            EvaluationFormValue value = row.getValue();

            //get value string
            String valueString = "-1";
            if (value!=null && row.getValue().getIntValue()!=null) {
                Integer valueInt = row.getValue().getIntValue();
                valueString = new Integer(valueInt).toString();
            }

            ArrayList<String> labels = new ArrayList<>();

            // Stays -1 when no option value equals the stored one, so no label is shown for
            // an unmatched int.
            int selectionPosition = -1;
            // There is no break, so if several options carry the same value the last match sets
            // the position.
            for (int i=0;i<options.size();i++) {
                FormOption r = options.get(i);
                // Matching is by exact string, e.g. stored 2 matches option value "2" but not
                // "02".
                if(valueString.equals(r.getValue())) {
                    selectionPosition = i;
                }
                labels.add(options.get(i).getLabel());
            }



            //set values for views
            titleView.setText(row.getItem().getTitle());

            if(missing && row.getItem().getRequired() == 1 && (row.getValue() == null || !row.getValue().containsValue())){
                titleView.setTextColor(context.getResources().getColor(R.color.renvelin_red));
            }else{
                titleView.setTextColor(context.getResources().getColor(R.color.renvelin_gray));
            }

            if (row.getValue() != null && row.getValue().getIntValue()!=null && selectionPosition >= 0) {
                labelView.setText(labels.get(selectionPosition));
            } else {
                labelView.setText("");
            }

            // Only editable forms get a click listener here.
            if (editable) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openOptionChooser(row, position);
                    }
                });
            }
        }
    }

    public void openOptionChooser(final EvaluationRow row, int position) {
        EvaluationFormValue value = row.getValue();

        Integer existingValue = null;
        if (value != null) {
            existingValue = row.getValue().getIntValue();
        }

        //find label of the selected option
        String selectedLabel = null;
        // When a value is stored, every option value must parse as an int, or Integer.parseInt
        // throws NumberFormatException here and in the loop below.
        if(existingValue!=null) {
            for(FormOption r : row.getItem().getOptions()) {
                if(Integer.parseInt(r.getValue()) == existingValue){
                    selectedLabel = r.getLabel();
                }
            }
        }


        ArrayList<FormOption2> options = new ArrayList<>();

        //build options from item
        for(FormOption r : row.getItem().getOptions()) {
            // An option is marked selected when its parsed value equals the stored int; with no
            // stored int the short-circuit skips parsing and no option is selected.
            FormOption2 option = new FormOption2(OptionType.DEFAULT, r.getValue(),
                    r.getLabel(), true, true, existingValue != null && Integer.parseInt(r.getValue()) == existingValue);
            options.add(option);
        }


        // The current answer goes in as a one-element list holding the int as a string, or holding
        // null when nothing is stored, along with the matching label or null.
        FormQuestion question = new FormQuestion(QuestionType.LIST, "options",
                context.getResources().getString(R.string.formfield_label_technique),  options,
                new ArrayList<String>(Collections.singletonList(existingValue != null ? Integer.toString(existingValue): null)), selectedLabel, false, true);

        Intent intent = new Intent(activity, FormOptionChooserActivity.class);
        intent.putExtra("formQuestion", question);
        // Row and position are stored on the activity before the chooser starts, since the intent
        // itself carries only the question.
        activity.setCurrentQuestion(row);
        activity.setCurrentPosition(position);
        activity.startActivityForResult(intent, 0);
    }

}
