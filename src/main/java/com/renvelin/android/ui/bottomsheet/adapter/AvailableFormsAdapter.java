/*
 * Supplies one list row per form description and reuses row views through a holder stored in each
 * view's tag. getView first switches on the form type and then on the module to choose which parts
 * of the form fill the title and subtitle. Legacy forms show a procedure or technique name over
 * its specialisation or discipline. Structure forms show a single title with an empty subtitle.
 */
package com.renvelin.android.ui.bottomsheet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.models.FormDescription;

import java.util.ArrayList;

public class AvailableFormsAdapter extends ArrayAdapter<FormDescription> {

    private final Activity activity;
    private final ArrayList<FormDescription> forms;

    /**
     * forms is the list getView indexes by position, and the superclass gets the same list for its
     * row count.
     */
    public AvailableFormsAdapter(Activity context, ArrayList<FormDescription> values) {
        super(context, R.layout.menu_availableforms_row, values);
        this.activity = context;
        this.forms = values;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // A non-null convertView was inflated by this method earlier, so its tag already holds a
        // ViewHolder.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //noinspection ConstantConditions
            convertView = inflater.inflate(R.layout.menu_availableforms_row, parent, false);
            // The holder is bound once, when the row is inflated, and stored as the tag, so
            // reusing the row needs no new view lookups.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        FormDescription form = forms.get(position);

        // A switch on a String throws NullPointerException when the value is null, so the form
        // type and the module must both be set.
        switch (form.getFormType()) {
            case "legacy":
                switch (form.getModule()) {
                    case "procedures":
                        holder.formTitle.setText(form.getProcedureType().getName());
                        holder.formSubTitle.setText(form.getProcedureSpecialisation().getName());
                        break;

                    case "techniques":
                        holder.formTitle.setText(form.getTechniqueType().getName());
                        holder.formSubTitle.setText(form.getTechniqueDiscipline().getName());
                        break;
                }
                break;
            // Structure forms have no subtitle; research rows show a fixed string rather than
            // data from the form.
            case "structure":
                holder.formSubTitle.setText("");
                switch (form.getModule()) {
                    case "research":
                        holder.formTitle.setText(activity.getResources().getString(R.string.mental_health));
                        break;

                    case "assessments":
                        holder.formTitle.setText(form.getFormCodeType().getName());
                        break;
                }
                break;

        }

        return convertView;
    }

    /**
     * The constructor runs ButterKnife.bind, which fills the two annotated fields from the row's
     * views by id.
     */
    static class ViewHolder {
        @BindView(R.id.lblFormTitle)
        TextView formTitle;
        @BindView(R.id.lblFormSubTitle)
        TextView formSubTitle;

        private ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
