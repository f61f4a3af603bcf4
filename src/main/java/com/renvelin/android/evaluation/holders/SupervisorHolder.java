/*
 * Binds a question whose answer is a supervisor: the row shows the title and the stored
 * supervisor's name, and in an editable form a tap opens a chooser. openSupervisorChooser reads
 * the current supervisor's name and remote id and gets options from
 * Supervisor.getFormOptionsForLocation for the given location's object id. It wraps them in a
 * FormQuestion of type SUPERVISOR and records the row and position on the host activity. It then
 * starts FormOptionChooserActivity for a result with request code 0.
 */
package com.renvelin.android.evaluation.holders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.evaluation.EvaluationActivity;
import com.renvelin.android.evaluation.model.EvaluationRow;
import com.renvelin.android.models.EvaluationFormValue;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.Supervisor;
import com.renvelin.android.ui.form.FormOptionChooserActivity;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.ui.form.model.QuestionType;

import java.util.ArrayList;
import java.util.Collections;

/**
 * represents an entry in the evaluation form - supervisor
 */
public class SupervisorHolder extends RecyclerView.ViewHolder {

    Context context;
    TextView titleView;
    TextView supervisorView;
    EvaluationActivity activity;

    public SupervisorHolder(Context context, View v, EvaluationActivity activity) {
        super(v);
        this.context = context;
        titleView = (TextView) v.findViewById(R.id.title);
        supervisorView = (TextView) v.findViewById(R.id.text);
        this.activity = activity;
    }

    public void bind(final EvaluationRow row, final int position, boolean editable,
                     final Location location, boolean missing) {

        titleView.setText(row.getItem().getTitle());

        // Red only when missing is flagged, the item is required (required == 1), and there is no
        // value or its containsValue is false.
        if (missing && row.getItem().getRequired() == 1 && (row.getValue() == null || !row.getValue().containsValue())) {
            titleView.setTextColor(context.getResources().getColor(R.color.renvelin_red));
        } else {
            titleView.setTextColor(context.getResources().getColor(R.color.renvelin_gray));
        }


        // Both a missing value object and a value without a supervisor leave the name blank.
        if (row.getValue() != null) {
            Supervisor sup = row.getValue().getSupervisorValue();
            if (sup != null) {
                supervisorView.setText(row.getValue().getSupervisorValue().getName());
            } else{
                supervisorView.setText("");
            }
        } else {
            supervisorView.setText("");
        }

        // A non-editable bind clears the listener, so a recycled view no longer opens the chooser.
        if (editable) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSupervisorChooser(row, position, location);
                }
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }

    public void openSupervisorChooser(final EvaluationRow row, final int position, Location location) {
        EvaluationFormValue value = row.getValue();

        Supervisor supervisorValue = null;
        if (value != null) {
            supervisorValue = row.getValue().getSupervisorValue();
        }

        // With no supervisor the label passed on is an empty string, while the remote id stays
        // null.
        String supervisorName = "";
        if (supervisorValue != null) {
            supervisorName = supervisorValue.getName();
        }
        String supervisorRemoteId = null;
        if (supervisorValue != null) {
            supervisorRemoteId = supervisorValue.getRemoteId();
        }

        // A null location gives an empty option list with no lookup; otherwise the location's
        // object id is passed together with the current remote id, or null.
        ArrayList<FormOption2> options = location == null?new ArrayList<>():
                Supervisor.getFormOptionsForLocation(location.getObjectId(), supervisorValue != null ? supervisorValue.getRemoteId() : null);

        // The selected list always has exactly one element: the current remote id, or null.
        FormQuestion question = new FormQuestion(QuestionType.SUPERVISOR, "supervisor",
                context.getResources().getString(R.string.formfield_label_supervisor),  options,
                new ArrayList<String>(Collections.singletonList(supervisorRemoteId)), supervisorName, false, true);

        Intent intent = new Intent(activity, FormOptionChooserActivity.class);
        intent.putExtra("formQuestion", question);
        // Unlike the option list chooser, this launch adds the showSearch extra set to true.
        intent.putExtra("showSearch", true);
        // Row and position are recorded on the activity before the launch, since the intent
        // carries only the question and the flag.
        activity.setCurrentQuestion(row);
        activity.setCurrentPosition(position);
        activity.startActivityForResult(intent, 0);
    }
}
