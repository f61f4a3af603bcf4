/*
 * Runs a screen where the user creates or edits one procedure record as a scrolling list of form
 * questions, then stores it in Realm and pushes it to the server. onCreate loads either a new
 * Procedure filled with defaults or a detached copy of a stored one, and builds the questions from
 * it with ProcedureFormFieldBuilder into a FormQuestionAdapter. Adapter callbacks and results from
 * the chooser and search screens write into that procedure, and most of them then rebuild the
 * whole question list from it. onRefresh checks three required fields and either marks the form
 * for error display or saves, pushes and closes. Merlin network callbacks, bound between onResume
 * and onPause, show or hide a no-internet banner.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.ProcedureCategory;
import com.renvelin.android.models.ProcedureName;
import com.renvelin.android.models.ProcedureSpecialisation;
import com.renvelin.android.models.ProcedureSub;
import com.renvelin.android.models.ProcedureType;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.User;
import com.renvelin.android.retrofit.RenvelinSyncRepository;
import com.renvelin.android.search.SearchActivity;
import com.renvelin.android.ui.form.FormOptionChooserActivity;
import com.renvelin.android.ui.form.adapter.FormQuestionAdapter;
import com.renvelin.android.ui.form.callbacks.FormQuestionListener;
import com.renvelin.android.ui.form.callbacks.FormStateProvider;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.sync.SyncManager;
import com.renvelin.android.util.DateFormatter;
import com.renvelin.android.util.FormFieldFactory;
import com.renvelin.android.util.ProcedureFormHelper;
import com.novoda.merlin.Bindable;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Disconnectable;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.NetworkStatus;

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
 * Serves as the adapter's question listener and state provider and as its own Merlin listener, so
 * the procedure field is the single place where user input ends up.
 */
