/*
 * Shows and edits the evaluation's location. Binding resolves a location from the row's own value
 * first and then from the previous location id stored in AppPreferences for the current
 * subscription. If neither gives one and the subscription offers exactly one option, that option
 * is chosen. Whatever location is found in Realm is saved through the listener. Tapping an
 * editable row packs the options into a FormQuestion and opens FormOptionChooserActivity, which
 * returns its result to EvaluationActivity.
 */
package com.renvelin.android.evaluation.holders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvelin.android.R;
import com.renvelin.android.evaluation.EvaluationActivity;
import com.renvelin.android.evaluation.listeners.EvaluationListener;
import com.renvelin.android.evaluation.model.EvaluationRow;
import com.renvelin.android.models.EvaluationFormValue;
import com.renvelin.android.models.Location;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.ui.form.FormOptionChooserActivity;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.ui.form.model.QuestionType;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;

public class LocationViewHolder extends RecyclerView.ViewHolder {

    Context context;
    EvaluationActivity activity;
    Realm realm;

    LinearLayout locationLayout;
    TextView locationTitleView;
    TextView locationTextView;

    LinearLayout countryLayout;
    private String selectedId;

    public LocationViewHolder(Context context, EvaluationActivity activity, View itemView, Realm realm) {
        super(itemView);

        this.context = context;


        this.countryLayout = (LinearLayout)itemView.findViewById(R.id.countryView);

        TextView countryTitleView = (TextView)itemView.findViewById(R.id.countryTitle);
        TextView countryTextView = (TextView)itemView.findViewById(R.id.countryText);

        this.locationLayout = (LinearLayout)itemView.findViewById(R.id.locationView);
        this.locationTitleView = (TextView)itemView.findViewById(R.id.locationTitle);
        this.locationTextView = (TextView)itemView.findViewById(R.id.locationText);

        this.activity = activity;

        this.realm = realm;
    }

    /**
     * Wraps a location in a new form value keyed by the row position and item id, for example
     * "2_15", and hands it to the listener.
     */
    private void saveLocation(EvaluationRow row, EvaluationListener listener, Location location) {
        EvaluationFormValue temp = new EvaluationFormValue();
        temp.setItemId(row.getItem().getItemId());
        temp.setCompositeId(row.getPosition() + "_" + row.getItem().getItemId());
        temp.setValueType("location");
        temp.setFieldName(row.getItem().getFieldName());
        temp.setLocationValue(location);

        listener.saveValue(temp);
    }

    public void bind(final EvaluationRow row, final int position, boolean editable, final EvaluationListener listener, boolean hasErrors) {

        // The country section is hidden on every bind; only the location section is shown.
        this.countryLayout.setVisibility(View.GONE);

        this.locationTitleView.setText(this.context.getResources().getString(R.string.formfield_label_location));

        if (hasErrors && row.getItem().getRequired() == 1 && (row.getValue() == null|| row.getValue().containsValue() == false))
            this.locationTitleView.setTextColor(this.context.getResources().getColor(R.color.renvelin_red));
        else
            this.locationTitleView.setTextColor(this.context.getResources().getColor(R.color.renvelin_gray));


        String locName = "";
        String locId = null;

        int subscriptionId = AppPreferences.getInstance(this.context).getInt("subscription_id");
        // The remembered location id is stored per subscription, for example under
        // "prev_location_id_7" for subscription 7.
        String prevId = AppPreferences.getInstance(this.context).getString("prev_location_id_" + subscriptionId);
        Location selectedLocation = null;

        // The remembered location is looked up only within the current subscription.
        if (prevId != null && selectedId == null) {
            selectedLocation = realm.where(Location.class).equalTo("objectId", prevId).equalTo("subscriptionId", subscriptionId).findFirst();
        }


        // A location already stored on the row takes precedence over the remembered one, both for
        // the displayed name and for the id used below.
        if (row.getValue() != null && row.getValue().getLocationValue() != null) {

            locName = row.getValue().getLocationValue().getLocationName();
        } else if (selectedLocation != null) {
            locName = selectedLocation.getLocationName();
        }


        if (row.getValue() != null && row.getValue().getLocationValue() != null) {
            selectedLocation = row.getValue().getLocationValue();
            locId = selectedLocation.getObjectId();
        } else if (selectedLocation != null) {
            locId = selectedLocation.getObjectId();
        }

        // The chosen id is looked up again in Realm without a subscription filter and, when found,
        // saved on every bind, so a remembered location becomes the row's value.
        Location saveLocation = realm.where(Location.class).equalTo("objectId", locId).findFirst();

        if (saveLocation != null) {
            saveLocation(row, listener, saveLocation);
        }

        ArrayList<FormOption2> formOptions = Location.getFormOptionsForSubscription(subscriptionId, locId);

        // auto populate the location if only one is available
        if (locId == null && formOptions.size() == 1) {
            Location item = realm.where(Location.class).equalTo("objectId", formOptions.get(0).getValue()).equalTo("subscriptionId", subscriptionId).findFirst();

            if (item != null) {
                locName = item.getLocationName();
                locId = item.getObjectId();

                // Options are rebuilt with the newly chosen id so the question carries it as the
                // current selection.
                formOptions = Location.getFormOptionsForSubscription(subscriptionId, locId);

                saveLocation(row, listener, item);
            }
        }


        String fieldName = "location";
        final String fieldTitle = this.context.getResources().getString(R.string.formfield_label_location);

        // The default value list always has one entry, which is null when no location was
        // resolved.
        ArrayList<String> defaultValues = new ArrayList<>(Collections.singletonList(locId));

        final FormQuestion question = new FormQuestion(QuestionType.LOCATION, fieldName, fieldTitle, formOptions, defaultValues, locName, false, true);


        if (editable) {
            this.locationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLocationChooser(row, position, question);
                }
            });
        }

        this.locationTextView.setText(locName);
    }

    /**
     * The row and position are stored on the activity before launch, and the chooser's result
     * comes back to that activity under request code 0.
     */
    public void openLocationChooser(EvaluationRow row, int position, FormQuestion question) {
        final Intent i = new Intent(this.activity, FormOptionChooserActivity.class);

        i.putExtra("formQuestion", question);

        activity.setCurrentQuestion(row);
        activity.setCurrentPosition(position);

        activity.startActivityForResult(i, 0);
    }
}
