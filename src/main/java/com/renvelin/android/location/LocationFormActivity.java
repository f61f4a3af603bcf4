/*
 * Hosts a form for creating a hospital location. It starts from a form question passed in by the
 * calling screen and keeps a draft Location. Each answer from the option picker updates the draft,
 * and LocationFormBuilder then rebuilds the whole question list from it. The form is rebuilt once
 * more after the first layout, because only then is it known whether the list scrolls. On save it
 * stores the draft in Realm, pushes it for sync, and returns the original question with the new
 * location attached as its only option.
 */
package com.renvelin.android.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.models.Hospital;
import com.renvelin.android.models.HospitalDivision;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.User;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinSyncRepository;
import com.renvelin.android.ui.form.FormOptionChooserActivity;
import com.renvelin.android.ui.form.adapter.FormQuestionAdapter;
import com.renvelin.android.ui.form.callbacks.FormQuestionListener;
import com.renvelin.android.ui.form.callbacks.FormStateProvider;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.ui.form.model.OptionType;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.UUID;

public class LocationFormActivity extends AppCompatActivity implements FormQuestionListener, FormStateProvider {
    @BindView(R.id.save_button)
    LinearLayout saveButton;
    @BindView(R.id.formList)
    RecyclerView formListView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarBlock)
    View toolbarBlock;
    /**
     * Country picked explicitly in the country picker. It stays null until the user picks one. It
     * is then passed to every rebuild so the builder uses it when no hospital decides the country.
     */
    private String countryCode;
    /**
     * Draft being edited. A fresh one with a random UUID is made in every onCreate, and it is only
     * written to Realm in onRefresh.
     */
    private Location location;
    private Realm realm;
    private ArrayList<FormQuestion> formItems;
    private FormQuestionAdapter adapter;
    /**
     * Question that opened this screen. Its options are replaced on save, and it is kept across
     * recreation by onSaveInstanceState.
     */
    private FormQuestion question;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so views inflated here pass through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onListQuestionClick(FormQuestion question) {
        // Taps on disabled questions are ignored. The picker is started with request code 0, and
        // onActivityResult handles every result without checking that code.
        if (question != null && question.getEnabled()) {
            Intent intent = new Intent(this, FormOptionChooserActivity.class);
            intent.putExtra("formQuestion", question);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the draft and the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            FormQuestion formQuestion = null;
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                formQuestion = bundle.getParcelable("formQuestion");
            }

            if (formQuestion != null) {
                String key = formQuestion.getKey();
                ArrayList<String> values = formQuestion.getSelectedValues();

                String value;

                // The keys match those LocationFormBuilder gives its questions: "country",
                // "hospital" and "hospitaldivision".
                switch (key) {
                    case "country":
                        if (!values.isEmpty()) {
                            value = values.get(0);
                        } else {
                            value = null;
                        }

                        // A new country clears the hospital and division. Otherwise the builder
                        // would keep deriving the country from the old hospital and ignore the
                        // pick.
                        if (value != null) {
                            this.countryCode = value;
                            location.setHospital(null);
                            location.setHospitalDivision(null);
                        }
                        break;
                    case "hospital":
                        int hospitalId;
                        if (!values.isEmpty()) {
                            // Selected values are string ids, and an empty selection becomes 0.
                            // findFirst returns null when no Hospital has that id, so the hospital
                            // is cleared.
                            hospitalId = Integer.parseInt(values.get(0));
                        } else {
                            hospitalId = 0;
                        }
                        Hospital hospital = realm.where(Hospital.class)
                                .equalTo("id", hospitalId)
                                .findFirst();

                        location.setHospital(hospital);
                        break;
                    case "hospitaldivision":
                        int hospitalDivisionId;
                        if (!values.isEmpty()) {
                            hospitalDivisionId = Integer.parseInt(values.get(0));
                        } else {
                            hospitalDivisionId = 0;
                        }
                        HospitalDivision hospitalDivision = realm.where(HospitalDivision.class)
                                .equalTo("id", hospitalDivisionId)
                                .findFirst();

                        location.setHospitalDivision(hospitalDivision);
                        break;
                    default:
                        break;
                }


                // The full list is rebuilt so that labels, selected values and the hospital
                // options, which are filtered by country, reflect the change.
                LocationFormBuilder locationFormBuilder = new LocationFormBuilder(this, location, countryCode, this);
                formItems = locationFormBuilder.buildFormItems();

                adapter.setQuestions(formItems);
            }
        }
    }


    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
        int subscriptionId = AppPreferences.getInstance(this).getInt("subscription_id");
        // Subscription id from preferences becomes part of the new draft.
        location = new Location(UUID.randomUUID().toString(), subscriptionId);

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // Without extras there is no question to answer, so the screen closes before any view
            // is set up.
            if (extras == null) {
                finish();
                return;
            } else {
                question = extras.getParcelable("formQuestion");
            }
        } else {
            question = savedInstanceState.getParcelable("formQuestion");
        }

        setContentView(R.layout.activity_form_procedure);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbarTitle.setText(this.getResources().getString(R.string.form_title_location));

        // The first build has no country pick yet, so the country comes from the draft's hospital
        // or the subscription. The list is not yet measured at this point, so isEditable answers
        // from unmeasured sizes.
        LocationFormBuilder locationFormBuilder = new LocationFormBuilder(this, location, null, this);
        formItems = locationFormBuilder.buildFormItems();

        adapter = new FormQuestionAdapter(formItems, this);

        formListView.setLayoutManager(new LinearLayoutManager(this));
        formListView.setAdapter(adapter);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        // Waits for the first layout pass, when the list's heights are real, before deciding where
        // the save control goes.
        formListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // When the list scrolls, the fixed save button is hidden and the builder appends a
                // save BUTTON row to the end of the list instead. Otherwise the fixed button is
                // shown.
                if (isEditable()) {
                    saveButton.setVisibility(View.GONE);
                } else {
                    saveButton.setVisibility(View.VISIBLE);
                }

                LocationFormBuilder locationFormBuilder = new LocationFormBuilder(LocationFormActivity.this, location, countryCode, LocationFormActivity.this);
                formItems = locationFormBuilder.buildFormItems();

                adapter.setQuestions(formItems);

                // Rebuild only once, after the first layout pass
                formListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public boolean isEditable() {
        // True when the content is taller than the visible list. For example, a scroll range of
        // 1800 against a height of 1200 gives true.
        return (formListView.computeVerticalScrollRange() > formListView.getHeight());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the question survives recreation. The draft location is rebuilt fresh in onCreate.
        outState.putParcelable("formQuestion", question);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate.
        realm.close();
    }

    /**
     * This and the following callbacks do nothing. This form's questions are pickers handled by
     * onListQuestionClick.
     */
    @Override
    public void onSearchClick(FormQuestion question) {

    }

    @Override
    public void onAddClick(FormQuestion question) {
    }

    @Override
    public void onCheckboxChanged(FormQuestion question, boolean expanded) {
    }

    @Override
    public void onDeleteClick(FormQuestion question) {
    }

    @Override
    public void onTextChanged(FormQuestion question, String text) {
    }

    @Override
    public void onTextAreaChanged(FormQuestion question, String queryString) {
    }

    @Override
    public void onToggleOptionClick(FormQuestion question, FormOption2 option) {
    }

    @Override
    public void onDateClick(FormQuestion question, FormOption2 option) {
    }

    @Override
    public void onRefresh() {
        // A hospital is required. Without one, a dialog is shown and nothing is saved or returned.
        if (location.getHospital() != null) {
            // copyToRealmOrUpdate inserts the draft or overwrites a stored row with the same
            // primary key. The local write happens before the sync push that refers to it by
            // object id.
            realm.executeTransaction(r -> {
                Location l = realm.copyToRealmOrUpdate(location);
            });

            String credentials = User.getCredentials(this);
            RenvelinSyncRepository.getInstance(getApplicationContext()).pushLocation(credentials, location.getObjectId(), null);

            ArrayList<FormOption2> formOptions = new ArrayList<>();
            // The saved location becomes the single selected LOCATION option, replacing any
            // options the question had.
            formOptions.add(new FormOption2(OptionType.LOCATION, location.getObjectId(), location.getLocationName(), true, true, true));
            question.setOptions(formOptions);

            Intent intent = new Intent();
            intent.putExtra("formQuestion", question);
            // The caller gets the updated question back under the same "formQuestion" key it sent.
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);

            dialog.typeface(
                    "proxima-nova-semibold.ttf", "proxima-nova-regular.ttf");
            dialog.title(this.getResources().getString(R.string.modal_alert_title_save_location_failed));
            dialog.content(this.getResources().getString(R.string.modal_alert_content_save_location_failed));
            dialog.theme(Theme.LIGHT);
            dialog.positiveText(this.getResources().getString(R.string.modal_alert_ok_button));
            dialog.positiveColorRes(R.color.colorPrimary);
            dialog.show();
        }
    }
}
