/*
 * Shows one evaluation form as a RecyclerView list of rows, lets the user fill it in, checks
 * required items and submits it. onCreate loads a detached copy of a stored Evaluation, or builds
 * a new one. It picks colors from the subscription role and builds the rows from the matching
 * FormStructure. Edits come back through the EvaluationListener callbacks, and picker results come
 * back through onActivityResult. Both paths go through saveValue into the shared formValues list.
 * On submit that list is merged into the stored evaluation and pushed to the server. Attachments
 * are downloaded once into the app's files directory and opened in an external viewer through a
 * FileProvider URI.
 */
package com.renvelin.android.evaluation;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.evaluation.adapter.EvaluationFormAdapter;
import com.renvelin.android.evaluation.comparators.FormItemComparator;
import com.renvelin.android.evaluation.comparators.FormSectionComparator;
import com.renvelin.android.evaluation.listeners.EvaluationListener;
import com.renvelin.android.evaluation.model.CountedFlag;
import com.renvelin.android.evaluation.model.EvaluationRow;
import com.renvelin.android.models.Evaluation;
import com.renvelin.android.models.EvaluationAttachment;
import com.renvelin.android.models.EvaluationFormValue;
import com.renvelin.android.models.FormItem;
import com.renvelin.android.models.FormSection;
import com.renvelin.android.models.FormStructure;
import com.renvelin.android.models.Location;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.Supervisor;
import com.renvelin.android.models.User;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinSyncRepository;
import com.renvelin.android.sync.SyncManager;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.util.FileUtils;
import com.novoda.merlin.MerlinsBeard;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class EvaluationActivity extends AppCompatActivity implements EvaluationListener {

    /**
     * Returns false at the first permission not granted; a null context, null array or empty array
     * all yield true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.toolbarBlock)
    View toolbarBlock;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Opened in onCreate and closed in onDestroy; the structure, location and supervisor lookups
     * all run on this instance.
     */
    private Realm realm;

    private EvaluationFormAdapter adapter;
    /**
     * Set from the subscription role in onCreate; it selects the colors, the header row, the
     * button label and whether a non-new evaluation stays editable.
     */
    private boolean isSupervisor = false;

    /**
     * Either a detached copy from Realm or a new unmanaged object, so edits here are not stored
     * until onButtonClicked saves and merges them.
     */
    private Evaluation evaluation;

    /**
     * Values edited in this session, at most one per compositeId; saveValue replaces a matching
     * entry instead of adding a second one.
     */
    private ArrayList<EvaluationFormValue> formValues = new ArrayList<>();

    /**
     * Set to true when a submit attempt fails validation, and exposed through getHasErrors.
     */
    boolean hasErrors = false;
    /**
     * Set before the adapter refresh on submit so that isReadOnly already reports true when the
     * rows rebind.
     */
    boolean submitted = false;

    public boolean getHasErrors() {
        return hasErrors;
    }


    /**
     * Without storage permission this only requests it and returns, so the file is not opened on
     * that call. With permission it copies the file into the external cache directory, gets a
     * content URI under the "<package>.fileprovider" authority, grants read access and starts
     * ACTION_VIEW. That start can throw ActivityNotFoundException, which the callers catch.
     */
    public void openFile(File localFile, String filename) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 37);
        } else {
            File newFile = new File(getExternalCacheDir(), lastPathSegment(filename));

            FileUtils.copyFile(getBaseContext(), localFile, newFile);
            Uri path = androidx.core.content.FileProvider.getUriForFile(getBaseContext(), getApplicationContext().getPackageName() + ".fileprovider", newFile);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String mimeType = FileUtils.getMimeType(getApplicationContext(), path);

            intent.setDataAndType(path, mimeType);


            startActivity(intent);
        }
    }

    public void downloadAttachment(EvaluationAttachment attachment) {
        String filePrefix = "temp_";
        // The cache name joins the prefix, the remote id and the bare file name; remote id 42 with
        // file "docs/report.pdf" gives "temp_42_report.pdf".
        String fileName = filePrefix + new Integer(attachment.getRemoteId()).toString() + "_" + lastPathSegment(attachment.getFileName());

        final File localFile = new File(getBaseContext().getFilesDir(), fileName);

        // A file already present from an earlier download is opened directly, with no network
        // call.
        if (!localFile.exists()) {
            RenvelinSyncRepository.
                    getInstance(getApplicationContext()).
                    downloadAttachment(User.getCredentials(getApplicationContext()), this.evaluation.getId(), attachment.getRemoteId(), localFile, new RenvelinSyncRepository.SyncCallback() {

                        @Override
                        public void onSuccess() {
                            // A missing viewer app gives a toast; any other failure while opening
                            // is only printed.
                            try {
                                try {
                                    openFile(localFile, fileName);
                                } catch (ActivityNotFoundException anfe) {
                                    Toast.makeText(getBaseContext(), getBaseContext().getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure() {
                            Toast.makeText(getBaseContext(), getBaseContext().getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            try {
                openFile(localFile, fileName);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(getBaseContext(), getBaseContext().getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Keeps only the final name component, so "a/b/c.pdf" becomes "c.pdf"; null stays null.
     */
    private static String lastPathSegment(String name) {
        return name == null ? null : new File(name).getName();
    }

    @Override
    public void onAttachmentClicked(EvaluationAttachment attachment) {
        downloadAttachment(attachment);
    }

    /**
     * Must be set before a picker result arrives, because onActivityResult uses this row to build
     * or update its value and uses currentPosition as the row to refresh.
     */
    private EvaluationRow currentQuestion;
    private int currentPosition;

    public void setCurrentQuestion(EvaluationRow row) {
        this.currentQuestion = row;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    /**
     * A true state means the form currently passes validation and gets the full role color; false
     * gets the very light variant.
     */
    public void updateBackground(boolean state) {
        if (isSupervisor) {
            if (state) {
                container.setBackgroundColor(getResources().getColor(R.color.supervisor));
            } else {
                container.setBackgroundColor(getResources().getColor(R.color.supervisor_very_light));
            }
        } else {
            if (state) {
                container.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            } else {
                container.setBackgroundColor(getResources().getColor(R.color.colorPrimarySuperLight));
            }
        }
    }
    /**
     * When the form is valid, this marks it submitted and refreshes the rows as read-only. It
     * merges formValues into the stored evaluation and pushes it, then finishes without waiting
     * for the push callback. A successful push starts a full sync for the subscription, and a
     * failed push is ignored. When the form is invalid, it flags errors and scrolls to the first
     * unfilled required row.
     */
    @Override
    public void onButtonClicked(){
        CountedFlag validation = validateForm();
        if (validation.isEnabled()) {
            submitted = true;
            adapter.notifyDataSetChanged();
            // An evaluation without a remote id has not been stored yet, so it is saved first; the
            // merge and push that follow find it by objectId.
            if (evaluation.getRemoteId() == null) {
                ArrayList<Evaluation> evaluations = new ArrayList<>();
                evaluations.add(evaluation);
                int user_id = AppPreferences.getInstance(getBaseContext()).getInt("user_id");
                RealmRepository.getInstance().saveEvaluations(user_id, evaluations);

            }
            int subscription_id = AppPreferences.getInstance(getBaseContext()).getInt("subscription_id");
            // Uses the same version and type lookup as buildRows, so the pushed structure id
            // matches the rows shown.
            FormStructure formStructure = realm.where(FormStructure.class).equalTo("version", evaluation.getVersion()).equalTo("type", evaluation.getType()).
                    findFirst();

            RealmRepository.getInstance().mergeEvaluationFormValues(evaluation.getObjectId(), formValues);
            RenvelinSyncRepository.
                    getInstance(getApplicationContext()).
                    pushEvaluation(User.getCredentials(getApplicationContext()), evaluation.getObjectId(), subscription_id, formStructure.getId(), true, new RenvelinSyncRepository.SyncCallback() {

                        @Override
                        public void onSuccess() {
                            int subscription_id = AppPreferences.getInstance(getBaseContext()).getInt("subscription_id");
                            SyncManager.getInstance().sync(getBaseContext(), subscription_id);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
            exit();

        } else {
            hasErrors = true;
            // The count is the adapter index of the first required row without a value, so the
            // list scrolls straight to it.
            recyclerView.smoothScrollToPosition(validation.getCount());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onValueChanged(EvaluationFormValue value, int position) {
        // Stores the value, redraws the edited row, then recolors the background from a fresh
        // validation.
        saveValue(value);
        adapter.notifyItemChanged(position);
        updateBackground(validateForm().isEnabled());
    }



    @Override
    public boolean isReadOnly() {
        return submitted;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void saveValue(EvaluationFormValue value) {
        boolean index_of = false;
        for (int i = 0; i < formValues.size(); i++) {
            if (formValues.get(i).getCompositeId().equals(value.getCompositeId())) {

                formValues.set(i, value);
                index_of = true;
                break;
            }
        }
        if (!index_of) {
            formValues.add(value);
        }
        adapter.applyFormValues(formValues);
        recyclerView.post(new Runnable() {
            public void run() {
                adapter.notifyItemChanged(adapter.items.size() - 1);
                updateBackground(validateForm().isEnabled());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, and the request code is not checked. The returned
        // FormQuestion's key picks which kind of value to write.
        if (resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();

            FormQuestion question = null;
            if (extras != null) {
                question = extras.getParcelable("formQuestion");
            }

            if (question != null) {

                ArrayList<String> selectedValues = question.getSelectedValues();

                switch (question.getKey()) {
                    // The first selected value is parsed as an int, and an empty selection stores
                    // null. An existing row value is changed in place. A new one gets the
                    // compositeId "<position>_<itemId>", so position 4 with item 17 gives "4_17".
                    case "options":
                        String selected_value = null;

                        if (!selectedValues.isEmpty()) {
                            selected_value = selectedValues.get(0);
                        }
                        EvaluationFormValue  formValue = null;
                        if (currentQuestion.getValue() != null) {
                            formValue = currentQuestion.getValue();

                            formValue.setIntValue(selected_value != null ? Integer.parseInt(selected_value) : null);

                        } else {
                            formValue = new EvaluationFormValue();
                            formValue.setItemId(currentQuestion.getItem().getItemId());
                            formValue.setCompositeId(currentQuestion.getPosition() + "_" + currentQuestion.getItem().getItemId());
                            formValue.setValueType("number");
                            formValue.setIntValue(selected_value != null ? Integer.parseInt(selected_value) : null);
                            formValue.setFieldName(currentQuestion.getItem().getFieldName());
                        }
                        onValueChanged(formValue, currentPosition);

                        break;
                    // The selection is a Location objectId, and it is remembered per subscription
                    // under "prev_location_id_<subscriptionId>", even when it is null.
                    case "location":
                        String remo = null;
                        if (!selectedValues.isEmpty()) {
                            remo = selectedValues.get(0);
                        }

                        Location l = realm.where(Location.class).equalTo("objectId", remo).findFirst();
                        int subscription_id = AppPreferences.getInstance(getBaseContext()).getInt("subscription_id");
                        AppPreferences.getInstance(getBaseContext()).putString("prev_location_id_" + subscription_id, remo);

                        // Clear the supervisor field when the location is missing or has changed
                        boolean reset = false;
                        // A reset happens when no Location matches, or when the row held a
                        // location with a different remoteId; a row with no previous location is
                        // never reset.
                        if (l != null) {

                            if (currentQuestion.getValue() != null && currentQuestion.getValue().getLocationValue() != null) {
                                if (!currentQuestion.getValue().getLocationValue().getRemoteId().equals(l.getRemoteId())) {
                                    reset = true;
                                }
                            }
                        } else {
                            reset = true;
                        }
                        if (reset) {
                            EvaluationFormValue value = null;
                            int pos = 0;
                            // Finds the first row whose item type is "supervisor"; pos counts the
                            // rows before it, so it equals that row's adapter index. When no such
                            // row exists, or it has no value, nothing is cleared.
                            for (EvaluationRow r : adapter.getItems()) {

                                if (r.getItem() != null) {

                                    if (r.getItem().getItemType().equals("supervisor")) {
                                        value = r.getValue();
                                        break;
                                    }
                                }
                                pos++;
                            }
                            if (value != null) {
                                value.setSupervisorValue(null);
                                onValueChanged(value, pos);
                            }
                        }

                        adapter.notifyDataSetChanged();

                        // Only a Location that was found is written; when none is found, the row's
                        // own value is left unchanged.
                        if (l != null) {
                            EvaluationFormValue fsv = null;
                            if (currentQuestion.getValue() != null) {
                                fsv = currentQuestion.getValue();

                                fsv.setLocationValue(l);
                            } else {

                                fsv = new EvaluationFormValue();
                                fsv.setItemId(currentQuestion.getItem().getItemId());
                                fsv.setCompositeId(currentQuestion.getPosition() + "_" + currentQuestion.getItem().getItemId());
                                fsv.setValueType("location");
                                fsv.setLocationValue(l);
                                fsv.setFieldName(currentQuestion.getItem().getFieldName());

                            }
                            onValueChanged(fsv, currentPosition);
                        }

                        break;
                    case "supervisor":
                        String remoteId = null;
                        if (!selectedValues.isEmpty()) {
                            remoteId = selectedValues.get(0);
                        }
                        EvaluationFormValue fsv = null;
                        // When no Supervisor has this remoteId, s is null and the row's supervisor
                        // value is set to null.
                        Supervisor s = realm.where(Supervisor.class).equalTo("remoteId", remoteId).findFirst();
                        if (currentQuestion.getValue() != null) {


                            fsv = currentQuestion.getValue();

                            fsv.setSupervisorValue(s);

                        } else {
                            fsv = new EvaluationFormValue();

                            fsv.setItemId(currentQuestion.getItem().getItemId());
                            fsv.setCompositeId(currentQuestion.getPosition() + "_" + currentQuestion.getItem().getItemId());
                            fsv.setValueType("supervisor");
                            fsv.setSupervisorValue(s);
                            fsv.setFieldName(currentQuestion.getItem().getFieldName());
                        }
                        onValueChanged(fsv, currentPosition);
                        break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Back navigation, the up arrow and a successful submit all leave through here.
     */
    private void exit() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Realm is opened first because the subscription, evaluation and form structure lookups
        // below all depend on it.
        realm = Realm.getDefaultInstance();
        MerlinsBeard.from(getApplicationContext());

        int subscription_id = AppPreferences.getInstance(this).getInt("subscription_id");
        Subscription subscr = RealmRepository.getInstance().getSubscription(subscription_id);

        // The subscription comes from the id stored in preferences, and its role decides
        // supervisor mode for the rest of the screen.
        this.isSupervisor = subscr.getRole().equals("supervisor");

        String evaluation_id = null;
        String form_code = null;

        Bundle extras = getIntent().getExtras();
        // A fresh start without extras finishes at once. On recreation the evaluation id comes
        // from the saved state, while form_code is still read from the launch intent.
        if (savedInstanceState == null) {
            if (extras == null) {
                finish();
                return;
            } else {
                evaluation_id = extras.getString("evaluation_id");
                form_code = extras.getString("form_code");
            }
        } else {
            evaluation_id = savedInstanceState.getString("evaluation_id");
            form_code = extras.getString("form_code");
        }
        if (evaluation_id != null) {
            // An existing evaluation is found by remoteId and copied out of Realm, so later edits
            // do not touch the stored object.
            Evaluation e = realm.where(Evaluation.class).equalTo("remoteId", evaluation_id).findFirst();
            this.evaluation = realm.copyFromRealm(e);

        } else {

            // A new evaluation starts with status "I", the current user and subscription, today's
            // dates, empty lists and the form code as its type. It is flagged for update.
            this.evaluation = new Evaluation();
            evaluation.setFlaggedForUpdate(true);
            evaluation.setUserId(AppPreferences.getInstance(getBaseContext()).getInt("user_id"));
            evaluation.setSubscriptionId(subscription_id);
            evaluation.setDate(new Date());
            evaluation.setEditTS(new Date());
            evaluation.setAttachments(new RealmList<EvaluationAttachment>());
            evaluation.setFormValues(new RealmList<EvaluationFormValue>());
            evaluation.setModule("assessments");
            evaluation.setType(form_code);
            evaluation.setStatus("I");

            Realm r = realm;

            String role = subscr.getRole();
            // The form version is taken from the structure that matches the module, the user's
            // role and the form code.
            FormStructure formStructure = r.where(FormStructure.class).equalTo("module", evaluation.getModule()).equalTo("role", role).equalTo("code", form_code).findFirst();
            evaluation.setVersion(formStructure.getVersion());
        }


        if (evaluation == null) {
            finish();
            return;
        }

        // The layout has to be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_evaluation);

        ButterKnife.bind(this);
        if (isSupervisor) {
            setStatusBar(R.color.supervisor_dark);

            if (toolbar != null) {
                toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.supervisor)));

                toolbar.getBackground().setAlpha(255);
            }
        } else {
            setStatusBar(R.color.colorPrimaryDark);

            if (toolbar != null) {
                toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
                toolbar.getBackground().setAlpha(255);

            }
        }
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String typeFull = this.evaluation.getTypeFull();

        // Only these two type codes have a fallback title; any other code without a full name
        // leaves the title empty.
        if (typeFull == null || typeFull.equals("")) {
            if (this.evaluation.getType().equals("dops-anesthesiology")) {
                typeFull = "DOPS";
            } else if (this.evaluation.getType().equals("kpe")) {
                typeFull = "Korte Praktijk Evaluatie";
            }
        }
        toolbarTitle.setText(typeFull);

        // The form is editable only while its status is "I", and then only if it is new (id 0) or
        // the user is a supervisor. buildRows uses the same test to add the button row.
        adapter = new EvaluationFormAdapter(this, this,
                (evaluation.getStatus().equals("I") && (evaluation.getId() == 0 || isSupervisor)) ? true : false, this.isSupervisor, buildRows(), this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Runs after setAdapter, because validateForm reads the adapter's rows.
        updateBackground(validateForm().isEnabled());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id is taken from the launch intent, so a recreated screen reloads the same stored
        // evaluation. A new evaluation saves null here and is built again from scratch.
        outState.putString("evaluation_id", getIntent().getStringExtra("evaluation_id"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    public void setStatusBar(int color) {
        // Status bar coloring needs API 21; below that the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(color));
        }
    }

    /**
     * Rows are numbered in order. Supervisors get a header at 0 and content starting at 2;
     * everyone else starts at 1. Each section adds a divider and then its visible items. The
     * attachment block skips one number, then adds a divider, a title and the attachments, and the
     * button comes after them. For example, a non-supervisor form with one section of two items
     * and no attachments gives divider 1 and items 2 and 3, and the button gets 4 + 3 + 0 = 7.
     */
    public ArrayList<EvaluationRow> buildRows() {
        ArrayList<EvaluationRow> evaluationRows = new ArrayList<>();

        FormStructure formStructure = realm.where(FormStructure.class).equalTo("version", evaluation.getVersion()).equalTo("type", evaluation.getType()).
                findFirst();


        // The sections are copied out of Realm so that sorting reorders a detached list, not the
        // stored one; the copy includes their items.
        List<FormSection> sections = realm.copyFromRealm(formStructure.getSections());

        Collections.sort(sections, new FormSectionComparator());

        int contentPosition = 1;

        if (isSupervisor) {
            evaluationRows.add(new EvaluationRow(0, EvaluationRow.RowType.HEADER, null, this.evaluation.getLocation(), this.evaluation.getAssistant(), null, null, null, evaluation.getId()));
            contentPosition = 2;

        }

        for (FormSection section : sections) {

            List<FormItem> items = section.getItems();

            Collections.sort(items, new FormItemComparator());

            evaluationRows.add(new EvaluationRow(contentPosition, EvaluationRow.RowType.DIVIDER, null, null, null, null, null, null, evaluation.getId()));
            contentPosition++;
            for (FormItem item : items) {
                EvaluationFormValue eval_value = null;
                // Uses the first stored value with the same item id and gives it the item's field
                // name.
                for (EvaluationFormValue e : evaluation.getFormValues()) {
                    if (item.getItemId() == e.getItemId()) {
                        eval_value = e;
                        eval_value.setFieldName(item.getFieldName());
                        break;
                    }
                }
                EvaluationRow evaluationRow = new EvaluationRow(contentPosition, EvaluationRow.RowType.CONTENT, item, null, null, eval_value, null, null, evaluation.getId());
                // A read-only item is shown only when it already holds a value, and a hidden item
                // does not use up a position number.
                if (!(item.getReadOnly() == 1 && !(eval_value != null && eval_value.containsValue()))) {

                    evaluationRows.add(evaluationRow);
                    contentPosition++;
                }

            }
        }

        int pos = 0;
        if (!evaluation.getAttachments().isEmpty()) {
            evaluationRows.add(new EvaluationRow(contentPosition + 1, EvaluationRow.RowType.DIVIDER, null, null, null, null, null, null, evaluation.getId()));

            evaluationRows.add(new EvaluationRow(contentPosition + 2, EvaluationRow.RowType.TITLE, null, null, null, null, null, getResources().getString(R.string.attachments), evaluation.getId()));
            for (EvaluationAttachment att : evaluation.getAttachments()) {
                EvaluationRow evaluationRow = new EvaluationRow(contentPosition + 3 + pos, EvaluationRow.RowType.ATTACHMENT, null, null, null, null, att, null, evaluation.getId());
                evaluationRows.add(evaluationRow);
                pos++;
            }
        }

        if (evaluation.getStatus().equals("I") && (evaluation.getId() == 0 || isSupervisor)) {
            if (isSupervisor) {
                EvaluationRow row = new EvaluationRow(contentPosition + 3 + pos, EvaluationRow.RowType.BUTTON, null, null, null, null, null, getResources().getString(R.string.validate), evaluation.getId());
                evaluationRows.add(row);

            } else {
                evaluationRows.add(new EvaluationRow(contentPosition + 3 + pos, EvaluationRow.RowType.BUTTON, null, null, null, null, null, getResources().getString(R.string.save), evaluation.getId()));
            }
        }


        // Drop a divider that directly follows another divider
        ArrayList<EvaluationRow> res = new ArrayList<>();
        // last is updated for every row, including dropped ones, so in a run of three dividers
        // only the first is kept.
        EvaluationRow.RowType last = null;

        for (EvaluationRow e : evaluationRows) {
            if (last == null || !(last.equals(EvaluationRow.RowType.DIVIDER) && e.getType().equals(EvaluationRow.RowType.DIVIDER))) {
                res.add(e);
            }
            last = e.getType();
        }

        return res;
    }

    /**
     * Walks the adapter rows in order and returns false at the first item marked required
     * (required == 1) whose value is missing or empty. The count it returns is that row's index.
     * Rows without an item, such as the header, dividers and the button, are skipped but still
     * counted. When all required items are filled it returns true with count 0.
     */
    public CountedFlag validateForm() {
        int flag = 0;
        for (EvaluationRow e : adapter.getItems()) {
            if (e.getItem() != null) {
                if (e.getItem().getRequired() == 1) {

                    System.out.println(e.getItem().getTitle() + " " + e.getItem().getRequired());
                    if (e.getValue() != null) {
                        if (!e.getValue().containsValue()) {
                            return new CountedFlag(false, flag);
                        }
                    } else {
                        System.out.println("e.getFormValue() is null");

                        return new CountedFlag(false, flag);
                    }


                }

            }

            flag++;
        }

        return new CountedFlag(true, 0);
    }
}
