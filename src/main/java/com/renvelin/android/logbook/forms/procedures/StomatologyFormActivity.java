/*
 * Lets the user create or edit one procedure record in a scrolling question form, save it to the
 * local Realm store and push it to the server. onCreate either builds a new Procedure with
 * defaults or takes a detached copy of a stored one, then asks PatientProcedureFormFieldBuilder
 * for the question list. Each listener callback writes the user's input into that shared
 * procedure, and most of them then rebuild the whole list from it and hand it to the adapter, so
 * the procedure holds the form state and the adapter only shows it. Option and search screens
 * report back through onActivityResult under request codes 0 and 14. Saving needs an independency
 * level, a date and a location; without them the form is rebuilt in its failed state and scrolled
 * to the first missing field.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinSyncRepository;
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
import com.renvelin.android.search.SearchActivity;
import com.renvelin.android.sync.SyncManager;
import com.renvelin.android.ui.form.FormOptionChooserActivity;
import com.renvelin.android.ui.form.adapter.FormQuestionAdapter;
import com.renvelin.android.ui.form.callbacks.FormQuestionListener;
import com.renvelin.android.ui.form.callbacks.FormStateProvider;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.util.DateFormatter;
import com.renvelin.android.util.FormFieldFactory;
import com.renvelin.android.util.ProcedureFormHelper;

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
 * Serves as both the question listener and the state provider for its form, which is why every
 * rebuild passes this activity twice to the field builder.
 */
