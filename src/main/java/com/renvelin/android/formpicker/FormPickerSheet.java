/*
 * Shows a bottom sheet that lists the forms available to the subscription id kept in preferences
 * and opens the form that is tapped. onCreateView loads the forms, keeps the results in a field
 * and copies them into a list for the adapter. The click listener passes the row position to
 * openForm, which looks up the same results by that index. Legacy forms start their own activity
 * class, research-module structure forms start the mental health flow, and other structure forms
 * start EvaluationActivity with the form code.
 */
package com.renvelin.android.formpicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renvelin.android.evaluation.EvaluationActivity;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.ui.bottomsheet.adapter.AvailableFormsAdapter;
import com.renvelin.android.util.MentalHealthNavigator;

import io.realm.RealmResults;

import java.util.ArrayList;

public class FormPickerSheet extends BottomSheetDialogFragment {

    /**
     * Kept so a clicked row position can be mapped back to its form; set in onCreateView.
     */
    private RealmResults<FormDescription> forms;

    public static FormPickerSheet newInstance(){
        return new FormPickerSheet();
    }

    private class FormItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            openForm(position);
        }
    }

    public void openForm(int position) {
        // Positions match because the adapter's list is filled from these results in the same
        // order.
        FormDescription form = forms.get(position);
        if(form != null) {
            // Forms of any other type do nothing and leave the sheet open.
            if(form.getFormType().equals("legacy")) {
                Class formClass = form.getLegacyFormClassByFormRef(form);
                // Without a matching activity class nothing starts and the sheet stays open.
                if(formClass != null) {
                    Intent intent = new Intent(getContext(), formClass);
                    intent.putExtra("formInfo_id", form.getRemoteId());
                    // The String cast picks the String overload of putExtra, storing an explicit
                    // null object id.
                    intent.putExtra("object_id", (String) null);
                    getContext().startActivity(intent);
                    dismiss();
                }
            } else if(form.getFormType().equals("structure")) {
                if(form.getModule().equals("research")) {
                    // The sheet is closed before the flow starts; the other branches close it
                    // after starting their activity.
                    dismiss();
                    Subscription sub = MentalHealthNavigator.getMentalHealthSubscription(getContext());
                    MentalHealthNavigator.startMentalHealthFlow(
                            getActivity(),
                            getContext(),
                            sub.getId(),
                            false,
                            false,
                            false
                    );
                } else {
                    Intent intent = new Intent(getContext(), EvaluationActivity.class);
                    // EvaluationActivity receives only the form's code, under "form_code".
                    intent.putExtra("form_code", form.getFormCodeType().getCode());
                    startActivity(intent);
                    dismiss();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the dialog places the returned view itself.
        View view = inflater.inflate(com.renvelin.android.R.layout.menu_availableforms_sheet, container, false);

        int subscriptionId = AppPreferences.getInstance(this.getContext()).getInt("subscription_id");
        forms = FormDescription.getFormsForSubscription(this.getContext(),subscriptionId);
        ArrayList<FormDescription> formList = new ArrayList<>();
        // When no results are returned the list is simply shown empty.
        if(forms!=null){
            formList.addAll(forms);
        }
        ListView listForms = (ListView)view.findViewById(com.renvelin.android.R.id.listAvailableForms);
        listForms.setAdapter(new AvailableFormsAdapter(getActivity(), formList));
        listForms.setOnItemClickListener(new FormItemClickListener());


        return view;
    }

}
