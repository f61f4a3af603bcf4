/*
 * Shows a form that creates or edits one Technique record. The record's layout comes from a
 * FormDescription, looked up by a remote id passed in the launching intent. The activity holds a
 * detached Technique: either a new one filled with defaults or an unmanaged copy of a stored row.
 * Every adapter callback changes that copy, and most of them then rebuild the question list with
 * TechniqueFormBuilder2 so the screen shows the new state. The activity also serves as that
 * builder's FormStateProvider. Saving checks three required fields, writes the copy into Realm,
 * pushes it and triggers a sync, then closes the screen.
 */
package com.renvelin.android.logbook.forms.techniques;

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
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.Technique;
import com.renvelin.android.models.TechniqueCategory;
import com.renvelin.android.models.TechniqueDiscipline;
import com.renvelin.android.models.TechniqueName;
import com.renvelin.android.models.TechniqueType;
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

public class TechniqueFormActivity extends AppCompatActivity implements FormQuestionListener, FormStateProvider {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.formList)
    RecyclerView formListView;
    @BindView(R.id.toolbarBlock)
    View toolbarBlock;
    @BindView(R.id.save_button)
    LinearLayout saveButton;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    /**
     * True only when the list's content is taller than the list, meaning it scrolls. The one-shot
     * layout listener uses this to hide the bottom save button, and the builder reads it through
     * FormStateProvider.
     */
    @Override public boolean isEditable() {
        return formListView.computeVerticalScrollRange() > formListView.getHeight();
    }

    /**
     * Reports the showValidationErrors flag, which becomes true only after a save attempt fails.
     * Builders use it to mark required fields that are still empty.
     */
    @Override public boolean isValid() {
        return showValidationErrors;
    }

    /**
     * Wraps the context with ViewPump so that view inflation goes through its interceptors.
     */
    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Opened in onCreate and closed in onDestroy. It serves every lookup and the final save.
     */
    private Realm realm;
    private FormQuestionAdapter adapter;
    private ArrayList<FormQuestion> formQuestions;
    private String formRemoteId;
    /**
     * Never a Realm-managed object: it is either built new or copied out of Realm, so setters work
     * outside a transaction until onRefresh saves it.
     */
    private Technique technique;
    /**
     * Starts null and changes only when the user picks a country. It is passed to every builder
     * call.
     */
    private String countryId;
    private boolean showValidationErrors = false;

    /**
     * The Up arrow goes through onBackPressed, which simply finishes the activity, so unsaved
     * edits to the detached technique are dropped.
     */
    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override public void onBackPressed() {
        finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        realm = Realm.getDefaultInstance();
        AppPreferences appPreferences = AppPreferences.getInstance(this);
        // The subscription is read from the id stored in preferences. It supplies the user and
        // subscription ids of a newly created technique.
        int subscriptionId = appPreferences.getInt("subscription_id");
        Subscription subscription = RealmRepository.getInstance().getSubscription(subscriptionId);
        FormDescription formInfo;
        Boolean isEditMode;
        String objectId = null;

        // On first launch the ids come from the intent extras. After the activity is recreated
        // they come from the values written in onSaveInstanceState. With no extras at all the
        // screen closes.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                finish();
                return;
            }
            formRemoteId = extras.getString("formInfo_id");
            objectId = extras.getString("object_id");
        } else {
            formRemoteId = savedInstanceState.getString("formInfo_id");
            objectId = savedInstanceState.getString("object_id");
        }

        formInfo = null;
        // Every later step depends on the FormDescription, so a missing id or an id with no
        // matching row ends the activity before any view is inflated.
        if (formRemoteId != null) {
            formInfo = realm.where(FormDescription.class).equalTo("remoteId", formRemoteId).findFirst();

            if (formInfo == null) {
                finish();
                return;
            }
        } else {
            finish();
            return;
        }

        // Create mode. The technique gets a random UUID, the form's type and discipline, the
        // discipline's default independency level, today's date, quantity 1, status 1 and the
        // update flag. Nothing is stored until onRefresh.
        if (objectId == null) {
            String defaultIndependencyLevel =
                TechniqueDiscipline.getDefaultIndependencyLevel(formInfo.getTechniqueDiscipline());

            technique = new Technique();
            technique.setObjectId(UUID.randomUUID().toString());
            technique.setTechniqueType(formInfo.getTechniqueType().getCode());
            technique.setTechniqueDisciplineId(formInfo.getTechniqueDiscipline().getId());
            technique.setIndependencyLevel(defaultIndependencyLevel);
            technique.setUserId(subscription.getUserId());
            technique.setSubscriptionId(subscription.getId());
            technique.setDate(new Date());
            technique.setQty(1);
            technique.setCreateTS(DateFormatter.nowUtc());
            technique.setStatus(1);
            technique.setFlaggedForUpdate(Boolean.TRUE);

            isEditMode = Boolean.FALSE;
        } else {
            // Edit mode. copyFromRealm returns an unmanaged copy, so changes stay local and are
            // discarded if the user leaves without saving.
            Technique technique_db =realm.where(Technique.class).equalTo("objectId", objectId).findFirst();
            if (technique_db != null) {
                technique = realm.copyFromRealm(technique_db);
            } else {
                finish();
                return;
            }

            isEditMode = Boolean.TRUE;
        }

        // The layout is bound only after both lookups succeed, so the early-exit paths never
        // inflate views.
        setContentView(R.layout.activity_form_technique);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The toolbar title label is chosen by mode, using the technique type's "editformtitle" or
        // "addformtitle" key.
        String title;
        if (isEditMode) {
            title = TechniqueType.getLabelByKey(formInfo.getTechniqueType(), "editformtitle");
        } else {
            title = TechniqueType.getLabelByKey(formInfo.getTechniqueType(), "addformtitle");
        }
        toolbarTitle.setText(title);

        formQuestions = new TechniqueFormBuilder2(this, formRemoteId, technique, countryId, this).buildFields();
        adapter = new FormQuestionAdapter(formQuestions, this);
        formListView.setLayoutManager(new LinearLayoutManager(this));
        formListView.setAdapter(adapter);

        // The save button and the builder's save row both end in onRefresh, which validates before
        // storing.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onRefresh();
            }
        });

        // Runs once after the first layout, when the list height is known. It sets the save
        // button's visibility from isEditable(), rebuilds the questions, and then unregisters
        // itself so later layouts do not repeat this.
        formListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                if (isEditable()) {
                    saveButton.setVisibility(View.GONE);
                } else {
                    saveButton.setVisibility(View.VISIBLE);
                }
                // Rebuild questions in order to get valid editable property
                formQuestions = new TechniqueFormBuilder2(TechniqueFormActivity.this, formRemoteId, technique, countryId, TechniqueFormActivity.this).buildFields();
                adapter.setQuestions(formQuestions);

                formListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("formInfo_id", formRemoteId);
        // The object id comes from the launching intent, so in create mode it is null.
        outState.putString("object_id", getIntent().getStringExtra("object_id"));
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate. Managed objects read from it cannot be used
        // after this.
        realm.close();
    }

    @Override public void onListQuestionClick(FormQuestion formQuestion) {

        // Only enabled list questions open the chooser. Its answer arrives in onActivityResult
        // with request code 0.
        if (formQuestion != null && formQuestion.getEnabled()) {
            Intent intent = new Intent(this, FormOptionChooserActivity.class);

            intent.putExtra("formQuestion", formQuestion);
            startActivityForResult(intent, 0);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK answer is handled. The chooser returns the question as a parcelable,
        // and only its first selected value is used.
        if (resultCode == RESULT_OK) {
            Bundle arguments = data.getExtras();
            FormQuestion formQuestion = null;

            if (arguments != null) {
                formQuestion = arguments.getParcelable("formQuestion");
            }

            if (formQuestion != null) {
                ArrayList<String> keys = formQuestion.getSelectedValues();

                switch (formQuestion.getKey()) {
                    case "category":
                        // An empty selection falls back to id 0. A selection such as "12" is
                        // parsed to 12 and looked up. A new category always clears the technique
                        // name, and clears the free-text "other" value unless the new category is
                        // itself marked other.
                        int categoryId = 0;

                        if (!keys.isEmpty()) {
                            categoryId = Integer.parseInt(keys.get(0));
                        }

                        TechniqueCategory category =
                            realm.where(TechniqueCategory.class).equalTo("id", categoryId).findFirst();

                        technique.setTechniqueCategory(category);
                        technique.setTechniqueName(null);
                        if (category != null && !category.getOther()) {
                            technique.setTechniqueOther(null);
                        }

                        break;
                    case "technique":
                        // Same pattern as category: the first selected id is parsed and looked up.
                        // The "other" text is kept only if the chosen name is marked other.
                        int techniqueId = 0;

                        if (!keys.isEmpty()) {
                            techniqueId = Integer.parseInt(keys.get(0));
                        }

                        TechniqueName techniqueName =
                            realm.where(TechniqueName.class).equalTo("id", techniqueId).findFirst();

                        technique.setTechniqueName(techniqueName);
                        if (techniqueName != null && !techniqueName.getOther()) {
                            technique.setTechniqueOther(null);
                        }

                        break;
                    case "location":
                        // The chosen location id is remembered per subscription. For subscription
                        // 5 the key is "prev_location_id_technique_5". An empty selection stores
                        // null.
                        String locationId = null;

                        if (!keys.isEmpty()) {
                            locationId = keys.get(0);
                        }

                        Location location =
                            realm.where(Location.class).equalTo("objectId", locationId).findFirst();

                        AppPreferences appPreferences = AppPreferences.getInstance(getBaseContext());
                        appPreferences.putString("prev_location_id_" + "technique_" + technique.getSubscriptionId(), locationId);

                        technique.setLocation(location);

                        break;
                    case "country":
                        String countryId_tmp = null;

                        if (!keys.isEmpty()) {
                            countryId_tmp = keys.get(0);
                        }

                        // Only a real selection changes the country. The location is then cleared
                        // so that it must be picked again, and the new countryId is passed to the
                        // next builder call.
                        if (countryId_tmp != null) {
                            countryId = countryId_tmp;
                            technique.setLocation(null);
                        }

                        break;
                }

                // Every handled result rebuilds the whole question list so that dependent
                // questions reflect the change.
                formQuestions = new TechniqueFormBuilder2(this, formRemoteId, technique, countryId, this).buildFields();
                adapter.setQuestions(formQuestions);
            }
        }
    }

    @Override public void onDateClick(final FormQuestion formQuestion, FormOption2 option) {
        AbstractDateTime date;

        // The picker starts at the date already shown, parsed as day-month-year, or at today when
        // nothing is shown.
        if (!TextUtils.isEmpty(formQuestion.getDisplayText())) {
            date = DateFormatter.parseDayMonthYear(formQuestion.getDisplayText());
        } else {
            date = new DateTime(new Date());
        }

        DatePickerDialog pickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0 and Joda months from 1. March is passed in as 2
                // after the -1 below and comes back as 2, so +1 gives LocalDate month 3.
                final LocalDate localDate = new LocalDate(year, month + 1, dayOfMonth);

                switch (formQuestion.getKey()) {
                    case "date":
                        // toDate gives midnight of that day in the default time zone.
                        technique.setDate(localDate.toDate());

                        formQuestions = new TechniqueFormBuilder2(TechniqueFormActivity.this, formRemoteId, technique, countryId, TechniqueFormActivity.this).buildFields();
                        adapter.setQuestions(formQuestions);
                        break;
                }
            }
        }, date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());

        pickerDialog.show();
    }

    @Override public void onSearchClick(FormQuestion formQuestion) {

    }

    @Override public void onAddClick(FormQuestion formQuestion) {

    }

    @Override public void onTextChanged(FormQuestion formQuestion, String s) {

        if (formQuestion != null) {
            switch (formQuestion.getKey()) {
                case "other":
                    formQuestion.setDisplayText(s);
                    technique.setTechniqueOther(s);
                    break;

                // Non-numeric text such as "" or "3a" throws and is caught. The field then shows
                // the typed text while the technique keeps its previous quantity.
                case "number":
                    formQuestion.setDisplayText(s);
                    try {
                        technique.setQty(Integer.parseInt(s));
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }

                    break;
            }
        }
    }

    @Override public void onTextAreaChanged(FormQuestion formQuestion, String s) {
        if (formQuestion != null) {
            switch (formQuestion.getKey()) {
                case "remark":
                    formQuestion.setDisplayText(s);
                    technique.setComment(s);
                    break;
            }
        }
    }

    @Override public void onCheckboxChanged(FormQuestion formQuestion, boolean b) {

    }

    @Override public void onDeleteClick(FormQuestion formQuestion) {

    }

    @Override public void onToggleOptionClick(FormQuestion formQuestion, FormOption2 option) {

        if (formQuestion != null && option != null) {
            // Every adapter question with the same key keeps only the tapped option selected. The
            // tapped question's selected keys become that single value.
            for (FormQuestion question : adapter.getQuestions()) {
                if (adapter.getQuestions() != null && !TextUtils.isEmpty(question.getKey()) && question.getKey().equals(formQuestion.getKey())) {
                    // Only the chosen option of the matching question stays checked
                    if (question.getOptions() != null) {
                        for (FormOption2 questionOption : question.getOptions()) {
                            questionOption.setSelected(questionOption.getValue().equals(option.getValue()));
                        }
                    }

                    formQuestion.setSelectedKeys(new ArrayList<>(Collections.singletonList(option.getValue())));
                }
            }
        }
        adapter.notifyDataSetChanged();

        if (formQuestion != null && option != null) {
            switch (formQuestion.getKey()) {
                // Only the independency level question writes back to the technique. Other toggle
                // questions change only what is displayed.
                case "independencylevel":
                    technique.setIndependencyLevel(option.getValue());
                    break;
            }
        }
    }

    @Override public void onRefresh() {

        // Validate
        if (technique.getIndependencyLevel() == null || technique.getDate() == null || technique.getLocation() == null) {
            // A failed check sets the flag that makes isValid() true. The rebuilt questions then
            // mark the missing fields, and the list scrolls to the first one.
            showValidationErrors = true;
            formQuestions = new TechniqueFormBuilder2(this, formRemoteId, technique, countryId, this).buildFields();
            adapter.setQuestions(formQuestions);
            formListView.scrollToPosition(FormFieldFactory.getFirstMissingFieldIndex(technique, adapter));

        } else {
            // executeTransaction runs synchronously, so the technique is stored, inserted or
            // updated, before the push below reads it by objectId.
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    final Technique technique_db = realm.copyToRealmOrUpdate(technique);
                }
            });

            // Push the saved technique, then sync the current subscription once done
            String credentials = User.getCredentials(this);
            // The callback may run after this activity has finished. That is why it uses the base
            // context and reads the subscription id from preferences again instead of using
            // activity state.
            RenvelinSyncRepository.getInstance(getApplicationContext()).pushTechnique(credentials, technique.getObjectId(), Boolean.TRUE, true, new RenvelinSyncRepository.CompletionCallback() {
                @Override public void onComplete() {
                    AppPreferences appPreferences = AppPreferences.getInstance(getBaseContext());
                    int subscriptionId = appPreferences.getInt("subscription_id");
                    SyncManager.getInstance().sync(getBaseContext(), subscriptionId);
                }
            });

            // The form closes right away without waiting for the push to finish.
            onBackPressed();
        }
    }
}
