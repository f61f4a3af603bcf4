/*
 * Lets the user add or edit a Procedure through a RecyclerView form, saves it to Realm and pushes
 * it to the server. onCreate looks up a FormDescription and either builds a new Procedure or takes
 * an unmanaged copy of an existing one. Each user action updates that in-memory Procedure, then
 * rebuilds the whole question list from it through ImagingFormItems and hands the list to the
 * adapter. Saving checks three required fields, writes the copy with copyToRealmOrUpdate, pushes
 * it and closes the screen. The Realm opened in onCreate is shared by all callbacks and closed in
 * onDestroy.
 */
package com.renvelin.android.logbook.forms.procedures;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.sync.SyncManager;
import com.renvelin.android.util.DateFormatter;
import com.renvelin.android.util.FormFieldFactory;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.ProcedureSpecialisation;
import com.renvelin.android.models.ProcedureType;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.User;
import com.renvelin.android.retrofit.RenvelinSyncRepository;
import com.renvelin.android.ui.form.FormOptionChooserActivity;
import com.renvelin.android.ui.form.adapter.FormQuestionAdapter;
import com.renvelin.android.ui.form.callbacks.FormQuestionListener;
import com.renvelin.android.ui.form.callbacks.FormStateProvider;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.base.AbstractDateTime;

/**
 * Acts as both the adapter's event listener and its state provider, so the adapter calls back into
 * this activity for every edit and for the isEditable and isValid queries.
 */
public class AnaesthesiaPainClinicFormActivity extends AppCompatActivity implements FormQuestionListener, FormStateProvider {

    /**
     * The bound views are filled by ButterKnife.bind in onCreate and stay null until
     * setContentView and bind have run.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarBlock)
    View toolbarBlock;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.save_button)
    LinearLayout saveButton;

    @BindView(R.id.formList)
    RecyclerView formListView;

    /**
     * Remote id of the FormDescription that drives the form; it is kept across recreation through
     * onSaveInstanceState.
     */
    private String formInfoId;
    /**
     * The working record, either new or an unmanaged copy; it is changed freely and only written
     * to Realm in onRefresh.
     */
    private Procedure procedure;
    /**
     * Rebuilt whole after each change rather than patched, then handed to the adapter.
     */
    private ArrayList<FormQuestion> questions;
    private FormQuestionAdapter formAdapter;
    /**
     * Used on the main thread for lookups and for the save transaction.
     */
    private Realm realm;

    /**
     * Starts null and is only set when a country is chosen in onActivityResult; it is passed into
     * every question rebuild.
     */
    private String countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened before the early-exit checks; onDestroy closes it even when onCreate returns
        // after finish().
        realm = Realm.getDefaultInstance();
        AppPreferences appPreferences = AppPreferences.getInstance(this);
        int subscriptionId = appPreferences.getInt("subscription_id");

        // The user id and id of this subscription are copied into a new Procedure below.
        Subscription subscription = RealmRepository.getInstance().getSubscription(subscriptionId);