public class StomatologyFormActivity extends AppCompatActivity implements FormQuestionListener, FormStateProvider {
    @BindView(R.id.formList)
    RecyclerView formListView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarBlock)
    View toolbarBlock;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.save_button)
    LinearLayout saveButton;

    /**
     * The working record. It is a new object or a copy taken with copyFromRealm, so it is
     * unmanaged and can be edited outside a transaction; nothing reaches the database until
     * onRefresh saves it.
     */
    private Procedure procedure;
    /**
     * Remote id of the FormDescription that drives the form; it is kept across recreation by
     * onSaveInstanceState.
     */
    private String formInfoId;
    private ArrayList<FormQuestion> formItems;
    private FormQuestionAdapter formAdapter;
    /**
     * Set to true only in onListQuestionClick and never reset, so once set every later rebuild
     * uses it.
     */
    private boolean showAllItems = false;
    /**
     * Becomes true only after a save attempt with missing required fields, and stays true after
     * that.
     */
    private boolean validationFailed = false;
    private Realm realm;
    /**
     * Null until a country is picked in the option chooser; it is passed to every rebuild.
     */
    private String countryCode;

    @Override
    public boolean isEditable() {
        // True when the list content is taller than the visible list, so the list can scroll; the
        // one-time layout listener in onCreate hides the save button in that case and shows it
        // otherwise.
        return formListView.computeVerticalScrollRange() > formListView.getHeight();
    }

    @Override
    public boolean isValid() {
        // Reports the flag set by a failed onRefresh, so it is false until the first failed save.
        return validationFailed;
    }

    @Override
    public void onCheckboxChanged(FormQuestion question, boolean isChecked) {

    }

    @Override
    public void onTextAreaChanged(FormQuestion question, String text) {
        if (question != null) {
            // Only the "remark" text area is mapped; its text is kept on the question for display
            // and stored as the procedure comment, and other keys change nothing.
            if (question.getKey().equals("remark")) {
                question.setDisplayText(text);
                procedure.setComment(text);
            }
        }
    }

    @Override
    public void onSearchClick(FormQuestion question) {
        if (question != null) {
            Intent intent = new Intent(this, SearchActivity.class);
            // The search screen gets the specialisation id and the question's sequence, the same
            // index into the sub-procedure list that onDeleteClick uses; request code 14 sends its
            // result to applyProcedureIntent in onActivityResult.
            intent.putExtra("procedure_specialisation_id", procedure.getProcedureSpecialisationId());
            intent.putExtra("subprocedure_index", question.getSequence());
            startActivityForResult(intent, 14);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation in this activity goes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onListQuestionClick(FormQuestion question) {
        if (question != null) {
            // An enabled list question opens the option chooser with the question as an extra
            // (request code 0, handled by the else branch of onActivityResult). A disabled one
            // instead switches the form to show all items and rebuilds it at once.
            if (question.getEnabled()) {
                Intent intent = new Intent(this, FormOptionChooserActivity.class);
                intent.putExtra("formQuestion", question);
                startActivityForResult(intent, 0);
            } else {
                showAllItems = true;
                PatientProcedureFormFieldBuilder fieldBuilder = new PatientProcedureFormFieldBuilder(this, formInfoId, procedure, showAllItems, countryCode, this);
                formItems = fieldBuilder.buildFields();
                formAdapter.setQuestions(formItems);
            }
        }
    }

    @Override
    public void onDateClick(final FormQuestion question, FormOption2 option) {
        AbstractDateTime date;
        // An existing answer is parsed as day-month-year so the dialog opens on it; an empty
        // answer opens it on today.
        if (!TextUtils.isEmpty(question.getDisplayText()))
            date = DateFormatter.parseDayMonthYear(question.getDisplayText());
        else date = new DateTime(new Date());
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                // DatePicker months count from 0 and Joda months from 1: picking March gives
                // monthOfYear 2, which becomes LocalDate(year, 3, day). The opposite shift is
                // applied to the starting month when the dialog is built.
                LocalDate selectedDate = new LocalDate(year, monthOfYear + 1, dayOfMonth);
                // Only the "date" question is stored; the rebuild makes the list show the new
                // date.
                if (question.getKey().equals("date")) {
                    procedure.setDate(selectedDate.toDate());
                        PatientProcedureFormFieldBuilder fieldBuilder = new PatientProcedureFormFieldBuilder(StomatologyFormActivity.this, formInfoId, procedure, showAllItems, countryCode, StomatologyFormActivity.this);
                        formItems = fieldBuilder.buildFields();
                        formAdapter.setQuestions(formItems);
                }
            }
        }, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        datePickerDialog.show();
    }

    @Override
    public void onTextChanged(FormQuestion question, String text) {
        if (question != null) {
            // Three keys are mapped to procedure fields; any other key leaves both the question
            // and the procedure unchanged.
            switch (question.getKey()) {
                case "age":
                    question.setDisplayText(text);
                    procedure.setPatientAge(text);
                    break;
                case "other":
                    question.setDisplayText(text);
                    // Free "other" text is attached to the sub-procedure through
                    // addProcedureOtherToProcedureSub.
                    procedure.addProcedureOtherToProcedureSub(text);
                    break;
                case "number":
                    question.setDisplayText(text);
                    // Text such as "" or "2a" makes parseInt throw; the exception is only printed,
                    // so qty keeps its last parsed value (1 for a new record) while the display
                    // text still shows what was typed.
                    try {
                        procedure.setQty(Integer.parseInt(text));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back, which finishes without saving.
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the procedure and the list stay as they were.
        if (resultCode == RESULT_OK) {
            // Code 14 comes from the search screen; applyProcedureIntent copies the chosen data
            // into the procedure before the rebuild.
            if (requestCode == 14) {
                ProcedureFormHelper.applyProcedureIntent(data, procedure);
                PatientProcedureFormFieldBuilder fieldBuilder = new PatientProcedureFormFieldBuilder(this, formInfoId, procedure, showAllItems, countryCode, this);
                formItems = fieldBuilder.buildFields();
                formAdapter.setQuestions(formItems);
            } else {
                FormQuestion formQuestion;
                if (data.getExtras() != null) {
                    formQuestion = data.getExtras().getParcelable("formQuestion");
                }
                else formQuestion = null;
                if (formQuestion != null) {
                    ArrayList<String> selectedIds = formQuestion.getSelectedValues();
                    int procedureDataField;
                    // The question key is first turned into a small code and then dispatched; an
                    // unknown key gives -1, which matches no case, and the form is still rebuilt.
                    switch (formQuestion.getKey()) {
                        case "location":
                            procedureDataField = 2;
                            break;
                        case "country":
                            procedureDataField = 3;
                            break;
                        case "category":
                            procedureDataField = 0;
                            break;
                        case "procedure":
                            procedureDataField = 1;
                            break;
                        default:
                            procedureDataField = -1;
                    }
                    switch (procedureDataField) {
                        case 0:
                            // An empty selection leaves the id at 0, which is queried like any
                            // other id; when nothing matches, findFirst returns null and a null
                            // category is set.
                            int catId = 0;
                            if (!selectedIds.isEmpty()) {
                                catId = Integer.parseInt(selectedIds.get(0));
                            }
                            ProcedureCategory category = realm.where(ProcedureCategory.class).equalTo("id", catId).findFirst();
                            procedure.addProcedureCategoryToProcedureSub(category);
                            // Picking a category always clears the procedure name; the "other"
                            // text is cleared too when hasProcedureNames returns true for the new
                            // category.
                            procedure.addProcedureNameToProcedureSub(null);
                            if (category != null)
                                if (ProcedureCategory.hasProcedureNames(category.getId(), false))
                                    procedure.addProcedureOtherToProcedureSub(null);
                            break;
                        case 1:
                            int procedureId = 0;
                            if (!selectedIds.isEmpty()) {
                                procedureId = Integer.parseInt(selectedIds.get(0));
                            }
                            ProcedureName procedureName = realm.where(ProcedureName.class).equalTo("id", procedureId).findFirst();
                            //Setting procedure category
                            ProcedureCategory procedureCategory = null;
                            // Carries over the category of the first sub-procedure, or null when
                            // the list is null, empty or has no category there, so the category is
                            // set again together with the name.
                            if (procedure.getProcedures() != null && procedure.getProcedures().size() >= 1) {
                                if (procedure.getProcedures().get(0).getProcedureCategory() != null) {
                                    procedureCategory = procedure.getProcedures().get(0).getProcedureCategory();
                                }
                            }
                            procedure.addProcedureCategoryToProcedureSub(procedureCategory);
                            procedure.addProcedureNameToProcedureSub(procedureName);
                            // The "other" text is cleared only when a name was found and its
                            // getOther is false; when no name is found the text is kept.
                            if (procedureName != null && !procedureName.getOther())
                                procedure.addProcedureOtherToProcedureSub(null);
                            break;
                        case 2:
                            String locationId = null;

                            if (!selectedIds.isEmpty()) {
                                locationId = selectedIds.get(0);
                            }

                            Location location = realm.where(Location.class).equalTo("objectId", locationId).findFirst();
                            // The selected id is remembered per subscription under
                            // "prev_location_id_" plus the subscription id, for example
                            // "prev_location_id_42"; with an empty selection it is null.
                            AppPreferences.getInstance(getBaseContext()).putString("prev_location_id_" + procedure.getSubscriptionId(), locationId);

                            procedure.setLocation(location);
                            break;
                        case 3:
                            String countryKey = null;
                            if (!selectedIds.isEmpty()) {
                                countryKey = selectedIds.get(0);
                            }
                            // A picked country replaces countryCode and clears location and
                            // supervisor; an empty selection leaves all three unchanged.
                            if (countryKey != null) {
                                countryCode = countryKey;
                                procedure.setLocation(null);
                                procedure.setSupervisorId(null);
                            }
                    }

                    // Rebuilt after every option result that carried a question, whatever its key.
                    PatientProcedureFormFieldBuilder fieldBuilder = new PatientProcedureFormFieldBuilder(this, formInfoId, procedure, showAllItems, countryCode, this);
                    formItems = fieldBuilder.buildFields();
                    formAdapter.setQuestions(formItems);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen without saving, so unsaved edits to the working copy are dropped.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened here and closed in onDestroy; every query and the save transaction in this
        // activity use this instance.
        realm = Realm.getDefaultInstance();

        AppPreferences appPreferences = AppPreferences.getInstance(this);
        // The subscription id comes from preferences; the subscription supplies the user id and
        // subscription id of a new procedure.
        int subscriptionId = appPreferences.getInt("subscription_id");
        RealmRepository realmRepository = RealmRepository.getInstance();
        Subscription subscription = realmRepository.getSubscription(subscriptionId);

        String objectId = null;
        // A first launch reads the ids from the intent extras and a recreated activity reads them
        // from the saved state; a launch without extras finishes at once.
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

        boolean isEdit;

        // A missing form id, an unknown FormDescription or an unknown object id each finish the
        // activity before any layout is set.
        if (formInfoId != null) {
            FormDescription formDescription = realm.where(FormDescription.class)
                    .equalTo("remoteId", formInfoId)
                    .findFirst();

            if (formDescription == null) {
                finish();
                return;
            }

            // No object id means a new record: a random UUID, today's date, qty 1, the
            // specialisation's default independency level, a UTC creation time and the update
            // flag.
            if (objectId == null) {
                isEdit = false;
                String level = ProcedureSpecialisation.getDefaultIndependencyLevel(formDescription.getProcedureSpecialisation());

                procedure = new Procedure();
                procedure.setObjectId(UUID.randomUUID().toString());
                procedure.setProcedureType(formDescription.getProcedureType().getCode());
                procedure.setProcedureSpecialisationId(formDescription.getProcedureSpecialisation().getId());
                procedure.setIndependencyLevel(level);
                procedure.setUserId(subscription.getUserId());
                procedure.setSubscriptionId(subscription.getId());
                procedure.setDate(new Date());
                procedure.setQty(1);
                procedure.setCreateTS(DateFormatter.nowUtc());
                procedure.setFlaggedForUpdate(true);
            } else {
                Procedure prevProcedure = realm.where(Procedure.class).equalTo("objectId", objectId).findFirst();
                if (prevProcedure != null) {
                    // copyFromRealm gives an unmanaged copy, so edits to it are not stored until
                    // onRefresh writes it back.
                    procedure = realm.copyFromRealm(prevProcedure);
                } else {
                    finish();
                    return;
                }
                isEdit = true;
            }

            setContentView(R.layout.activity_form_procedure);

            // Binding must follow setContentView, because the views are looked up in the layout it
            // sets.
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            String title;
            // Edit mode and add mode take different title labels from the procedure type.
            if (isEdit)
                title = ProcedureType.getLabelByKey(formDescription.getProcedureType(), "editformtitle");
            else {
                title = ProcedureType.getLabelByKey(formDescription.getProcedureType(), "addformtitle");
            }
            toolbarTitle.setText(title);

            PatientProcedureFormFieldBuilder fieldBuilder = new PatientProcedureFormFieldBuilder(this, formInfoId, procedure, showAllItems, countryCode, this);
            formItems = fieldBuilder.buildFields();

            // The adapter gets the first list here; later rebuilds replace it through
            // setQuestions.
            formAdapter = new FormQuestionAdapter(formItems, this);
            formListView.setLayoutManager(new LinearLayoutManager(this));
            formListView.setAdapter(formAdapter);

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRefresh();
                }
            });

            // Runs after the first layout pass: it shows or hides the save button depending on
            // whether the list scrolls, rebuilds the questions, then removes itself so later
            // layout passes do not repeat this.
            formListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (isEditable()) {
                        saveButton.setVisibility(View.GONE);
                    } else {
                        saveButton.setVisibility(View.VISIBLE);
                    }
                    PatientProcedureFormFieldBuilder fieldBuilder = new PatientProcedureFormFieldBuilder(StomatologyFormActivity.this, formInfoId, procedure, showAllItems, countryCode, StomatologyFormActivity.this);
                    formItems = fieldBuilder.buildFields();
                    formAdapter.setQuestions(formItems);
                    formListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            finish();
            return;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("formInfo_id", formInfoId);
        // Stores the launching intent's object id, not the procedure's, so a recreated activity
        // takes the same new-or-edit path as the first launch.
        outState.putString("object_id", getIntent().getStringExtra("object_id"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate.
        realm.close();
    }

    @Override
    public void onAddClick(FormQuestion question) {
        // Appends an empty sub-procedure row and rebuilds; when the list is null a toast is shown
        // and nothing is added.
        if (procedure.getProcedures() != null) {
            ProcedureSub procedureSub = new ProcedureSub();
            procedureSub.setProcedureName(null);
            procedureSub.setProcedureOther(null);
            procedureSub.setExternalRef(null);
            procedureSub.setProcedureCategory(null);
            procedure.getProcedures().add(procedureSub);
            PatientProcedureFormFieldBuilder fieldBuilder = new PatientProcedureFormFieldBuilder(StomatologyFormActivity.this, formInfoId, procedure, showAllItems, countryCode, StomatologyFormActivity.this);
            formItems = fieldBuilder.buildFields();
            formAdapter.setQuestions(formItems);
        } else Toast.makeText(getBaseContext(), getBaseContext().getResources().getString(R.string.add_procedure_first), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onDeleteClick(FormQuestion question) {
        if (procedure.getProcedures() != null) {
            // The sequence indexes the sub-procedure list, and values outside it are ignored: with
            // two rows, sequence 2 or -1 removes nothing.
            if ((procedure.getProcedures().size() > question.getSequence()) && question.getSequence() >= 0) {
                procedure.getProcedures().remove(question.getSequence());
                PatientProcedureFormFieldBuilder fieldBuilder = new PatientProcedureFormFieldBuilder(StomatologyFormActivity.this, formInfoId, procedure, showAllItems, countryCode, StomatologyFormActivity.this);
                formItems = fieldBuilder.buildFields();
                formAdapter.setQuestions(formItems);
            }
        }
    }

    @Override
    public void onToggleOptionClick(FormQuestion question, FormOption2 selectedOption) {
        if (question != null && selectedOption != null) {
            // In each adapter question with the same key, only the option whose value equals the
            // picked one is marked selected, and the clicked question records that value as its
            // only selected key.
            for (FormQuestion item : formAdapter.getQuestions()) {
                if (formAdapter.getQuestions() != null) {
                    if (!TextUtils.isEmpty(item.getKey()) && (item.getKey().equals(question.getKey()))) {
                        if (item.getOptions() != null)
                            for (FormOption2 option : item.getOptions()) {
                                option.setSelected(option.getValue().equals(selectedOption.getValue()));
                            }

                        question.setSelectedKeys(new ArrayList<>(Collections.singletonList(selectedOption.getValue())));
                    }
                }
            }
        }
        // Only selection flags changed, so the adapter is refreshed in place without rebuilding
        // the list.
        formAdapter.notifyDataSetChanged();

        if (question != null && selectedOption != null) {
            switch (question.getKey()) {
                case "independencylevel":
                    procedure.setIndependencyLevel(selectedOption.getValue());
                    break;
                case "gender":
                    procedure.setPatientSex(selectedOption.getValue());
                    break;
                case "oncology":
                    // "-1" is stored as null, "1" as true and any other value as false.
                    procedure.setHasCancer(selectedOption.getValue().equals("-1") ? null : selectedOption.getValue().equals("1"));
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Only these three fields block a save; other answers are not checked here.
        if (procedure.getIndependencyLevel() != null && procedure.getDate() != null && procedure.getLocation() != null) {

            // The working copy is inserted or written over the stored record before the push,
            // which is given only the object id.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Procedure managedProcedure = realm.copyToRealmOrUpdate(procedure);
                }
            });

            String authToken = User.getCredentials(this);
            // When the push completes, a full sync runs for the subscription id stored in
            // preferences.
            RenvelinSyncRepository
                    .getInstance(getApplicationContext())
                    .pushProcedure(authToken, procedure.getObjectId(), true, true, new RenvelinSyncRepository.CompletionCallback() {
                        @Override
                        public void onComplete() {
                            Context context = getBaseContext();
                            AppPreferences appPreferences = AppPreferences.getInstance(context);
                            int subscriptionId = appPreferences.getInt("subscription_id");
                            SyncManager.getInstance().sync(context, subscriptionId);
                        }
                    });
            // The screen closes right after the push is started, without waiting for its callback.
            this.onBackPressed();
        } else {
            // Marks validation as failed, rebuilds the form and scrolls to the index that
            // FormFieldFactory reports as the first missing field.
            validationFailed = true;
            PatientProcedureFormFieldBuilder fieldBuilder = new PatientProcedureFormFieldBuilder(this, formInfoId, procedure, showAllItems, countryCode, this);
            formItems = fieldBuilder.buildFields();
            formAdapter.setQuestions(formItems);
            formListView.scrollToPosition(FormFieldFactory.getFirstMissingFieldIndex(procedure, formAdapter));
        }
    }
}
