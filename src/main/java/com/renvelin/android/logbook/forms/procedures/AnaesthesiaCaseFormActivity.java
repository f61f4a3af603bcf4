/*
 * Edits one anaesthesia case as a scrolling list of form questions. The case is either a new
 * Procedure built in onCreate or a detached copy of a stored one. That procedure object is the
 * shared state: every callback writes its answer into it. Option chooser results and date picks
 * then rebuild the whole question list through AnesthesiaFormBuilder from procedure and
 * supervisorId. Toggles and text edits update questions in place. The save button's onRefresh
 * checks required fields, writes the procedure to Realm, pushes it to the server with a sync on
 * completion, and finishes the activity. The Realm opened in onCreate is closed in onDestroy.
 */
package com.renvelin.android.logbook.forms.procedures;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.ProcedureSpecialisation;
import com.renvelin.android.models.ProcedureType;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.User;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinSyncRepository;
import com.renvelin.android.sync.SyncManager;
import com.renvelin.android.ui.form.FormOptionChooserActivity;
import com.renvelin.android.ui.form.adapter.FormQuestionAdapter;
import com.renvelin.android.ui.form.callbacks.FormQuestionListener;
import com.renvelin.android.ui.form.callbacks.FormStateProvider;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.util.DateFormatter;
import com.renvelin.android.util.FormFieldFactory;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.base.AbstractDateTime;

