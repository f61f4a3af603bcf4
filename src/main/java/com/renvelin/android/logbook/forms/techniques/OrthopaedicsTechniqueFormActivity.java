/*
 * Hosts the add/edit form for one orthopaedics technique entry. It keeps a detached Technique as
 * working state. Each user action (picker results, date dialog, text fields, toggles) writes into
 * that Technique. The question list is then rebuilt from it by TechniqueFormBuilder and pushed
 * into the adapter. Saving writes the Technique to Realm, pushes it to the server and leaves the
 * screen. If independency level, date or location is missing, it flags validation and scrolls to
 * the first missing field instead.
 */
package com.renvelin.android.logbook.forms.techniques;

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
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.sync.SyncManager;
import com.renvelin.android.ui.form.adapter.FormQuestionAdapter;
import com.renvelin.android.ui.form.callbacks.FormQuestionListener;
import com.renvelin.android.ui.form.callbacks.FormStateProvider;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.util.DateFormatter;
import com.renvelin.android.util.FormFieldFactory;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.Technique;
import com.renvelin.android.models.TechniqueCategory;
import com.renvelin.android.models.TechniqueDiscipline;
import com.renvelin.android.models.TechniqueType;
import com.renvelin.android.models.User;
import com.renvelin.android.retrofit.RenvelinSyncRepository;
import com.renvelin.android.ui.form.FormOptionChooserActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.base.AbstractDateTime;

public class OrthopaedicsTechniqueFormActivity extends AppCompatActivity implements FormQuestionListener, FormStateProvider {
    @BindView(
            R.id.formList
    )
    RecyclerView formListView;
    @BindView(
            R.id.save_button
    )
    LinearLayout saveButton;
    @BindView(
            R.id.toolbarBlock
    )
    View toolbarBlock;
    @BindView(
            R.id.toolbar
    )
    Toolbar toolbar;
    @BindView(
            R.id.toolbarTitle
    )
    AppCompatTextView toolbarTitle;
    /**
     * Working copy of the entry: a new unmanaged object, or a detached copy of the stored one, so
     * edits need no Realm transaction until save.
     */
    private Technique technique;
    private FormQuestionAdapter adapter;
    private String formInfoId;
    /**
     * Replaced wholesale on every rebuild; the adapter is handed each new list.
     */
    private ArrayList<FormQuestion> questions;
    /**
     * Starts null and is only set by a country choice; passed to every form rebuild.
     */
    private String countryCode;
    /**
     * Opened in onCreate and closed in onDestroy; every query and the save go through it.
     */
    private Realm realm;
    /**
     * Set on the first failed save and never cleared here, so later rebuilds keep showing missing
     * fields.
     */
    private boolean validationFailed = false;

    /**
     * True when the list's content is taller than its visible height, i.e. the form has to scroll.
     */
    @Override
    public boolean isEditable() {
        return formListView.computeVerticalScrollRange() > formListView.getHeight();
    }

    /**
     * Exposes the failed-save flag to the form builder, which receives this activity as its state
     * provider.
     */
    @Override
    public boolean isValid() {
        return validationFailed;
    }

