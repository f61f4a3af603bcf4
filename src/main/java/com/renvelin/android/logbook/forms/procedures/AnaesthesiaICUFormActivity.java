/*
 * Drives an add-or-edit screen for one anaesthesia or intensive-care procedure record. onCreate
 * loads a form description from Realm, then either builds a fresh Procedure or takes a detached
 * copy of a stored one, and shows the questions that AnesthesiaFormItems builds from it in a
 * RecyclerView. Listener callbacks write each answer straight onto the in-memory procedure, and
 * several of them rebuild the whole question list from it so the list reflects the procedure.
 * Option lists are picked in FormOptionChooserActivity and come back through onActivityResult.
 * Saving writes the procedure to Realm in a transaction, pushes it to the server and starts a full
 * sync once the push completes.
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

public class AnaesthesiaICUFormActivity extends AppCompatActivity implements FormQuestionListener, FormStateProvider {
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
     * Opened in onCreate and closed in onDestroy; procedure is never a live Realm object, so it
     * can be edited here outside any transaction.
     */
    private Realm realm;
    private String formInfoId;
    private ArrayList<FormQuestion> formItems;
    private FormQuestionAdapter formAdapter;
    private Procedure procedure;
    /**
     * Passed to every form rebuild; it stays null until a country is chosen, when it takes that
     * country's id.
     */
    private String supervisorId;
    /**
     * Set only when a save is attempted with required fields missing and exposed through isValid;
     * once true it stays true for the activity's lifetime.
     */
    private boolean showValidationErrors = false;

    @Override
    public boolean isEditable() {
        // Compares the list's full scroll range with its on-screen height, so this is true only
        // when the questions overflow the view; the layout listener hides the save button in that
        // case.
        int totalHeight = formListView.computeVerticalScrollRange();
        int visibleHeight = formListView.getHeight();

        return totalHeight > visibleHeight;
    }

    @Override
    public boolean isValid() {
        return showValidationErrors;
    }

    @Override
    public void onSearchClick(FormQuestion formQuestion) {

    }

    @Override
    public void onAddClick(FormQuestion formQuestion) {

    }
    @Override
    public void onTextChanged(FormQuestion updatedQuestion, String newValue) {

    }
    @Override
    public void onTextAreaChanged(FormQuestion question, String newValue)
    {
        if (question != null) {
            // Only the "remark" key is handled and other text areas are ignored; the display text
            // is updated too, so the shown answer stays in step without a rebuild.
            if(question.getKey().equals("remark")) {
                question.setDisplayText(newValue);
                // We save the remark directly on the procedure
                procedure.setComment(newValue);
            }
        }
    }
    @Override
    public void onCheckboxChanged(FormQuestion question, boolean isChecked) {
    }
    @Override
    public void onDeleteClick(FormQuestion question) {

    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    public void onListQuestionClick(FormQuestion formQuestion) {
        // Disabled questions open nothing. The question travels as a parcel extra and comes back,
        // with its selection, under the same "formQuestion" key in onActivityResult, which does
        // not check request code 0.
        if (formQuestion != null && formQuestion.getEnabled()) {
            Intent intent = new Intent(this, FormOptionChooserActivity.class);
            intent.putExtra("formQuestion", formQuestion);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onDateClick(FormQuestion question, FormOption2 item) {
        AbstractDateTime selectedDate;

        // Preselects the question's current answer, parsed as day-month-year, or today's date when
        // the answer is empty.
        if(!TextUtils.isEmpty(question.getDisplayText())) {
            selectedDate = DateFormatter.parseDayMonthYear(question.getDisplayText());
        } else {
            selectedDate = new DateTime(new Date());
        }

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months run 0 to 11 while LocalDate uses 1 to 12, hence the +1 here
                // and the -1 on the initial month below; picking March arrives as month 2 and
                // becomes LocalDate(year, 3, day).
                LocalDate date = new LocalDate(year, month + 1, day);

                // Only "date" and "birthdate" are stored; any other key changes nothing, though
                // the form is still rebuilt.
                switch (question.getKey()) {
                    case "date":
                        procedure.setDate(date.toDate());
                        break;
                    case "birthdate":
                        procedure.setPatientBirthDate(date.toDate());
                        break;
                }

                formItems = new AnesthesiaFormItems(AnaesthesiaICUFormActivity.this, formInfoId, procedure, supervisorId, AnaesthesiaICUFormActivity.this).buildFormItems();
                formAdapter.setQuestions(formItems);
            }
        }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());
        dialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return  true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled chooser leaves the procedure untouched; on success the selection is read
        // from the question returned in the result extras.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();

            FormQuestion question = null;
            if (bundle != null) {
                question = bundle.getParcelable("formQuestion");
            }

            if (question != null) {
                ArrayList<String> selectedValues = question.getSelectedValues();

                // Multi-select code groups are stored on the procedure under the question key
                // itself, with the whole current selection for that key passed in at once.
                switch (question.getKey()) {
                    case "typeeenheid-intensieve-zorgen":
                    case "pathologie-intensieve-zorgen":
                    case "anderetechnieken-intensieve-zorgen":
                    case "luchtweg":
                    case "beeldvorming":
                        procedure.insertOrUpdateFormFieldCodesByGroup(question.getKey(), selectedValues);
                        break;
                    case "country":
                        // Only the first selected value counts. A chosen country's id goes into
                        // supervisorId and both the location and the supervisor id on the
                        // procedure are cleared; an empty selection leaves everything as it was.
                        String countryId = !selectedValues.isEmpty() ? selectedValues.get(0) : null;
                        if(countryId != null) {
                            supervisorId = countryId;
                            procedure.setLocation(null);
                            procedure.setSupervisorId(null);
                        }
                        break;
                    case "location":
                        String locationId = !selectedValues.isEmpty() ? selectedValues.get(0) : null;
                        // The chosen id is also remembered per subscription under
                        // "prev_location_id_" plus the subscription id, for example
                        // "prev_location_id_12", before the Realm Location is attached; onRefresh
                        // needs a non-null location to save.
                        Location location = realm.where(Location.class).equalTo("objectId", locationId).findFirst();
                        // Keep location in preferences
                        AppPreferences
                                .getInstance(getBaseContext())
                                .putString("prev_location_id_" + procedure.getSubscriptionId(), locationId);
                        procedure.setLocation(location);
                        break;
                }

                // Rebuilding from the procedure refreshes every dependent question, such as the
                // location answer cleared by a country change.
                formItems = new AnesthesiaFormItems(this, formInfoId, procedure, supervisorId, this).buildFormItems();
                formAdapter.setQuestions(formItems);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes: edits to the detached procedure are discarded, as nothing is
        // written to Realm on this path.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opened before any early finish() so that onDestroy, which runs after those finishes too,
        // always has an instance to close.
        this.realm = Realm.getDefaultInstance();
        AppPreferences prefs = AppPreferences.getInstance(this);
        // The current subscription comes from preferences; a new procedure takes its user id and
        // subscription id from it.
        int subscriptionId = prefs.getInt("subscription_id");
        Subscription subscription = RealmRepository.getInstance().getSubscription(subscriptionId);

        String procedureId;

        // Check the savedInstanceState
        if(savedInstanceState == null) {
            // Determine if this is a new form
            Bundle extras = getIntent().getExtras();
            // A fresh launch needs the intent extras; with none there is no form to show, so the
            // activity closes.
            if(extras == null) {
                finish();
                return;
            }
            this.formInfoId = extras.getString("formInfo_id");
            procedureId = extras.getString("object_id");
        } else {
            // On recreation both ids come back from the values stored in onSaveInstanceState.
            this.formInfoId = savedInstanceState.getString("formInfo_id");
            procedureId = savedInstanceState.getString("object_id");
        }

        if (formInfoId != null) {
            FormDescription formDescription = realm.where(FormDescription.class).equalTo("remoteId", formInfoId).findFirst();
            // Every early exit below finishes before setContentView, so the bound views are never
            // touched on those paths.
            if(formDescription == null) {
                finish();
                return;
            }

            Boolean isEdit;
            if (procedureId == null) {
                // New Procedure
                String defaultIndependencyLevel = ProcedureSpecialisation.getDefaultIndependencyLevel(formDescription.getProcedureSpecialisation());

                // New records get a random UUID as objectId, today's date, quantity 1, the
                // specialisation's default independency level and a UTC creation stamp, and are
                // flagged for update.
                procedure = new Procedure();
                procedure.setObjectId(UUID.randomUUID().toString());
                procedure.setProcedureType(formDescription.getProcedureType().getCode());
                procedure.setIndependencyLevel(defaultIndependencyLevel);
                procedure.setUserId(subscription.getUserId());
                procedure.setSubscriptionId(subscription.getId());
                procedure.setDate(new Date());
                procedure.setQty(1);
                procedure.setCreateTS(DateFormatter.nowUtc());
                procedure.setFlaggedForUpdate(true);

                isEdit = false;
            } else {
                // Edit Procedure
                Procedure storedProcedure = realm.where(Procedure.class).equalTo("objectId", procedureId).findFirst();
                if (storedProcedure != null) {
                    // copyFromRealm detaches the stored record, so edits stay in memory until
                    // onRefresh writes them back under the same objectId.
                    procedure = realm.copyFromRealm(storedProcedure);
                } else {
                    finish();
                    return;
                }

                isEdit = true;
            }

            setContentView(R.layout.activity_form_procedure);
            ButterKnife.bind(this);

            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            String title = isEdit
                    ? ProcedureType.getLabelByKey(formDescription.getProcedureType(), "editformtitle")
                    : ProcedureType.getLabelByKey(formDescription.getProcedureType(), "addformtitle");
            toolbarTitle.setText(title);

            // supervisorId is still null at this point on both the new and the edit path.
            formItems = new AnesthesiaFormItems(this, this.formInfoId, procedure, supervisorId, this).buildFormItems();
            formAdapter = new FormQuestionAdapter(formItems, this);

            formListView.setLayoutManager(new LinearLayoutManager(this));
            formListView.setAdapter(formAdapter);

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
              // The save button runs the same save path as the listener's refresh callback.
              onRefresh();
                }
            });

            // Runs after the first layout pass, when the list's heights are known and the overflow
            // check is meaningful.
            formListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if(isEditable()) {
                        saveButton.setVisibility(View.GONE);
                    } else {
                        saveButton.setVisibility(View.VISIBLE);
                    }
                    // Rebuild the form and notify the list adapter
                    formItems = new AnesthesiaFormItems(AnaesthesiaICUFormActivity.this, formInfoId, procedure, supervisorId, AnaesthesiaICUFormActivity.this).buildFormItems();
                    formAdapter.setQuestions(formItems);

                    // Removing itself keeps later layout passes, including the one the rebuild
                    // triggers, from toggling the button and rebuilding again.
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
        // Only the id the activity was launched with is kept; the in-memory procedure and
        // supervisorId are not saved, so a record that was never stored starts over as a fresh
        // one.
        outState.putString("object_id", getIntent().getStringExtra("object_id"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the instance opened at the start of onCreate.
        realm.close();
    }

    @Override
    public void onToggleOptionClick(FormQuestion question, FormOption2 selectedOption) {
        // Flip true/false for the list
        if (question != null && selectedOption != null) {
            // Each question with the same key ends with exactly one selected option, the one whose
            // value matches; picking option B deselects A. The tapped question's selected keys are
            // replaced by that single value.
            for (FormQuestion existingQuestion : formAdapter.getQuestions()) {
                if (formAdapter.getQuestions() == null || TextUtils.isEmpty(existingQuestion.getKey()) || !existingQuestion.getKey().equals(question.getKey())) {
                    continue;
                }

                if (existingQuestion.getOptions() != null) {
                    for (FormOption2 option : existingQuestion.getOptions()) {
                        option.setSelected(option.getValue().equals(selectedOption.getValue()));
                    }
                }
                question.setSelectedKeys(new ArrayList<>(Collections.singletonList(selectedOption.getValue())));
            }
        }
        // Only the adapter is refreshed here; the question list is not rebuilt from the procedure.
        formAdapter.notifyDataSetChanged();
        if (question != null && selectedOption != null) {
            // Only independency level and patient sex are written to the procedure; other toggle
            // keys change the displayed selection alone.
            switch (question.getKey()) {
                case "independencylevel":
                    procedure.setIndependencyLevel(selectedOption.getValue());
                    break;
                case "gender":
                    procedure.setPatientSex(selectedOption.getValue());
                    break;
            }
        }
    }

  @Override
  public void onRefresh() {
    // Saving requires an independency level, a date and a location; the location is the one of
    // these that a new record does not set on creation.
    if(procedure.getIndependencyLevel() != null && procedure.getDate() != null && procedure.getLocation() != null) {
            // Save the Procedure to the Realm
        realm.executeTransaction(realm -> {
            // copyToRealmOrUpdate inserts the record or overwrites the one with the same primary
            // key, so new and edited records share this path.
            Procedure persistedProcedure = realm.copyToRealmOrUpdate(procedure);
        });

      String credentials = User.getCredentials(this);

      // The push reports back through a callback that starts a full sync for the subscription
      // stored in preferences; the activity does not wait for it and finishes right away.
      RenvelinSyncRepository.getInstance(getApplicationContext()).pushProcedure(credentials, procedure.getObjectId(), true, true, new RenvelinSyncRepository.CompletionCallback() {
        @Override
        public void onComplete() {
          AppPreferences prefs = AppPreferences.getInstance(getBaseContext());
          int subscriptionId = prefs.getInt("subscription_id");

          SyncManager.getInstance().sync(getBaseContext(), subscriptionId);
        }
      });

      // Return to parent
      onBackPressed();
    } else {
      // The flag stays set, so every later rebuild sees isValid() return true; the rebuilt list is
      // then scrolled to the first missing field the factory finds.
      showValidationErrors = true;
      formItems = new AnesthesiaFormItems(this, formInfoId, procedure, supervisorId, this).buildFormItems();
      formAdapter.setQuestions(formItems);

      int firstMissingFieldPosition = FormFieldFactory.getFirstMissingFieldIndex(procedure, formAdapter);
      this.formListView.scrollToPosition(firstMissingFieldPosition);
    }
  }
}
