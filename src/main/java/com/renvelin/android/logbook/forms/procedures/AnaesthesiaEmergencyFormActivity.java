/*
 * Edits one emergency-medicine anaesthesia procedure as a scrollable list of questions and saves
 * it to Realm and the sync server. onCreate loads the form description and either a detached copy
 * of a stored procedure or a new one with defaults, then builds the questions from that procedure.
 * Adapter callbacks and chooser results write each answer into the procedure, and several of them
 * then rebuild the whole question list from it. The procedure object is the shared state between
 * all callbacks, and the Realm instance opened in onCreate is closed in onDestroy.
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

public class AnaesthesiaEmergencyFormActivity extends AppCompatActivity implements FormQuestionListener, FormStateProvider {

    @BindView(R.id.toolbarBlock)
    View toolbarBlock;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.formList)
    RecyclerView formListView;
    @BindView(R.id.save_button)
    LinearLayout saveButton;

    /**
     * Remote id of the FormDescription being filled in, read from the intent or the saved state
     * and passed to every form builder.
     */
    private String formId;
    /**
     * Unmanaged object, either copied out of Realm or newly created, so setters run without a
     * transaction; only onRefresh writes it back.
     */
    private Procedure procedure;

    private ArrayList<FormQuestion> questions;

    private FormQuestionAdapter adapter;
    private Realm realm;
    /**
     * Country id picked in the chooser, null until one is chosen, and handed to every builder
     * call.
     */
    private String locationText;
    private boolean valid = false;

    // True when the form list is taller than the visible area
    @Override
    public boolean isEditable() {
        return formListView.computeVerticalScrollRange() > formListView.getHeight();
    }

    /**
     * Stays false until a save attempt in onRefresh finds a required value missing, then stays
     * true for the life of the activity.
     */
    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void onListQuestionClick(FormQuestion question) {
        // Only enabled questions open the chooser; its answer arrives in onActivityResult, which
        // does not check the request code 0.
        if (question != null && question.getEnabled()) {
            Intent options = new Intent(this, FormOptionChooserActivity.class);
            options.putExtra("formQuestion", question);
            startActivityForResult(options, 0);
        }
    }

    @Override
    public void onToggleOptionClick(FormQuestion question, FormOption2 option) {
        if (question != null && option != null) {
            // Makes a toggle single-choice: with options A, B and C and B tapped, only B ends
            // selected and the question's selected keys become [B].
            for (FormQuestion q : adapter.getQuestions()) {
                if (adapter.getQuestions() != null) {
                    if (TextUtils.isEmpty(q.getKey())) {
                        continue;
                    }
                    if (q.getKey().equals(question.getKey())) {
                        if (q.getOptions() != null) {
                            for (FormOption2 o : q.getOptions()) {
                                o.setSelected(o.getValue().equals(option.getValue()));
                            }
                        }
                        question.setSelectedKeys(new ArrayList<>(Collections.singletonList(option.getValue())));
                    }
                }
            }
        }
        // The list is only redrawn here, not rebuilt from the procedure.
        adapter.notifyDataSetChanged();
        if (question != null && option != null) {
            // Only these two keys are copied into the procedure; other toggles change the display
            // alone.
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
    public void onDateClick(FormQuestion question, FormOption2 option) {
        AbstractDateTime start;
        // An existing answer is parsed as day-month-year to start the picker there; with no answer
        // it opens on today.
        if (!TextUtils.isEmpty(question.getDisplayText())) {
            start = DateFormatter.parseDayMonthYear(question.getDisplayText());
        } else {
            start = new DateTime (new Date());
        }

        // The picker counts months from zero and Joda from one: a start in March (3) is passed as
        // 2, and a picked month 2 becomes month 3 again when the LocalDate is built.
        DatePickerDialog dialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        LocalDate ld = new LocalDate(year, month + 1, dayOfMonth);

                        switch (question.getKey()) {
                            case "date":
                                procedure.setDate(ld.toDate());
                                break;
                            case "birthdate":
                                procedure.setPatientBirthDate(ld.toDate());
                                break;
                        }


                        // Rebuilding from the procedure makes the date question show the newly set
                        // date.
                        questions = new PathologyFormBuilder(AnaesthesiaEmergencyFormActivity.this, formId, procedure, locationText, AnaesthesiaEmergencyFormActivity.this).buildItems();
                        adapter.setQuestions(questions);
                    }

                }, start.getYear(), start.getMonthOfYear() - 1, start.getDayOfMonth());

        dialog.show();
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
        // Saving needs an independency level, a date and a location, as in the sibling forms.
        if (procedure.getIndependencyLevel() != null && procedure.getDate() != null && procedure.getLocation() != null) {
            // Inserts the procedure, or overwrites the stored one with the same primary key when
            // editing.
            realm.executeTransaction(realm -> realm.copyToRealmOrUpdate(procedure));
            // The push gets the procedure's objectId; its completion callback starts a full sync
            // for the subscription id kept in preferences.
            RenvelinSyncRepository.getInstance(getApplicationContext()).pushProcedure(User.getCredentials(this), procedure.getObjectId(), true, true,
                    () -> SyncManager.getInstance().sync(getBaseContext(), AppPreferences.getInstance(getBaseContext()).getInt("subscription_id")));
            // Closes the form right after starting the push, without waiting for its callback.
            onBackPressed();
        } else {
            // Rebuilding after setting the flag lets the questions reflect the failed save
            // attempt, and the list scrolls to the first field FormFieldFactory reports as
            // missing.
            valid = true;
            questions = new PathologyFormBuilder(this, formId, procedure, locationText, this).buildItems();
            adapter.setQuestions(questions);
            formListView.scrollToPosition(FormFieldFactory.getFirstMissingFieldIndex(procedure, adapter));
        }
    }

    @Override
    public void onCheckboxChanged(FormQuestion question, boolean expanded) {

    }

    @Override
    public void onTextAreaChanged(FormQuestion question, String newText) {
        if (question != null) {
            // Only the remark text area is handled; the question's text is updated in place and
            // the list is not rebuilt.
            if (question.getKey().equals("remark")) {
                question.setDisplayText(newText);
                procedure.setComment(newText);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with ViewPump so view inflation in this activity passes through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onTextChanged(FormQuestion question, String newOtherText) {

        if (question != null) {
            switch (question.getKey()) {
                // Runs on every text change, handing the full current text to the procedure each
                // time.
                case "pathology":
                    question.setDisplayText(newOtherText);
                    procedure.addProcedureOtherToProcedureSub(newOtherText);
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
        if (resultCode == RESULT_OK) {
            FormQuestion q = null;
            Bundle extras = data.getExtras();
            if (extras != null) {
                q = extras.getParcelable("formQuestion");
            }
            if (q != null) {
                ArrayList<String> selection = q.getSelectedValues();
                // Maps the chooser key to a small code first; an unknown key keeps -1, matches no
                // case, leaves the procedure unchanged, but the list is still rebuilt below.
                int code = -1;
                switch (q.getKey()) {
                    case "type-urgentiegeneeskunde":
                        code = 0;
                        break;
                    case "anderetechnieken-urgentiegeneeskunde":
                        code = 1;
                        break;
                    case "luchtweg":
                        code = 2;
                        break;
                    case "beeldvorming":
                        code = 3;
                        break;
                    case "typeanesthesie-urgentiegeneeskunde":
                        code = 4;
                        break;
                    case "location":
                        code = 5;
                        break;
                    case "country":
                        code = 6;
                        break;
                }
                switch (code) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        // Multi-choice groups are stored by their key, e.g. a "luchtweg" answer
                        // gives code 2 and replaces that group's field codes with the selection.
                        procedure.insertOrUpdateFormFieldCodesByGroup(q.getKey(), selection);
                        break;
                    case 5:
                        String key = null;
                        // An empty selection leaves the key null for the query below.
                        if (!selection.isEmpty()) {
                            key = selection.get(0);
                        }
                        Location location = realm.where(Location.class).equalTo("objectId", key).findFirst();
                        // Remembers the chosen location per subscription, e.g. subscription 12
                        // stores it under "prev_location_id_12".
                        AppPreferences.getInstance(getBaseContext()).putString("prev_location_id_" + procedure.getSubscriptionId(), key);
                        procedure.setLocation(location);
                        break;
                    case 6: {
                        String countryId = null;
                        if (!selection.isEmpty()) {
                            countryId = selection.get(0);
                        }
                        // A country is applied only when one was chosen; clearing the location
                        // means onRefresh will not save until a location is picked again.
                        if (countryId != null) {
                            this.locationText = countryId;
                            procedure.setLocation(null);
                            procedure.setSupervisorId(null);
                        }
                        break;
                    }
                }
                // Rebuilds so the questions show the new answers and any choices that depend on
                // the chosen country.
                questions = new PathologyFormBuilder(AnaesthesiaEmergencyFormActivity.this, formId, procedure, locationText, AnaesthesiaEmergencyFormActivity.this).buildItems();
                adapter.setQuestions(questions);
            }
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened before any early finish below, so onDestroy always has an instance to close.
        this.realm = Realm.getDefaultInstance();

        int subscriptionId = AppPreferences.getInstance(this).getInt("subscription_id");
        Subscription subscription = RealmRepository.getInstance().getSubscription(subscriptionId);

        String objectId;
        // A fresh start reads the ids from the launching intent, finishing if there are none; a
        // recreated activity reads them from the saved state.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                finish();
                return;
            } else {
                formId = extras.getString("formInfo_id");
                objectId = extras.getString("object_id");
            }
        } else {
            formId = savedInstanceState.getString("formInfo_id");
            objectId = savedInstanceState.getString("object_id");
        }

        if (formId != null) {
            FormDescription formDescription = realm.where(FormDescription.class).equalTo("remoteId", formId).findFirst();

            // An unknown form id cannot be built into questions, so the activity closes.
            if (formDescription == null) {
                finish();
                return;
            }

            boolean editing = false;
            if (objectId != null) {
                final Procedure p = realm.where(Procedure.class).equalTo("objectId", objectId).findFirst();
                if (p != null) {
                    // A detached copy, so edits do not touch the stored record until onRefresh
                    // writes it back.
                    procedure = realm.copyFromRealm(p);
                } else {
                    finish();
                    return;
                }
                editing = true;
            } else {
                // A new procedure gets a random UUID, today's date, quantity 1, the
                // specialisation's default independency level and a pending-update flag.
                String independencyLevel = ProcedureSpecialisation.getDefaultIndependencyLevel(formDescription.getProcedureSpecialisation());
                procedure = new Procedure();
                procedure.setObjectId(UUID.randomUUID().toString());
                procedure.setProcedureType(formDescription.getProcedureType().getCode());
                procedure.setIndependencyLevel(independencyLevel);
                procedure.setUserId(subscription.getUserId());
                procedure.setSubscriptionId(subscription.getId());
                procedure.setDate(new Date());
                procedure.setQty(1);
                procedure.setCreateTS(DateFormatter.nowUtc());
                procedure.setFlaggedForUpdate(true);

            }

            setContentView(R.layout.activity_form_procedure);
            // Must follow setContentView, since binding looks the views up in the inflated layout.
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            String title = "";
            if (!editing) {
                // The toolbar title comes from the procedure type's labels, chosen by whether a
                // stored procedure is being edited.
                title = ProcedureType.getLabelByKey(formDescription.getProcedureType(), "addformtitle");
            } else {
                title = ProcedureType.getLabelByKey(formDescription.getProcedureType(), "editformtitle");
            }
            toolbarTitle.setText(title);

            questions = new PathologyFormBuilder(this, formId, procedure, locationText, this).buildItems();

            adapter = new FormQuestionAdapter(questions, this);
            formListView.setLayoutManager(new LinearLayoutManager(this));
            formListView.setAdapter(adapter);

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRefresh();
                }
            });
            // Runs once, after the first layout, when the list's scroll range and height are
            // known: the save button shows only when the whole list fits on screen, the questions
            // are rebuilt, and the listener then removes itself.
            formListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    if (isEditable()) {
                        saveButton.setVisibility(View.GONE);
                    } else {
                        saveButton.setVisibility(View.VISIBLE);
                    }

                    questions = new PathologyFormBuilder(AnaesthesiaEmergencyFormActivity.this, formId, procedure, locationText, AnaesthesiaEmergencyFormActivity.this).buildItems();
                    adapter.setQuestions(questions);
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
        outState.putString("formInfo_id", formId);
        // The object id is taken from the launching intent, not from the procedure.
        outState.putString("object_id", getIntent().getStringExtra("object_id"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate.
        this.realm.close();
    }
}