    /**
     * Only the "remark" question is mirrored into the entry's comment; other text areas are
     * ignored.
     */
    @Override
    public void onTextAreaChanged(final FormQuestion question, final String value) {
        if (question != null && question.getKey().equals("remark")) {
            question.setDisplayText(value);
            technique.setComment(value);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Disabled or null questions open nothing; otherwise the question travels as a parcel to the
     * chooser and comes back in onActivityResult.
     */
    @Override
    public void onListQuestionClick(final FormQuestion question) {
        if (question == null || !question.getEnabled())
            return;
        Intent i = new Intent(this, FormOptionChooserActivity.class);
        i.putExtra("formQuestion", question);
        startActivityForResult(i, 0);
    }

    /**
     * Seeds the dialog from the question's day-month-year text, or today if it is empty.
     */
    @Override
    public void onDateClick(final FormQuestion question, final FormOption2 option) {
        AbstractDateTime now;
        if (!TextUtils.isEmpty(question.getDisplayText()))
            now = DateFormatter.parseDayMonthYear(question.getDisplayText());
        else
            now = new DateTime(new Date());
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based and Joda's are one-based: picking March
                // delivers 2, which becomes month 3 here.
                final LocalDate date = new LocalDate(year, month + 1, dayOfMonth);
                if (question.getKey().equals("date")) {
                    technique.setDate(date.toDate());

                    // Rebuilding lets the form show the newly chosen date.
                    questions = new TechniqueFormBuilder(OrthopaedicsTechniqueFormActivity.this, formInfoId, technique, countryCode, OrthopaedicsTechniqueFormActivity.this).buildFormItems();
                    adapter.setQuestions(questions);
                }
            }
        }, now.getYear(), now.getMonthOfYear() - 1, now.getDayOfMonth());
        dialog.show();
    }

    @Override
    public void onTextChanged(final FormQuestion question, final String value) {
        // The display text always takes the raw input, but qty changes only when it parses, so
        // "12a" keeps the previous quantity.
        if (question.getKey().equals("number")) {
            question.setDisplayText(value);
            try {
                technique.setQty(Integer.parseInt(value));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return true;
    }

    /**
     * Each handled key first updates the Technique, then the whole form is rebuilt from it. This
     * means dependent questions refresh too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            FormQuestion question = null;

            Bundle b = data.getExtras();
            if (b != null)
                question = b.getParcelable("formQuestion");

            // A cancelled or empty result leaves the form unchanged.
            if(question == null)
                return;

            ArrayList<String> result = question.getSelectedValues();

            switch (question.getKey()) {
                case "category":
                    // With no selection the lookup uses id 0; if nothing matches, the category is
                    // cleared.
                    int categoryId = 0;
                    if (!result.isEmpty())
                        categoryId = Integer.parseInt(result.get(0));
                    final TechniqueCategory newTechniqueCategory = realm.where(TechniqueCategory.class).equalTo("id", categoryId).findFirst();

                    technique.setTechniqueCategory(newTechniqueCategory);
                    // A new category clears the chosen technique name. The free-text "other" value
                    // is kept only when the new category allows it.
                    technique.setTechniqueName(null);
                    if (newTechniqueCategory != null && !newTechniqueCategory.getOther())
                        technique.setTechniqueOther(null);

                    break;
                case "location":
                    String locationId = null;
                    if (!result.isEmpty()) {
                        locationId = result.get(0);
                    }
                    final Location newLocation = realm.where(Location.class).equalTo("objectId", locationId).findFirst();

                    final AppPreferences prefs = AppPreferences.getInstance(getBaseContext());
                    // Remembers the choice per subscription: for subscription 7 the key is
                    // "prev_location_id_technique_7".
                    prefs.putString("prev_location_id_technique" + "_" + technique.getSubscriptionId(), locationId);
                    technique.setLocation(newLocation);

                    break;
                case "country":
                    String countryChoice = null;
                    if (!result.isEmpty())
                        countryChoice = result.get(0);

                    // A country change clears the location, since the old one may not belong to
                    // it.
                    if (countryChoice != null) {
                        this.countryCode = countryChoice;
                        technique.setLocation(null);
                    }

                    break;
                default:
                    switch (question.getKey()) {
                        case "orthopedie-tp-techniek":
                        case "orthopedie-lokalisatie":
                            // These two group keys store the selected codes on the Technique under
                            // their own key.
                            technique.insertOrUpdateFormFieldCodesByGroup(question.getKey(), result);

                            break;
                    }
                    break;
            }
            this.questions = new TechniqueFormBuilder(this, formInfoId, technique, countryCode, this).buildFormItems();
            adapter.setQuestions(questions);
        }
    }

    /**
     * Leaves without saving; unsaved edits exist only in the detached copy and are dropped.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        realm = Realm.getDefaultInstance();
        AppPreferences prefs = AppPreferences.getInstance(this);
        // The current subscription supplies the user and subscription ids for a new entry.
        final int subscriptionId = prefs.getInt("subscription_id");
        final Subscription subscription = RealmRepository.getInstance().getSubscription(subscriptionId);

        String objectId;
        // On recreation the ids come from the saved state written in onSaveInstanceState.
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
        // Without a form id or a matching form description nothing can be built, so the screen
        // closes.
        if (formInfoId == null) {
            finish();
            return;
        }
        final FormDescription formDescription = realm.where(FormDescription.class).equalTo("remoteId", formInfoId).findFirst();
        if (formDescription == null) {
            finish();
            return;
        }
        final Boolean editMode;
        // No object id means a new entry with defaults: date today, quantity 1, status 1,
        // discipline's default level. It is flagged for update so it gets uploaded.
        if (objectId == null) {
            editMode = false;
            String level = TechniqueDiscipline.getDefaultIndependencyLevel(formDescription.getTechniqueDiscipline());


            technique = new Technique();
            technique.setObjectId(UUID.randomUUID().toString());

            technique.setTechniqueType(formDescription.getTechniqueType().getCode());
            technique.setTechniqueDisciplineId(formDescription.getTechniqueDiscipline().getId());
            technique.setIndependencyLevel(level);
            technique.setUserId(subscription.getUserId());
            technique.setSubscriptionId(subscription.getId());
            technique.setDate(new Date());
            technique.setQty(1);
            technique.setCreateTS(DateFormatter.nowUtc());
            technique.setStatus(1);
            technique.setFlaggedForUpdate(true);
        } else {
            editMode = true;
            final Technique tmp = realm.where(Technique.class).equalTo("objectId", objectId).findFirst();

            if (tmp == null) {
                finish();
                return;
            }
            // Detached copy, so field setters can run outside a transaction and the stored row is
            // untouched until save.
            technique = realm.copyFromRealm(tmp);
        }
        setContentView(R.layout.activity_form_technique);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String title;
        if (editMode)
            title = TechniqueType.getLabelByKey(formDescription.getTechniqueType(), "editformtitle");
        else
            title = TechniqueType.getLabelByKey(formDescription.getTechniqueType(), "addformtitle");

        toolbarTitle.setText(title);

        // The first build happens before layout; the global-layout listener below rebuilds once
        // the list has been measured.
        questions = new TechniqueFormBuilder(this, formInfoId, technique, countryCode, this).buildFormItems();
        adapter = new FormQuestionAdapter(questions, this);

        formListView.setLayoutManager(new LinearLayoutManager(this));
        formListView.setAdapter(adapter);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        formListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The bottom save button is shown only when the whole form fits without scrolling
                if (isEditable()) {
                    saveButton.setVisibility(View.GONE);
                } else {
                    saveButton.setVisibility(View.VISIBLE);
                }

                // Runs once: the listener removes itself, so later layouts do not rebuild the form
                // or re-evaluate the button.
                questions = new TechniqueFormBuilder(OrthopaedicsTechniqueFormActivity.this, formInfoId, technique, countryCode, OrthopaedicsTechniqueFormActivity.this).buildFormItems();
                adapter.setQuestions(questions);

                formListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("formInfo_id", formInfoId);
        // Taken from the launching intent rather than the Technique, so a new entry stays new
        // after recreation.
        outState.putString("object_id", getIntent().getStringExtra("object_id"));
    }

    /**
     * Makes the toggle single-choice. In the adapter's question with the same key, only the option
     * whose value matches is marked selected. The tapped question's selection becomes just that
     * value.
     */
    @Override
    public void onToggleOptionClick(final FormQuestion question, final FormOption2 option) {
        if (question != null && option != null) {
            List<FormQuestion> FormQuestions = adapter.getQuestions();
            for (FormQuestion f_question : FormQuestions) {
                if (adapter.getQuestions() != null) {
                    if (!TextUtils.isEmpty(f_question.getKey()) && f_question.getKey().equals(question.getKey())) {

                        if (f_question.getOptions() != null) {
                            for (FormOption2 o_option : f_question.getOptions()) {
                                o_option.setSelected(o_option.getValue().equals(option.getValue()));
                            }
                        }

                        question.setSelectedKeys(new ArrayList<>(Collections.singletonList(option.getValue())));
                    }
                }
            }
        }
        // Always refreshes the list, even when question or option is null.
        adapter.notifyDataSetChanged();
        if (question != null && option != null) {
            switch (question.getKey()) {
                // Only the independency level is copied into the entry; other toggles change only
                // the displayed selection.
                case "independencylevel":
                    technique.setIndependencyLevel(option.getValue());
                    break;
            }
        }
    }

    @Override
    public void onCheckboxChanged(FormQuestion question, boolean expanded) {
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

    /**
     * Triggered by the save button. Independency level, date and location are the only fields
     * required before saving.
     */
    @Override
    public void onRefresh() {
        if (technique.getIndependencyLevel() != null &&
                technique.getDate() != null && technique.getLocation() != null) {
            realm.executeTransaction(realm -> {
                // Inserts a new entry or overwrites the stored one with the same object id.
                realm.copyToRealmOrUpdate(technique);
            });

            final String credentials = User.getCredentials(this);
            final RenvelinSyncRepository renvelinSyncRepository = RenvelinSyncRepository.getInstance(getApplicationContext());
            // The push runs asynchronously; on completion a full sync runs for the current
            // subscription.
            renvelinSyncRepository.pushTechnique(credentials, technique.getObjectId(), true, true, new RenvelinSyncRepository.CompletionCallback() {
                @Override
                public void onComplete() {
                    AppPreferences prefs = AppPreferences.getInstance(getBaseContext());
                    int subscriptionId = prefs.getInt("subscription_id");
                    SyncManager.getInstance().sync(getBaseContext(), subscriptionId);
                }
            });
            // The screen closes right away, without waiting for the push to finish.
            onBackPressed();
        } else {
            validationFailed = true;
            // The rebuild happens after the flag is set so the form can mark missing fields.
            // Scrolling then targets the first one the factory reports.
            questions = new TechniqueFormBuilder(this, formInfoId, technique, countryCode, this).buildFormItems();
            adapter.setQuestions(questions);

            final int nextIndex = FormFieldFactory.getFirstMissingFieldIndex(technique, adapter);
            this.formListView.scrollToPosition(nextIndex);
        }
    }
}