public class AnaesthesiaCaseFormActivity extends AppCompatActivity implements
        FormQuestionListener,
        FormStateProvider {



    @BindView(R.id.formList)
    RecyclerView formListView;
    @BindView(R.id.save_button)
    LinearLayout saveButton;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbarBlock)
    View toolbarBlock;

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    private ArrayList<FormQuestion> questions;
    private FormQuestionAdapter adapter;
    private Realm realm;
    private Procedure procedure;
    private String supervisorId;

    private boolean validationFailed = false;
    private String formInfoId;

    @Override
    public boolean isEditable() {
        // True when the list content is taller than the visible list, meaning the list scrolls; it
        // needs a finished layout to give real heights.
        return formListView.computeVerticalScrollRange() > formListView.getHeight();
    }

    @Override
    public boolean isValid() {
        return validationFailed;
    }

    @Override
    public void onTextAreaChanged(FormQuestion question, String text) {
        // Only the "remark" question is handled; the text goes both into the question's display
        // and into the procedure comment.
        if (question != null && question.getKey().equals("remark")) {
            question.setDisplayText(text);
            procedure.setComment(text);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so its interceptors apply to views this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onListQuestionClick(FormQuestion question) {
        // Disabled questions are ignored. The question travels as a Parcelable extra, and the
        // chooser's result comes back in onActivityResult under the same "formQuestion" key.
        if (question != null && question.getEnabled()) {
            Intent intent = new Intent(this, FormOptionChooserActivity.class);
            intent.putExtra("formQuestion", question);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onDateClick(final FormQuestion question, FormOption2 currentOption) {
        AbstractDateTime date;

        // The current answer is parsed as day-month-year; an empty answer opens the picker on
        // today.
        if (!TextUtils.isEmpty(question.getDisplayText())) {
            date = DateFormatter.parseDayMonthYear(question.getDisplayText());
        } else {
            date = new DateTime(new Date());
        }

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based and LocalDate months one-based: picking March
                // gives month 2, stored as 3. The dialog start value subtracts 1 in the reverse
                // direction.
                LocalDate d = new LocalDate(year, month+1, day);

                // Any other key changes nothing in procedure but still rebuilds the questions.
                switch (question.getKey()) {
                    case "date":
                        procedure.setDate(d.toDate());
                        break;
                    case "birthdate":
                        procedure.setPatientBirthDate(d.toDate());
                        break;
                }

                questions = new AnesthesiaFormBuilder(AnaesthesiaCaseFormActivity.this, formInfoId, procedure, supervisorId, AnaesthesiaCaseFormActivity.this).buildItems();
                adapter.setQuestions(questions);
            }

        }, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        dialog.show();
    }

    @Override
    public void onTextChanged(FormQuestion question, String text) {
        if (question != null) {
            switch (question.getKey()) {
                case ("procedure"):
                    question.setDisplayText(text);
                    // Only the "procedure" key is handled, and the text is passed on at every
                    // change, not only at the end of typing.
                    procedure.addProcedureOtherToProcedureSub(text);
                    break;
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled chooser leaves procedure unchanged.
        if (resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            FormQuestion question = null;

            if (extras != null)
                question = extras.getParcelable("formQuestion");

            if (question != null) {
                // The chosen option values; for single-choice keys only the first one is used.
                ArrayList<String> vals = question.getSelectedValues();
                Location location;
                switch (question.getKey()) {
                    case ("location"):
                        String locationId = null;
                            if (!vals.isEmpty()) {
                                locationId = vals.get(0);
                            }
                        location = realm.where(Location.class).equalTo("objectId", locationId).findFirst();

                        // store the previously selected location to the apppreferences
                        AppPreferences.getInstance(getBaseContext()).putString(
                                "prev_location_id_" + procedure.getSubscriptionId(), locationId
                        );

                        // The location is stored per subscription in preferences, e.g.
                        // subscription 7 uses key "prev_location_id_7".
                        procedure.setLocation(location);
                        break;
                    case ("specialiteit-anesthesie"):
                    case ("typeanesthesie-anesthesie"):
                    case ("luchtweg"):
                    case ("anderetechnieken-anesthesie"):
                    case ("beeldvorming"):
                        // All selected values for these multi-choice groups are stored as codes
                        // under the question key.
                        procedure.insertOrUpdateFormFieldCodesByGroup(question.getKey(), vals);
                        break;
                    case ("country"):
                        // This local shadows the field inside the case; an empty selection leaves
                        // both the field and the procedure untouched.
                        String supervisorId = null;
                        if (!vals.isEmpty()) {
                            supervisorId = vals.get(0);
                        }
                        // A new country clears the chosen location and supervisor
                        if (supervisorId != null) {
                            this.supervisorId = supervisorId;
                            procedure.setLocation(null);
                            procedure.setSupervisorId(null);
                        }
                        break;
                }

                // Runs after any returned question, including unhandled keys, and uses the
                // supervisorId field.
                questions = new AnesthesiaFormBuilder(AnaesthesiaCaseFormActivity.this, formInfoId, procedure, supervisorId, this).buildItems();
                adapter.setQuestions(questions);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without asking, and unsaved edits are lost, because procedure is unmanaged and
        // only reaches Realm in onRefresh.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // --- Initialize Realm ---
        realm = Realm.getDefaultInstance();

        // -- Retrieve the current subscription ---
        int subscriptionId = AppPreferences.getInstance(this).getInt("subscription_id");
        // The subscription is used only when creating a new procedure, for its user and
        // subscription ids.
        Subscription subscription =  RealmRepository.getInstance().getSubscription(subscriptionId);

        String objectId = null;

        // On a first start the ids come from the intent, and missing extras finish at once; after
        // recreation they come from saved state.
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


        // A null formInfoId ends in the finish at the bottom of onCreate.
        if (formInfoId != null) {
            FormDescription formInfo = realm.where(FormDescription.class).equalTo("remoteId", formInfoId).findFirst();
            if (formInfo == null) {
                finish();
                return;
            }

            Boolean isUpdate;
            // No objectId means a new case, with defaults: a random UUID, the form's type code,
            // the specialisation's default independency level, today's date, quantity 1, a UTC
            // creation time and setFlaggedForUpdate(true).
            if (objectId == null) {
                isUpdate = false;
                String defaultIndependencyLevel = ProcedureSpecialisation.getDefaultIndependencyLevel(formInfo.getProcedureSpecialisation());

                procedure = new Procedure();
                procedure.setObjectId(UUID.randomUUID().toString());
                procedure.setProcedureType(formInfo.getProcedureType().getCode());
                procedure.setIndependencyLevel(defaultIndependencyLevel);
                procedure.setUserId(subscription.getUserId());
                procedure.setSubscriptionId(subscription.getId());
                procedure.setDate(new Date());
                procedure.setQty(1);
                procedure.setCreateTS(DateFormatter.nowUtc());
                procedure.setFlaggedForUpdate(true);
            } else {
                isUpdate = true;
                // This local shadows the field. copyFromRealm gives an unmanaged copy, so edits
                // need no transaction and reach the database only on save.
                Procedure procedure = realm.where(Procedure.class).equalTo("objectId", objectId).findFirst();
                if (procedure == null) {
                    finish();
                    return;
                }
                this.procedure = realm.copyFromRealm(procedure);
            }

            // The layout must be set before ButterKnife.bind, which finds the @BindView fields
            // inside it.
            setContentView(R.layout.activity_form_procedure);
            ButterKnife.bind(this);

            this.setSupportActionBar(toolbar);
            if (this.getSupportActionBar() != null) {
                // The built-in title is hidden because toolbarTitle shows the text instead.
                this.getSupportActionBar().setDisplayShowTitleEnabled(false);
                this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            String toolbarTitleText;
            if (isUpdate) {
                toolbarTitleText = ProcedureType.getLabelByKey(formInfo.getProcedureType(), "editformtitle");
            } else {
                toolbarTitleText = ProcedureType.getLabelByKey(formInfo.getProcedureType(), "addformtitle");
            }
            toolbarTitle.setText(toolbarTitleText);

            // supervisorId is still null at this point; only a "country" result sets it.
            questions = new AnesthesiaFormBuilder(this, formInfoId, procedure, supervisorId, this).buildItems();
            adapter = new FormQuestionAdapter(questions, this);
            formListView.setLayoutManager(new LinearLayoutManager(this));
            formListView.setAdapter(adapter);

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });

            // Runs after the first layout, when heights are known, so isEditable can compare
            // content with the viewport; it also rebuilds the questions once.
            formListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // The save button shows only when all questions fit without scrolling.
                    if (isEditable()) {
                        saveButton.setVisibility(View.GONE);
                    } else {
                        saveButton.setVisibility(View.VISIBLE);
                    }

                    questions = new AnesthesiaFormBuilder(AnaesthesiaCaseFormActivity.this, formInfoId, procedure, supervisorId, AnaesthesiaCaseFormActivity.this).buildItems();
                    adapter.setQuestions(questions);

                    // To avoid call this method twice
                    formListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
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
        outState.putString("object_id", getIntent().getStringExtra("object_id"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Realm is opened in onCreate before any early finish, so this close always has an
        // instance to match.
        realm.close();
    }

    /**
     * These FormQuestionListener callbacks have no effect on this form.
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
    public void onDeleteClick(FormQuestion formQuestion) {

    }

    @Override
    public void onToggleOptionClick(final FormQuestion formQuestion, final FormOption2 formOption2) {

        if (formQuestion != null && formOption2 != null) {

            // Finds the adapter question with the same key and marks only the option whose value
            // equals the chosen one. This makes the choice exclusive, and the chosen value is
            // stored as the passed question's selected key list.
            for (FormQuestion question : adapter.getQuestions()) {
                if (adapter.getQuestions() != null) {

                    if (!TextUtils.isEmpty(question.getKey()) && question.getKey().equals(formQuestion.getKey())) {
                        if (question.getOptions() != null) {
                            for (FormOption2 formOption : question.getOptions()) {
                                formOption.setSelected(formOption.getValue().equals(formOption2.getValue()));
                            }
                        }

                        formQuestion.setSelectedKeys(new ArrayList<>(Collections.singletonList(formOption2.getValue())));
                    }
                }
            }
        }

        // Redraws all rows from the options just changed, without rebuilding the questions.
        adapter.notifyDataSetChanged();

        if (formQuestion != null && formOption2 != null) {
            // Writes the chosen value into procedure by key; other keys only change the displayed
            // selection.
            switch (formQuestion.getKey()) {
                case "independencylevel":
                    procedure.setIndependencyLevel(formOption2.getValue());
                    break;
                case "urgentie-anesthesie":
                case "asa_classificatie-anesthesie":
                case "extramuros-anesthesie":
                    procedure.insertOrUpdateFormFieldValuesByGroup(formQuestion.getKey(), formOption2.getValue());
                    break;
                case "gender":
                    procedure.setPatientSex(formOption2.getValue());
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {

        // Independency level, date and location are required. If any is null, the flag is set, the
        // questions are rebuilt and the list scrolls to the first missing field's index, without
        // saving.
        if (procedure.getIndependencyLevel() == null || procedure.getDate() == null || procedure.getLocation() == null) {
            validationFailed = true;
            questions = new AnesthesiaFormBuilder(AnaesthesiaCaseFormActivity.this, formInfoId, procedure, supervisorId, AnaesthesiaCaseFormActivity.this).buildItems();
            adapter.setQuestions(questions);

            formListView.scrollToPosition(FormFieldFactory.getFirstMissingFieldIndex(procedure, adapter));
            return;
        }

        // executeTransaction runs on this thread before the push starts; copyToRealmOrUpdate
        // inserts the procedure or overwrites the stored object with the same primary key.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Procedure saved = realm.copyToRealmOrUpdate(procedure);
            }
        });

        String credentials = User.getCredentials(this);
        // The push gets only the object id, after the local write. On completion it syncs the
        // subscription id read from preferences at that moment.
        RenvelinSyncRepository.getInstance(this.getApplicationContext()).pushProcedure(
                credentials, procedure.getObjectId(), true, true,
                new RenvelinSyncRepository.CompletionCallback() {
                    @Override
                    public void onComplete() {
                        int currentSubscriptionId = AppPreferences.getInstance(getBaseContext()).getInt("subscription_id");
                        SyncManager.getInstance().sync(getBaseContext(), currentSubscriptionId);
                    }
                });

        // The activity finishes right after starting the push, so the callback uses the base
        // context and preferences rather than the activity's fields.
        onBackPressed();
    }
}
