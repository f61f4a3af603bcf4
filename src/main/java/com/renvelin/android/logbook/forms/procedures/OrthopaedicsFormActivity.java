/*
 * Runs the form for adding or editing one orthopaedics procedure record. onCreate either builds a
 * new Procedure from the FormDescription defaults or takes an unmanaged copy of a stored one. Most
 * user actions (option chooser, search screen, date picker, toggles, adding or deleting a
 * sub-procedure) change that one procedure object, then rebuild the whole question list through
 * MethodFormItems and hand it to the adapter. Results from the chooser and search screens come
 * back through onActivityResult and are told apart by request code. onRefresh checks three
 * required fields, writes the procedure to Realm, pushes it to the server, syncs once the push
 * completes and closes the screen.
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
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinSyncRepository;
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
 * Form for adding or editing an orthopaedics procedure.
 */

public class OrthopaedicsFormActivity extends AppCompatActivity implements FormQuestionListener, FormStateProvider {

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

    private FormQuestionAdapter adapter;
    /**
     * Current question list; it is replaced as a whole after each change rather than edited in
     * place, and handed to the adapter through setQuestions.
     */
    private ArrayList<FormQuestion> formItems;
    /**
     * remoteId of the FormDescription; it is passed to every MethodFormItems rebuild and kept in
     * saved instance state.
     */
    private String formInfoId;
    /**
     * Starts null and is set only from the country question in the chooser; a change there also
     * clears location and supervisor.
     */
    private String countryCode;
    /**
     * Unmanaged working copy that every handler edits; it reaches Realm only in onRefresh, so
     * leaving the screen without saving drops the edits.
     */
    private Procedure procedure;
    private Realm realm;
    /**
     * Set to true by clicking a disabled list question and never reset, so every later rebuild
     * keeps the details expanded.
     */
    private boolean detailsExpanded = false;
    private boolean validationFailed = false;

    @Override
    public boolean isEditable() {
        // True when the list content is taller than the RecyclerView, meaning it scrolls; the
        // layout listener in onCreate hides the separate save button in that case.
        return formListView.computeVerticalScrollRange() > formListView.getHeight();
    }

    // true once a save was attempted with required fields missing
    @Override
    public boolean isValid() {
        return validationFailed;
    }

    @Override
    public void onTextAreaChanged(FormQuestion item, String Value) {
        // Only the remark question is handled: its text goes into the question and the procedure
        // comment, and no rebuild happens here.
        if (item != null && item.getKey().equals("remark")) {
            item.setDisplayText(Value);
            procedure.setComment(Value);
        }
    }

    @Override
    public void onListQuestionClick(final FormQuestion item) {

        // An enabled question opens the option chooser with request code 0x0, whose result comes
        // back through onActivityResult; a disabled one instead expands the details and rebuilds
        // the list.
        if (item != null) {
            if (item.getEnabled()) {
                Intent intent = new Intent(this, FormOptionChooserActivity.class);
                intent.putExtra("formQuestion", item);
                startActivityForResult(intent, 0x0);
            } else {
                detailsExpanded = true;
                formItems = new MethodFormItems(OrthopaedicsFormActivity.this, formInfoId, procedure, detailsExpanded, countryCode, this)
                        .buildFormItems();
                adapter.setQuestions(formItems);
            }
        }
    }

    @Override
    public void onDateClick(final FormQuestion item, FormOption2 option) {
        AbstractDateTime defaultDT = new DateTime(new Date());
        // The dialog starts at today unless the question already shows a date, which is parsed
        // from its day-month-year text.
        if (!TextUtils.isEmpty(item.getDisplayText())) {
            defaultDT = DateFormatter.parseDayMonthYear(item.getDisplayText());
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(OrthopaedicsFormActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months run from zero and Joda months from one, so 1 is added here and
                // subtracted when opening; picking March arrives as 2 and is stored as 3.
                LocalDate localDate = new LocalDate(year, month + 1, day);
                // Only the date question changes the procedure; a date set on any other key is
                // ignored and nothing is rebuilt.
                if (item.getKey().equals("date")) {
                    procedure.setDate(localDate.toDate());
                    formItems = new MethodFormItems(OrthopaedicsFormActivity.this, formInfoId, procedure, detailsExpanded, countryCode, OrthopaedicsFormActivity.this).buildFormItems();
                    adapter.setQuestions(formItems);
                }
            }
        }, defaultDT.getYear(), defaultDT.getMonthOfYear() - 1, defaultDT.getDayOfMonth());

        datePickerDialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // 0x0e is the request code used by onSearchClick. Every other OK result is
            // treated as coming from the option chooser started with code 0x0.
            if (requestCode == 0x0e) {
                ProcedureFormHelper.applyProcedureIntent(data, procedure);
                formItems = new MethodFormItems(OrthopaedicsFormActivity.this, formInfoId, procedure, detailsExpanded, countryCode, this).buildFormItems();
                adapter.setQuestions(formItems);
            } else {
                // The chooser returns the edited question as a Parcelable; with no extras or no
                // question, nothing changes and no rebuild happens.
                Bundle bundle = data.getExtras();
                FormQuestion item = null;
                if (bundle != null) {
                    item = (FormQuestion) bundle.getParcelable("formQuestion");
                }

                if (item != null) {
                    ArrayList<String> values = item.getSelectedValues();
                    switch (item.getKey()) {
                        case "procedure": {
                            // An empty selection becomes id 0 for the lookup, and values ["12"]
                            // gives id 12; a non-numeric value makes parseInt throw
                            // NumberFormatException.
                            int id = values.isEmpty() ? 0 : Integer.parseInt(values.get(0));
                            ProcedureName pn = realm.where(ProcedureName.class).equalTo("id", id).findFirst();
                            ProcedureCategory pc;
                            // Keeps the category already on the first sub-procedure, or null if
                            // there is none, and writes it back together with the new name.
                            if (procedure.getProcedures() != null && procedure.getProcedures().size() >= 1 && procedure.getProcedures().get(0).getProcedureCategory() != null)
                                pc = procedure.getProcedures().get(0).getProcedureCategory();
                            else
                                pc = null;
                            procedure.addProcedureCategoryToProcedureSub(pc);
                            procedure.addProcedureNameToProcedureSub(pn);
                            // A name not flagged as other clears any free-text other value; a null
                            // name leaves that value as it is.
                            if (pn != null && !pn.getOther())
                                procedure.addProcedureOtherToProcedureSub(null);
                        }
                        break;

                        case "category": {
                            int id = values.isEmpty() ? 0 : Integer.parseInt(values.get(0));
                            ProcedureCategory pc = realm.where(ProcedureCategory.class).equalTo("id", id).findFirst();

                            // Changing the category always clears the chosen name.
                            procedure.addProcedureCategoryToProcedureSub(pc);
                            procedure.addProcedureNameToProcedureSub(null);

                            // The other text is cleared only when hasProcedureNames reports names
                            // for the new category.
                            if (pc != null && ProcedureCategory.hasProcedureNames(pc.getId(), false)) {
                                procedure.addProcedureOtherToProcedureSub(null);
                            }
                        }
                        break;

                        case "location": {
                            String objectId = !values.isEmpty() ? values.get(0) : null;
                            Location location = realm.where(Location.class).equalTo("objectId", objectId).findFirst();

                            // The chosen objectId is stored under prev_location_id_ plus the
                            // subscription id; an empty selection stores null and sets the
                            // location to null.
                            AppPreferences.getInstance(getBaseContext()).putString("prev_location_id_" + procedure.getSubscriptionId() , objectId);
                            procedure.setLocation(location);
                        }
                        break;
                        case "country": {
                            String val = !values.isEmpty() ? values.get(0) : null;
                            // A new country clears location and supervisor; an empty selection
                            // leaves everything unchanged.
                            if (val != null) {
                                countryCode = val;
                                procedure.setLocation(null);
                                procedure.setSupervisorId(null);
                            }
                        }
                        break;

                        case "orthopedie-ingreep-methode": {
                            // Both coded-field groups store their selected codes using the
                            // question key as the group name.
                            procedure.insertOrUpdateFormFieldCodesByGroup(item.getKey(), values);
                        }
                        break;

                        case "orthopedie-lokalisatie": {
                            procedure.insertOrUpdateFormFieldCodesByGroup(item.getKey(), values);
                        }
                        break;
                    }

                    // The rebuild runs after every chooser result, including keys that the switch
                    // does not handle.
                    formItems = new MethodFormItems(OrthopaedicsFormActivity.this, formInfoId, procedure, detailsExpanded, countryCode, this).buildFormItems();
                    adapter.setQuestions(formItems);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCheckboxChanged(FormQuestion item, boolean checked) {

    }

    @Override
    public void onTextChanged(FormQuestion item, String value)
    {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Opened before any early finish, so onDestroy always has an instance to close.
        realm = Realm.getDefaultInstance();

        // The active subscription supplies the user and subscription ids for a new procedure.
        int subscriptionId = AppPreferences.getInstance(this).getInt("subscription_id");
        Subscription subscription = RealmRepository.getInstance().getSubscription(subscriptionId);
        Boolean isEdit = false;
        String objectId = null;

        // A fresh start reads the ids from the intent and finishes if it has no extras; a
        // recreated activity reads them from the saved state.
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

        if (formInfoId != null) {
            FormDescription formdInfo = realm.where(FormDescription.class).equalTo("remoteId", formInfoId).findFirst();

            if (formdInfo == null) {
                finish();
                return;
            }

            // No objectId means a new record: a random UUID, type and specialisation from the form
            // description, the specialisation's default independency level, today's date, quantity
            // 1, and flagged for update.
            if (objectId == null) {
                String independencyLevelDefault = ProcedureSpecialisation.getDefaultIndependencyLevel(formdInfo.getProcedureSpecialisation());
                procedure = new Procedure();
                procedure.setObjectId(UUID.randomUUID().toString());
                procedure.setProcedureType(formdInfo.getProcedureType().getCode());
                procedure.setProcedureSpecialisationId(formdInfo.getProcedureSpecialisation().getId());
                procedure.setIndependencyLevel(independencyLevelDefault);
                procedure.setUserId(subscription.getUserId());
                procedure.setSubscriptionId(subscription.getId());
                procedure.setDate(new Date());
                procedure.setQty(1);
                procedure.setCreateTS(DateFormatter.nowUtc());
                procedure.setFlaggedForUpdate(true);
            } else {
                Procedure proc = realm.where(Procedure.class).equalTo("objectId", objectId).findFirst();
                if (proc != null) {
                    // Editing works on an unmanaged copy, so the database changes only when
                    // onRefresh saves.
                    procedure = realm.copyFromRealm(proc);
                } else {
                    finish();
                    return;
                }
                isEdit = true;
            }

            // The layout is inflated and bound only after the procedure is resolved, so the early
            // finish paths never touch the views.
            setContentView(R.layout.activity_form_procedure);
            ButterKnife.bind(this);

            this.setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                this.getSupportActionBar().setDisplayShowTitleEnabled(false);
                this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            String title;
            // The toolbar title comes from the procedure type's edit or add label, depending on
            // whether an existing record was loaded.
            if (isEdit) {
                title = ProcedureType.getLabelByKey(formdInfo.getProcedureType(), "editformtitle");
            } else {
                title = ProcedureType.getLabelByKey(formdInfo.getProcedureType(), "addformtitle");
            }

            toolbarTitle.setText(title);

            formItems = new MethodFormItems(OrthopaedicsFormActivity.this, formInfoId, procedure, detailsExpanded, countryCode, this).buildFormItems();
            adapter = new FormQuestionAdapter(formItems, this);
            formListView.setLayoutManager(new LinearLayoutManager(this));
            formListView.setAdapter(adapter);

            // The standalone save button runs the same check-and-save path as onRefresh.
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRefresh();
                }
            });

            // Runs once: after the first layout it decides whether the standalone save button
            // shows, rebuilds the list, then removes itself.
            formListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (isEditable()) {
                        saveButton.setVisibility(View.GONE);
                    } else {
                        saveButton.setVisibility(View.VISIBLE);
                    }
                    formItems = new MethodFormItems(OrthopaedicsFormActivity.this, formInfoId, procedure, detailsExpanded, countryCode, OrthopaedicsFormActivity.this).buildFormItems();
                    adapter.setQuestions(formItems);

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
        // Stores the ids that onCreate reads back; object_id comes from the launching intent, so
        // it is null for a new record.
        outState.putString("object_id", getIntent().getStringExtra("object_id"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onSearchClick(FormQuestion item) {
        if (item != null) {
            // The question's sequence tells the search screen which sub-procedure to fill; request
            // code 0x0e sends its result to ProcedureFormHelper.applyProcedureIntent.
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("procedure_specialisation_id", procedure.getProcedureSpecialisationId());
            intent.putExtra("subprocedure_index", item.getSequence());

            startActivityForResult(intent, 0x0e);
        }
    }

    @Override
    public void onAddClick(FormQuestion item) {
        // A blank sub-procedure is added only when the list exists; otherwise a toast asks the
        // user to add a procedure first.
        if (procedure.getProcedures() != null) {
            ProcedureSub sub = new ProcedureSub();
            sub.setProcedureName(null);
            sub.setProcedureOther(null);
            sub.setExternalRef(null);
            sub.setProcedureCategory(null);
            procedure.getProcedures().add(sub);

            formItems = new MethodFormItems(OrthopaedicsFormActivity.this, formInfoId, procedure, detailsExpanded, countryCode, this).buildFormItems();
            adapter.setQuestions(formItems);
        } else {
            Toast.makeText(getBaseContext(), getBaseContext().getResources().getString(R.string.add_procedure_first), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDeleteClick(FormQuestion item) {
        // The index from getSequence must lie in 0..size-1. Anything else leaves the list
        // unchanged.
        if ((procedure.getProcedures() != null) && (procedure.getProcedures().size() > item.getSequence()) && (item.getSequence() >= 0)) {
            procedure.getProcedures().remove(item.getSequence());

            formItems = new MethodFormItems(OrthopaedicsFormActivity.this, formInfoId, procedure, detailsExpanded, countryCode, this).buildFormItems();
            adapter.setQuestions(formItems);
        }
    }

    @Override
    public void onToggleOptionClick(FormQuestion item, FormOption2 option) {
        // Marks only the tapped option as selected on each question that shares its key, records
        // it as the selected key, then refreshes the adapter without rebuilding.
        if (item != null && option != null) {
            for (FormQuestion fq : adapter.getQuestions()) {
                if (adapter.getQuestions() != null && !TextUtils.isEmpty(fq.getKey()) && fq.getKey().equals(item.getKey())) {
                    if (fq.getOptions() != null) {
                        for (FormOption2 o : fq.getOptions()) {
                            o.setSelected(o.getValue().equals(option.getValue()));
                        }
                    }

                    item.setSelectedKeys(new ArrayList<>(Collections.singletonList(option.getValue())));
                }
            }
        }

        adapter.notifyDataSetChanged();

        if (item != null && option != null) {
            // Only independencylevel is copied into the procedure; other toggle keys change just
            // the selection shown.
            switch (item.getKey()) {
                case "independencylevel":
                    procedure.setIndependencyLevel(option.getValue());
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {

        // Independency level, date and location are the required fields, and all three must be
        // non-null for a save.
        if (procedure.getIndependencyLevel() != null && procedure.getDate() != null && procedure.getLocation() != null) {

            realm.executeTransaction(realm -> {
                // copyToRealmOrUpdate inserts or replaces the stored record, while the procedure
                // object itself stays unmanaged.
                Procedure newProcedure = realm.copyToRealmOrUpdate(procedure);
            });

            // saved to localDb, now try to push to server
            String credentials = User.getCredentials(this);

            // The push runs asynchronously; its callback starts a sync for the subscription read
            // again from preferences, while the screen closes at once through onBackPressed.
            RenvelinSyncRepository.getInstance(getApplicationContext()).pushProcedure(credentials, procedure.getObjectId(), true, true, new RenvelinSyncRepository.CompletionCallback() {
                @Override
                public void onComplete() {
                    int subscriptionId = AppPreferences.getInstance(getBaseContext()).getInt("subscription_id");
                    SyncManager.getInstance().sync(getBaseContext(), subscriptionId);
                }
            });

            onBackPressed();
        } else {
            // On failure the flag is set, the list is rebuilt, and the view scrolls to the first
            // missing field found by FormFieldFactory.
            validationFailed = true;
            formItems = new MethodFormItems(OrthopaedicsFormActivity.this, formInfoId, procedure, detailsExpanded, countryCode, this).buildFormItems();
            adapter.setQuestions(formItems);

            int index = FormFieldFactory.getFirstMissingFieldIndex(procedure, adapter);
            formListView.scrollToPosition(index);
        }
    }
}