public class ProcedureFormActivity extends AppCompatActivity implements Connectable, Bindable, Disconnectable, FormQuestionListener, FormStateProvider {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarBlock)
    View toolbarBlock;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.notificationNoInternet)
    RelativeLayout notificationNoInternet;
    @BindView(R.id.save_button)
    LinearLayout saveButton;
    @BindView(R.id.formList)
    RecyclerView formListView;
    /**
     * Remote id of the FormDescription that defines this form, taken from the intent or from saved
     * state.
     */
    private String formInfoId;
    /**
     * Starts as null and only changes when a country is picked in the chooser; every rebuild of
     * the question list passes it along.
     */
    private String countryId;
    private ArrayList<FormQuestion> formItems;
    private FormQuestionAdapter formAdapter;
    /**
     * Unmanaged working copy: either a new object or the result of copyFromRealm, so edits need no
     * Realm transaction until onRefresh saves it.
     */
    private Procedure procedure;
    /**
     * Opened in onCreate and closed in onDestroy.
     */
    private Realm realm;
    /**
     * This is only ever switched to true, in onListQuestionClick, and stays true for the life of the
     * activity.
     */
    private boolean itemSelected = false;
    /**
     * Set to true only when onRefresh finds a required field empty, and exposed through isValid().
     */
    private boolean saveAttempted = false;

    private Merlin merlin;

    /**
     * Enables connect, disconnect and bind callbacks; the instance is built in onCreate, but
     * listeners are only registered and bound in onResume.
     */
    protected Merlin createMerlin() {
        MerlinBuilder builder = new Merlin.Builder();
        builder.withConnectableCallbacks();
        builder.withDisconnectableCallbacks();
        builder.withBindableCallbacks();
        return builder.build(this);
    }

    @Override
    public boolean isEditable() {
        // True when the list's content is taller than its viewport, so the list scrolls; for
        // example a range of 2400 px against a height of 1800 px gives true, and the first-layout
        // listener then hides the save button.
        if (formListView.computeVerticalScrollRange() > formListView.getHeight()) {
            return true;
        }
        return false;
    }

    protected void bindNetworkCallback(Bindable networkCallback) {
        merlin.registerBindable(networkCallback);
    }

    protected void bindConnectable(Connectable connectable) {
        merlin.registerConnectable(connectable);
    }

    /**
     * Registers the callback as a Disconnectable listener.
     */
    protected void bindBindable(Disconnectable bindable) {
        merlin.registerDisconnectable(bindable);
    }

    @Override
    public boolean isValid() {
        return saveAttempted;
    }

    @Override
    public void onDisconnect() {
        // Posted to the UI thread so the banner's visibility can be changed whichever thread
        // delivers the callback.
        runOnUiThread(() -> {
            notificationNoInternet.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onConnect() {
        runOnUiThread(() -> {
            notificationNoInternet.setVisibility(View.GONE);
        });
    }

    @Override
    public void onDateClick(final FormQuestion question, FormOption2 option) {
        AbstractDateTime birthDateTime = null;

        // Seeds the picker with the date already shown in the question, or with today when nothing
        // is shown yet.
        if (!TextUtils.isEmpty(question.getDisplayText())) {
            birthDateTime = DateFormatter.parseDayMonthYear(question.getDisplayText());
        } else {
            birthDateTime = new DateTime(new Date());
        }

        DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months run from 0 and Joda months from 1: a pick of 15 March arrives
                // as month 2 and is stored as month 3, and the -1 on the dialog's start value does
                // the reverse.
                LocalDate localDate = new LocalDate(year, month + 1, day);
                // Only the "date" question updates the procedure; a date picked for any other key
                // is dropped.
                if (question.getKey().equals("date")) {
                    procedure.setDate(localDate.toDate());
                    formItems = new ProcedureFormFieldBuilder(ProcedureFormActivity.this, formInfoId, procedure, itemSelected, countryId, ProcedureFormActivity.this).buildFields();
                    formAdapter.setQuestions(formItems);
                }
            }
        };

        new DatePickerDialog(ProcedureFormActivity.this, datePickerListener, birthDateTime.getYear(), birthDateTime.getMonthOfYear() - 1, birthDateTime.getDayOfMonth()).show();
    }

    @Override
    public void onTextAreaChanged(FormQuestion question, String inputText) {
        // Only the "remark" key is stored; the question's text is updated in place and the list is
        // not rebuilt.
        if (question != null && question.getKey().equals("remark")) {
            question.setDisplayText(inputText);
            procedure.setComment(inputText);
        }
    }

    @Override
    public void onTextChanged(FormQuestion question, String inputText) {
        if (question != null) {
            switch (question.getKey()) {
                // The display text is kept even when parsing fails, so input such as "" or "1a" is
                // shown but qty keeps its previous value.
                case "number":
                    question.setDisplayText(inputText);
                    try {
                        procedure.setQty(Integer.parseInt(inputText));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                case "other":
                    question.setDisplayText(inputText);
                    // Free text is written into the procedure's sub-procedure entry rather than a
                    // top-level field.
                    procedure.addProcedureOtherToProcedureSub(inputText);
                    break;
                case "patientnumber":
                    question.setDisplayText(inputText);
                    procedure.setPatientNumber(inputText);
                    break;
                case "age":
                    question.setDisplayText(inputText);
                    procedure.setPatientAge(inputText);
                    break;

            }
        }
    }

    @Override
    public void onSearchClick(FormQuestion question) {
        if (question != null) {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("procedure_specialisation_id", procedure.getProcedureSpecialisationId());
            intent.putExtra("subprocedure_index", question.getSequence());
            // Request code 14 routes the result to the search branch of onActivityResult; the
            // question's sequence tells it which sub-procedure to fill.
            startActivityForResult(intent, 14);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onAddClick(FormQuestion question) {
        // A new empty sub-procedure row is only appended when the procedure already has a list;
        // otherwise the user is told to add a procedure first.
        if (procedure.getProcedures() != null) {
            ProcedureSub proc = new ProcedureSub();
            proc.setProcedureName(null);
            proc.setProcedureOther(null);
            proc.setExternalRef(null);
            proc.setProcedureCategory(null);
            procedure.getProcedures().add(proc);

            formItems = new ProcedureFormFieldBuilder(this, formInfoId, procedure, itemSelected, countryId, this).buildFields();
            formAdapter.setQuestions(formItems);
        } else {
            Toast.makeText(getBaseContext(), getBaseContext().getResources().getString(R.string.add_procedure_first), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDeleteClick(FormQuestion question) {
        // The sequence is used as a list index and must fall in [0, size): with two entries,
        // sequence 2 or -1 is ignored.
        if (procedure.getProcedures() != null && procedure.getProcedures().size() > question.getSequence() && question.getSequence() >= 0) {
            // remove(int) removes by position; the list is then rebuilt so the remaining rows get
            // new sequences.
            procedure.getProcedures().remove(question.getSequence());

            formItems = new ProcedureFormFieldBuilder(this, formInfoId, procedure, itemSelected, countryId, this).buildFields();
            formAdapter.setQuestions(formItems);
        }
    }

    @Override
    public void onCheckboxChanged(FormQuestion question, boolean isDelete) {
    }

    @Override
    public void onListQuestionClick(FormQuestion question) {
        if (question != null) {
            // An enabled question opens the option chooser with request code 0; a disabled one
            // instead switches itemSelected on and rebuilds with it.
            if (question.getEnabled()) {
                Intent intent = new Intent(this, FormOptionChooserActivity.class);
                intent.putExtra("formQuestion", question);
                startActivityForResult(intent, 0);
            } else {
                itemSelected = true;
                formItems = new ProcedureFormFieldBuilder(this, formInfoId, procedure, true, countryId, this).buildFields();
                formAdapter.setQuestions(formItems);
            }
        }
    }

    @Override
    public void onToggleOptionClick(FormQuestion question, FormOption2 option) {
        if (question != null && option != null) {
            // Every adapter question sharing the clicked key gets exactly one selected option, the
            // one whose value matches the clicked option.
            for (FormQuestion formQuestion : formAdapter.getQuestions()) {
                if (formAdapter.getQuestions() != null && !TextUtils.isEmpty(formQuestion.getKey()) && formQuestion.getKey().equals(question.getKey())) {
                    if (formQuestion.getOptions() != null) {
                        for (FormOption2 formOption : formQuestion.getOptions()) {
                            formOption.setSelected(formOption.getValue().equals(option.getValue()));
                        }
                    }
                    // The selected keys are set on the clicked question object, not on the
                    // matching list entry.
                    question.setSelectedKeys(new ArrayList<>(Collections.singletonList(option.getValue())));
                }
            }
        }
        // Called even when the question or option is null, so the list is redrawn in every case.
        formAdapter.notifyDataSetChanged();

        if (question != null && option != null) {
            switch (question.getKey()) {
                case "independencylevel":
                    procedure.setIndependencyLevel(option.getValue());
                    break;
                case "gender":
                    procedure.setPatientSex(option.getValue());
                    break;
                case "oncology":
                    // "-1" clears the value to null, "1" gives true and any other value, such as
                    // "0", gives false.
                    procedure.setHasCancer(option.getValue().equals("-1") ? null : option.getValue().equals("1"));
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 14 comes only from onSearchClick. Every other code is treated as a return
            // from FormOptionChooserActivity, which reads back the "formQuestion" extra.
            if (requestCode == 14) {
                // Copies the search result from the returned intent into the procedure before the
                // list is rebuilt.
                ProcedureFormHelper.applyProcedureIntent(data, procedure);

                formItems = new ProcedureFormFieldBuilder(this, formInfoId, procedure, itemSelected, countryId, this).buildFields();
                formAdapter.setQuestions(formItems);
            } else {
                FormQuestion formQuestion = null;
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    formQuestion = bundle.getParcelable("formQuestion");
                }

                if (formQuestion != null) {
                    ArrayList<String> formOptions = formQuestion.getSelectedValues();
                    switch (formQuestion.getKey()) {
                        case "category":
                            // With no selection the lookup runs with id 0.
                            int catId = 0;
                            if (!formOptions.isEmpty()) {
                                catId = Integer.parseInt(formOptions.get(0));
                            }
                            //level 1 hierarchy
                            ProcedureCategory procedureCategory = realm.where(ProcedureCategory.class).equalTo("id", catId).findFirst();
                            // Choosing a category resets the procedure name, and also clears the
                            // free-text "other" value when the category has procedure names.
                            procedure.addProcedureCategoryToProcedureSub(procedureCategory);
                            procedure.addProcedureNameToProcedureSub(null);
                            if (procedureCategory != null && ProcedureCategory.hasProcedureNames(procedureCategory.getId(), false)) {
                                procedure.addProcedureOtherToProcedureSub(null);
                            }
                            break;
                        case "procedure":
                            //level 2 hierarchy
                            int procId = 0;
                            if (!formOptions.isEmpty()) {
                                procId = Integer.parseInt(formOptions.get(0));
                            }

                            ProcedureName procedureName = realm.where(ProcedureName.class).equalTo("id", procId).findFirst();
                            ProcedureCategory procedureCategory2 = null;
                            // The category is read back from the first sub-procedure entry and
                            // written again together with the chosen name.
                            if (procedure.getProcedures() != null && !procedure.getProcedures().isEmpty() && procedure.getProcedures().size() >= 1 && procedure.getProcedures().get(0).getProcedureCategory() != null) {
                                procedureCategory2 = procedure.getProcedures().get(0).getProcedureCategory();
                            }

                            procedure.addProcedureCategoryToProcedureSub(procedureCategory2);
                            procedure.addProcedureNameToProcedureSub(procedureName);
                            // The free-text "other" value is kept only when the chosen name allows
                            // it.
                            if (procedureName != null && !procedureName.getOther()) {
                                procedure.addProcedureOtherToProcedureSub(null);
                            }

                            break;
                        case "location":
                            String locId = null;
                            if (!formOptions.isEmpty()) {
                                locId = formOptions.get(0);
                            }

                            Location location = realm.where(Location.class).equalTo("objectId", locId).findFirst();
                            // Remembers the choice per subscription, under a key such as
                            // "prev_location_id_42" for subscription 42; a null id is stored as
                            // well.
                            AppPreferences.getInstance(getBaseContext()).putString("prev_location_id_" + procedure.getSubscriptionId(), locId);
                            procedure.setLocation(location);
                            break;
                        case "country":
                            String newCountryId = null;
                            if (!formOptions.isEmpty()) {
                                newCountryId = formOptions.get(0);
                            }
                            // Only a real selection changes the country; location and supervisor
                            // are then cleared so they have to be picked again.
                            if (newCountryId != null) {
                                countryId = newCountryId;
                                procedure.setLocation(null);
                                procedure.setSupervisorId(null);
                            }

                            break;
                    }
                    // Every handled or unhandled key ends with a rebuild from the updated
                    // procedure.
                    formItems = new ProcedureFormFieldBuilder(this, formInfoId, procedure, itemSelected, countryId, this).buildFields();
                    formAdapter.setQuestions(formItems);
                }
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Closes without saving; since the procedure is unmanaged, nothing entered is kept in
        // Realm.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Realm is opened before any early finish, so onDestroy can always close it.
        realm = Realm.getDefaultInstance();
        merlin = createMerlin();

        AppPreferences prefs = AppPreferences.getInstance(this);
        int subid = prefs.getInt("subscription_id");
        Subscription subscription = RealmRepository.getInstance().getSubscription(subid);

        String objectId = null;
        // A fresh launch reads the ids from the intent and finishes without extras; a recreated
        // activity reads them from the saved state.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                finish();
                return;
            } else {
                formInfoId = extras.getString("formInfo_id");
                objectId = extras.getString("object_id");
            }
        } else {
            formInfoId = savedInstanceState.getString("formInfo_id");
            objectId = savedInstanceState.getString("object_id");
        }

        if(formInfoId != null) {
            String remoteId = formInfoId;
            FormDescription description = realm.where(FormDescription.class).equalTo("remoteId", remoteId).findFirst();
            // Without a matching form description there is nothing to build, so the activity
            // closes.
            if (description == null) {
                finish();
                return;
            }

            Boolean isEdit;
            // No object id means a new record: a random UUID, today's date, quantity 1, the
            // specialisation's default independency level, the subscription's user and a UTC
            // creation time.
            if (objectId == null) {
                isEdit = false;
                String independencyLevel = ProcedureSpecialisation.getDefaultIndependencyLevel(description.getProcedureSpecialisation());
                procedure = new Procedure();
                procedure.setObjectId(UUID.randomUUID().toString());
                procedure.setProcedureType(description.getProcedureType().getCode());
                procedure.setProcedureSpecialisationId(description.getProcedureSpecialisation().getId());
                procedure.setIndependencyLevel(independencyLevel);
                procedure.setUserId(subscription.getUserId());
                procedure.setSubscriptionId(subscription.getId());
                procedure.setDate(new Date());
                procedure.setQty(1);
                procedure.setCreateTS(DateFormatter.nowUtc());
                procedure.setFlaggedForUpdate(Boolean.TRUE);
            } else {
                isEdit = true;
                Procedure copyProc = realm.where(Procedure.class).equalTo("objectId", objectId).findFirst();
                if (copyProc != null) {
                    // A detached copy, so edits leave the stored record untouched until the save
                    // transaction.
                    procedure = realm.copyFromRealm(copyProc);
                } else {
                    finish();
                    return;
                }
            }

            // The layout is only inflated once every early-exit path has been passed, and
            // ButterKnife needs it in place before binding.
            setContentView(R.layout.activity_form_procedure);

            ButterKnife.bind(this);

            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            // The title label is looked up under "editformtitle" or "addformtitle" depending on
            // whether an object id was given.
            String formName = isEdit ? ProcedureType.getLabelByKey(description.getProcedureType(), "editformtitle") : ProcedureType.getLabelByKey(description.getProcedureType(), "addformtitle");

            toolbarTitle.setText(formName);
            formItems = new ProcedureFormFieldBuilder(this, formInfoId, procedure, itemSelected, countryId, this).buildFields();
            formAdapter = new FormQuestionAdapter(formItems, this);

            formListView.setLayoutManager(new LinearLayoutManager(this));
            formListView.setAdapter(formAdapter);

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });

            // Runs once after the first layout, when list heights are known: it shows the save
            // button only when the list does not scroll, rebuilds the questions, then removes
            // itself.
            formListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    if(isEditable()) {
                        saveButton.setVisibility(View.GONE);
                    } else {
                        saveButton.setVisibility(View.VISIBLE);
                    }

                    formItems = new ProcedureFormFieldBuilder(ProcedureFormActivity.this, formInfoId, procedure, itemSelected, countryId, ProcedureFormActivity.this).buildFields();
                    formAdapter.setQuestions(formItems);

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
        // Only the two ids are kept: the object id comes from the launching intent, so a new
        // procedure is recreated with a fresh UUID and defaults.
        outState.putString("object_id", getIntent().getStringExtra("object_id"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    protected void onPause() {
        // Unbinds before super so no banner callbacks arrive while paused; onResume binds again
        // and registers all three listeners anew.
        merlin.unbind();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        merlin.bind();

        bindConnectable(this);
        bindBindable(this);
        bindNetworkCallback(this);
    }

    @Override
    public void onRefresh() {
        // Independency level, date and location are required: if any is missing, errors are
        // enabled, the list is rebuilt and scrolled to the first empty field.
        if (procedure.getIndependencyLevel() == null || procedure.getDate() == null || procedure.getLocation() == null) {
            saveAttempted = true;
            formItems = new ProcedureFormFieldBuilder(this, formInfoId, procedure, itemSelected, countryId, this).buildFields();
            formAdapter.setQuestions(formItems);
            formListView.scrollToPosition(FormFieldFactory.getFirstMissingFieldIndex(procedure, formAdapter));
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Inserts the procedure or replaces the stored record that has the same
                    // primary key.
                    realm.copyToRealmOrUpdate(procedure);
                }
            });

            String authToken = User.getCredentials(this);
            // Pushes the stored record by object id, and when that completes starts a sync for the
            // subscription saved in preferences.
            RenvelinSyncRepository.getInstance(getApplicationContext()).pushProcedure(authToken, procedure.getObjectId(), Boolean.TRUE, true, new RenvelinSyncRepository.CompletionCallback() {
                @Override
                public void onComplete() {
                    AppPreferences prefs = AppPreferences.getInstance(getBaseContext());
                    int subId = prefs.getInt("subscription_id");
                    SyncManager.getInstance().sync(getBaseContext(), subId);
                }
            });

            // The screen closes right away without waiting for the push to finish.
            onBackPressed();
        }
    }

    /**
     * When isAvailable() on the status returns false the no-internet banner is shown through
     * onDisconnect(); otherwise onConnect() hides it.
     */
    @Override
    public void onBind(NetworkStatus connectionStatus) {
        if (!connectionStatus.isAvailable()) {
            onDisconnect();
        } else {
            onConnect();
        }
    }
}