        final String objectId;
        // A fresh launch reads the ids from the intent, and a fresh launch without extras closes
        // the screen; after recreation the ids come from the saved bundle.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                finish();
                return;
            }
            formInfoId = extras.getString("formInfo_id");
            objectId = extras.getString("object_id");
        } else {
            formInfoId = savedInstanceState.getString("formInfo_id");
            objectId = savedInstanceState.getString("object_id");
        }

        // Without a form id, or when no FormDescription has that remoteId, the activity finishes
        // before any layout is set.
        if (formInfoId != null) {
            FormDescription formInfo = realm.where(FormDescription.class).equalTo("remoteId", formInfoId).findFirst();
            if(formInfo==null) {
                finish();
                return;
            }
            boolean isEdit;

            if (objectId == null) {
                // Add
                String independencyLevel = ProcedureSpecialisation.getDefaultIndependencyLevel(formInfo.getProcedureSpecialisation());
                // A new record gets a random UUID as objectId, quantity 1, today's date, a UTC
                // creation stamp and the default independency level for the form's specialisation,
                // and it is flagged for update.
                procedure = new Procedure();
                procedure.setObjectId(UUID.randomUUID().toString());
                procedure.setProcedureType(formInfo.getProcedureType().getCode());
                procedure.setIndependencyLevel(independencyLevel);
                procedure.setUserId(subscription.getUserId());
                procedure.setSubscriptionId(subscription.getId());
                procedure.setDate(new Date());
                procedure.setQty(1);
                procedure.setCreateTS(DateFormatter.nowUtc());
                procedure.setFlaggedForUpdate(true);
                isEdit = false;
            } else {
                // Edit
                Procedure editProcedure = realm.where(Procedure.class).equalTo("objectId", objectId).findFirst();

                if (editProcedure != null) {
                    // The copy is unmanaged, so its fields can be changed outside a transaction.
                    // Nothing is stored until save. If no Procedure matches, the screen closes.
                    procedure = realm.copyFromRealm(editProcedure);
                } else {
                    finish();
                    return;
                }
                isEdit = true;
            }

            // Layout and binding happen only once the procedure is ready, so every later callback
            // can rely on procedure being non-null.
            setContentView(R.layout.activity_form_procedure);
            ButterKnife.bind(this);

            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            // The title label key depends on the mode: editformtitle for an existing record,
            // addformtitle for a new one.
            String formTitle;
            if (isEdit) {
                formTitle = ProcedureType.getLabelByKey(formInfo.getProcedureType(), "editformtitle");
            } else {
                formTitle = ProcedureType.getLabelByKey(formInfo.getProcedureType(), "addformtitle");
            }
            toolbarTitle.setText(formTitle);

            // First build of the questions from the current procedure; the same construction is
            // repeated after each change so the list mirrors the procedure.
            questions = new ImagingFormItems(this,
                    formInfoId,
                    procedure,
                    countryCode,
                    this
            ).buildFormItems();
            formAdapter = new FormQuestionAdapter(questions, this);
            formListView.setLayoutManager(new LinearLayoutManager(this));
            formListView.setAdapter(formAdapter);

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The save button reuses onRefresh, which validates, stores and closes.
                    onRefresh();
                }
            });
            // Runs once after the first layout, when the list's scroll range is known. The save
            // button is hidden when the list is taller than its view (isEditable true) and shown
            // otherwise. The questions are then rebuilt, and the listener removes itself.
            formListView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (isEditable()) {
                                saveButton.setVisibility(View.GONE);
                            } else {
                                saveButton.setVisibility(View.VISIBLE);
                            }
                            questions = new ImagingFormItems(AnaesthesiaPainClinicFormActivity.this,
                                    formInfoId,
                                    procedure,
                                    countryCode,
                                    AnaesthesiaPainClinicFormActivity.this
                            ).buildFormItems();
                            formAdapter.setQuestions(questions);
                            formListView.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                    });
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("formInfo_id", formInfoId);
        // The object id is taken from the launching intent, not from the restored bundle.
        outState.putString("object_id", getIntent().getStringExtra("object_id"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate.
        realm.close();
    }

    /**
     * Set to true by a failed save in onRefresh and returned to the adapter through isValid.
     */
    private boolean validationFailed = false;


    @Override
    public boolean isEditable() {
        // True when the list content is taller than the visible RecyclerView, so the list can
        // scroll; for example, a 2400px range in a 1600px view gives true.
        return formListView.computeVerticalScrollRange() > formListView.getHeight();
    }

    @Override
    public boolean isValid() {
        return validationFailed;
    }

    @Override
    public void onToggleOptionClick(FormQuestion question, FormOption2 option) {
        // Walks every question in the adapter and, for the one whose key matches, marks as
        // selected only the option with the chosen value; the clicked question's selected keys
        // become that single value.
        if (question != null && option != null) {
            for (FormQuestion qua : formAdapter.getQuestions()) {
                if (formAdapter.getQuestions() != null && !TextUtils.isEmpty(qua.getKey())) {
                    if (qua.getKey().equals(question.getKey())) {
                        if (qua.getOptions() != null) {
                            // Si existe
                            for (FormOption2 o : qua.getOptions()) {
                                o.setSelected(o.getValue().equals(option.getValue()));
                            }
                        }
                        question.setSelectedKeys(new ArrayList<>(Collections.singletonList(option.getValue())));
                    }
                }
            }
        }
        // Refreshes all rows, even when the question or option is null.
        formAdapter.notifyDataSetChanged();

        if (question != null && option != null) {
            // Only independencylevel and gender are copied into the procedure; other toggle keys
            // only change the selection state.
            switch (question.getKey()) {
                case "independencylevel":
                    procedure.setIndependencyLevel(option.getValue());
                    break;
                case "gender":
                    procedure.setPatientSex(option.getValue());
                    break;
            }
        }
    }

    @Override
    public void onTextChanged(FormQuestion question, String textValue) {
    }

    @Override
    public void onTextAreaChanged(FormQuestion question, String textValue) {
        // Only the remark field is stored, as the procedure comment; its display text is updated
        // to match.
        if (question != null && question.getKey().equals("remark")) {
            question.setDisplayText(textValue);
            procedure.setComment(textValue);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump can intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onListQuestionClick(FormQuestion question) {
        // Disabled questions ignore clicks; enabled ones open the chooser with the question
        // parcelled, and the choice comes back in onActivityResult.
        if (question != null && question.getEnabled()) {
            Intent intent = new Intent(this, FormOptionChooserActivity.class);
            intent.putExtra("formQuestion", question);
            startActivityForResult(intent, 0);
        }

    }

    @Override
    public void onDateClick(final FormQuestion question, FormOption2 option) {

        // The picker starts at today unless the question already shows a date, which is then
        // parsed in day-month-year form.
        org.joda.time.base.AbstractDateTime date = new DateTime(new Date());

        if (!TextUtils.isEmpty(question.getDisplayText())) {
            date = DateFormatter.parseDayMonthYear(question.getDisplayText());
        }

        DatePickerDialog dpd = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based while Joda months are one-based:
                        // picking March gives monthOfYear 2 and LocalDate month 3. The reverse
                        // shift is applied where the dialog is opened.
                        LocalDate localDate = new LocalDate(year, monthOfYear + 1, dayOfMonth);

                        // Only the date and birthdate keys map onto procedure fields; the list is
                        // then rebuilt from the procedure so the row shows the new date.
                        switch (question.getKey()) {
                            case "date":
                                procedure.setDate(localDate.toDate());
                                break;
                            case "birthdate":
                                procedure.setPatientBirthDate(localDate.toDate());
                                break;
                        }
                        questions = new ImagingFormItems(AnaesthesiaPainClinicFormActivity.this,
                                formInfoId,
                                procedure,
                                countryCode,
                                AnaesthesiaPainClinicFormActivity.this
                        ).buildFormItems();
                        formAdapter.setQuestions(questions);
                    }
                }, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        dpd.show();
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; cancelled results and results without a parcelled question
        // change nothing.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            FormQuestion question = null;
            if (bundle != null) {
                question = bundle.getParcelable("formQuestion");
            }
            if (question != null) {
                ArrayList<String> selectedKeys = question.getSelectedValues();
                switch (question.getKey()) {
                    // Both multi-select groups store their selected codes on the procedure under
                    // the question key.
                    case "beeldvorming":
                    case "technischeprestatie-pijnkliniek":
                        procedure.insertOrUpdateFormFieldCodesByGroup(question.getKey(), selectedKeys);
                        break;
                    case "location":
                        // Only the first selected id is used. It is also saved as the previous
                        // location for the subscription, for example under prev_location_id_7 for
                        // subscription 7.
                        String locationId = null;
                        if (!selectedKeys.isEmpty()) {
                            locationId = selectedKeys.get(0);
                        }
                        Location location = realm.where(Location.class).equalTo("objectId", locationId).findFirst();
                        AppPreferences.getInstance(getBaseContext()).putString("prev_location_id_" + procedure.getSubscriptionId(), locationId);
                        procedure.setLocation(location);
                        break;
                    case "country":
                        String countryCode = null;
                        if (!selectedKeys.isEmpty()) {
                            countryCode = selectedKeys.get(0);
                        }
                        // Choosing a country clears location and supervisor, so both must be
                        // picked again; an empty selection keeps the current country.
                        if (countryCode != null) {
                            this.countryCode = countryCode;
                            procedure.setLocation(null);
                            procedure.setSupervisorId(null);

                        }
                        break;
                }
                // Here countryCode is the field again, since the switch-local variable is out of
                // scope.
                questions = new ImagingFormItems(this,
                        formInfoId,
                        procedure,
                        countryCode,
                        this
                ).buildFormItems();
                formAdapter.setQuestions(questions);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back only finishes, so unsaved edits to the procedure copy are dropped.
        finish();
    }

    @Override
    public void onCheckboxChanged(FormQuestion question, boolean isVisible) {

    }

    @Override
    public void onSearchClick(FormQuestion question) {

    }

    @Override
    public void onAddClick(FormQuestion question) {
    }

    @Override
    public void onDeleteClick(FormQuestion question) {
    }

    @Override
    public void onRefresh() {
        // Saving needs an independency level, a date and a location. If any is missing, nothing is
        // stored: the list is rebuilt with validationFailed set and scrolled to the first missing
        // field.
        if (procedure.getIndependencyLevel() == null ||
                procedure.getDate() == null ||
                procedure.getLocation() == null
        ) {
            validationFailed = true;
            questions = new ImagingFormItems(this,
                    formInfoId,
                    procedure,
                    countryCode,
                    this
            ).buildFormItems();
            formAdapter.setQuestions(questions);

            formListView.scrollToPosition(FormFieldFactory.getFirstMissingFieldIndex(procedure, formAdapter));
            return;
        }

        // copyToRealmOrUpdate inserts a new record or overwrites the stored one with the same
        // primary key, so adding and editing share this path.
        realm.executeTransaction(bgRealm -> {
            Procedure obj = bgRealm.copyToRealmOrUpdate(procedure);
        });

        String credentials = User.getCredentials(this);

        // The push uses the stored credentials, and when it completes a sync for the current
        // subscription id is started. The activity closes right away without waiting for the push.
        RenvelinSyncRepository.getInstance(getApplicationContext()).pushProcedure(credentials, procedure.getObjectId(), true, true, new RenvelinSyncRepository.CompletionCallback() {
            @Override
            public void onComplete() {
                AppPreferences appPreferences = AppPreferences.getInstance(getBaseContext());
                int subscriptionId = appPreferences.getInt("subscription_id");
                SyncManager.getInstance().sync(getBaseContext(), subscriptionId);
            }
        });

        onBackPressed();
    }
}
