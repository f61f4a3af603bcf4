/*
 * Screen for entering a new procedure. It keeps the name, external reference, category and
 * specialisation in fields, turns them into questions through ProcedureFormBuilder and lists them
 * in a RecyclerView. Text edits set the name and reference. Choice questions open
 * FormOptionChooserActivity, and the returned selection sets the category before the whole form is
 * rebuilt. Saving requires a category, records a ProcedureOther through RealmRepository when the
 * category has an other entry, and returns the values as result extras. Realm is opened in
 * onCreate and closed in onDestroy, and Merlin toggles a no-connection banner between onResume and
 * onPause.
 */
package com.renvelin.android.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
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
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.models.ProcedureCategory;
import com.renvelin.android.models.ProcedureName;
import com.renvelin.android.models.ProcedureOther;
import com.renvelin.android.models.ProcedureOtherResponse;
import com.renvelin.android.ui.form.FormOptionChooserActivity;
import com.renvelin.android.ui.form.adapter.FormQuestionAdapter;
import com.renvelin.android.ui.form.callbacks.FormQuestionListener;
import com.renvelin.android.ui.form.callbacks.FormStateProvider;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormQuestion;
import com.renvelin.android.util.KeyboardUtils;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Disconnectable;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class AddProcedureActivity extends AppCompatActivity implements Connectable, Disconnectable,
        FormQuestionListener, FormStateProvider {

    @BindView(R.id.formList)
    RecyclerView formListView;

    @BindView(R.id.save_button)
    LinearLayout saveButton;
    @BindView(R.id.notificationNoInternet)
    RelativeLayout notificationNoInternet;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarBlock)
    View toolbarBlock;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    /**
     * Created once in onCreate; later rebuilds hand it new questions through setQuestions instead
     * of creating a new adapter.
     */
    private FormQuestionAdapter formAdapter;
    /**
     * Form state read by every ProcedureFormBuilder call; onTextChanged and onActivityResult
     * update it, and onSaveInstanceState stores it.
     */
    private String procedureName = "";
    private String externalRef = "";
    /**
     * Zero means no category is chosen: onSaveInstanceState skips it and onRefresh refuses to
     * save.
     */
    private int categoryId = 0;
    private String categoryName = "";
    /**
     * Read from the launch intent or saved state and only passed on; nothing on this screen edits
     * it.
     */
    private int specialisationId;
    /**
     * Opened in onCreate before any category lookup and closed in onDestroy; every query here runs
     * on it.
     */
    private Realm realm;
    /**
     * Latest question list built from the fields above, replaced as a whole on each rebuild.
     */
    private ArrayList<FormQuestion> formFields;
    /**
     * Built in onCreate, bound in onResume and unbound in onPause.
     */
    private Merlin merlin;

    public AddProcedureActivity() {
        EventBus.getDefault();
    }

    /**
     * Shared exit for back, up and save: hides the soft keyboard, then finishes.
     */
    private void closeAndReturn() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    // True when the form content is taller than the list and has to scroll
    @Override
    public boolean isEditable() {
        return formListView.computeVerticalScrollRange() > formListView.getHeight();
    }

    /**
     * Takes a color resource id, not a color value; before Lollipop the status bar is left
     * unchanged. The translucent flag is cleared and system bar background drawing is enabled so
     * setStatusBarColor takes effect.
     */
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(color));
        }
    }

    @Override
    public void onDisconnect() {
        // Posted with runOnUiThread so the banner is only changed on the UI thread, whatever
        // thread Merlin calls from.
        runOnUiThread(() -> notificationNoInternet.setVisibility(View.VISIBLE));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so views inflated by this activity pass through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onListQuestionClick(FormQuestion item) {
        // Null or disabled questions are ignored. The question travels as a parcelable extra and
        // comes back under the same key in onActivityResult, which does not check request code 0.
        if (item != null && item.getEnabled()) {
            Intent intent = new Intent(this, FormOptionChooserActivity.class);
            intent.putExtra("formQuestion", item);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onConnect() {
        runOnUiThread(() -> notificationNoInternet.setVisibility(View.GONE));
    }

    @Override
    public void onTextChanged(FormQuestion question, String value) {
        if (question != null) {
            // Only the name and external reference keys are stored, and any other key changes
            // nothing. The display text is set too, so the question keeps the typed value.
            switch (question.getKey()) {
                case "procedure_name":
                    question.setDisplayText(value);
                    procedureName = value;
                    break;
                case "procedure_external_ref":
                    question.setDisplayText(value);
                    externalRef = value;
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
        // Cancelled choices leave the form untouched.
        if (resultCode == RESULT_OK) {
            Bundle returnData = data.getExtras();
            FormQuestion changedQuestion = null;
            if (returnData != null) {
                changedQuestion = returnData.getParcelable("formQuestion");
            }
            if (changedQuestion != null) {
                ArrayList<String> values = changedQuestion.getSelectedValues();
                // Only the category key changes state, but any other key still reaches the rebuild
                // below.
                switch (changedQuestion.getKey()) {
                    case "category":
                        // The first selected value is taken as the category id, and with no
                        // selection the id is 0. If no ProcedureCategory has that id, the previous
                        // category is kept; choosing an id 7 that is not stored leaves categoryId
                        // unchanged.
                        int changedId = 0;
                        if (!values.isEmpty()) {
                            changedId = Integer.parseInt(values.get(0));
                        }
                        ProcedureCategory changedCategory = realm.where(ProcedureCategory.class).equalTo("id", changedId).findFirst();
                        if (changedCategory != null) {
                            categoryId = changedCategory.getId();
                            categoryName = changedCategory.getName();
                        }
                        break;
                }
                // Rebuilds the whole form from the current fields so the chosen category is shown.
                formFields = new ProcedureFormBuilder(this, procedureName, categoryId, categoryName, specialisationId, externalRef, this).buildFormFields();
                formAdapter.setQuestions(formFields);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate. It is opened before the early finish there, so
        // it exists even when the screen closes at once.
        realm.close();
    }

    @Override
    public void onBackPressed() {
        closeAndReturn();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Callbacks are registered and bound only while the screen is in the foreground.
        merlin.registerConnectable(this);
        merlin.registerDisconnectable(this);
        merlin.bind();
    }

    @Override
    protected void onPause() {
        // Unbinds before super.onPause, mirroring the bind in onResume.
        merlin.unbind();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The category name is not stored; onCreate reloads it from Realm by id.
        outState.putString("procedure_name", procedureName);
        outState.putInt("procedure_specialisation_id", specialisationId);
        outState.putString("procedure_external_ref", externalRef);
        // Left out when no category is chosen, so the containsKey checks in onCreate can tell that
        // case apart.
        if (categoryId > 0) {
            outState.putInt("category_id", categoryId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened first because both restore paths below look up the category by id.
        realm = Realm.getDefaultInstance();
        MerlinsBeard.from(getApplicationContext());
        merlin = new Merlin.Builder().withConnectableCallbacks().withDisconnectableCallbacks().build(getApplicationContext());
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // Without launch extras the screen closes, and return skips the layout setup.
            if (extras == null) {
                finish();
                return;
            } else {
                // A fresh launch reads no external reference, so it stays empty until typed.
                procedureName = extras.getString("procedure_name");
                specialisationId = extras.getInt("procedure_specialisation_id");
                if (extras.containsKey("category_id")) {
                    categoryId = extras.getInt("category_id");
                    ProcedureCategory category = realm.where(ProcedureCategory.class).equalTo("id", categoryId).findFirst();
                    categoryName = category.getName();
                }
            }
        } else {
            // Restores the keys written in onSaveInstanceState; the category name is fetched again
            // from Realm.
            procedureName = savedInstanceState.getString("procedure_name");
            externalRef = savedInstanceState.getString("procedure_external_ref", "");
            specialisationId = savedInstanceState.getInt("procedure_specialisation_id");
            if (savedInstanceState.containsKey("category_id")) {
                categoryId = savedInstanceState.getInt("category_id");
                ProcedureCategory category = realm.where(ProcedureCategory.class).equalTo("id", categoryId).findFirst();
                categoryName = category.getName();
            }
        }

        setContentView(R.layout.activity_add_procedure);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        if (toolbar != null) {
            // An alpha of 255 makes the toolbar background fully opaque.
            toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            toolbar.getBackground().setAlpha(255);
        }
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // The title is shown in toolbarTitle instead of the action bar, and the up arrow leads
            // to onSupportNavigateUp and onOptionsItemSelected.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        applyStatusBarColor(R.color.colorPrimaryDark);

        toolbarTitle.setText(getBaseContext().getResources().getString(R.string.add_new_procedure));
        // First build from the launch or restored fields, so the adapter has questions before the
        // first layout.
        formFields = new ProcedureFormBuilder(this, procedureName, categoryId, categoryName, specialisationId, externalRef, this).buildFormFields();
        formAdapter = new FormQuestionAdapter(formFields, this);

        formListView.setLayoutManager(new LinearLayoutManager(this));
        formListView.setAdapter(formAdapter);

        // Saving goes through onRefresh, which checks the category before returning a result.
        saveButton.setOnClickListener(v -> onRefresh());
        // Runs after the first layout, when the list height and scroll range are known, so
        // isEditable can decide whether the save button shows.
        formListView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (isEditable()) {
                            saveButton.setVisibility(View.GONE);
                        } else {
                            saveButton.setVisibility(View.VISIBLE);
                        }
                        // The form is rebuilt from the current fields after the button visibility
                        // is set.
                        formFields = new ProcedureFormBuilder(
                                AddProcedureActivity.this, procedureName, categoryId, categoryName, specialisationId, externalRef, AddProcedureActivity.this).buildFormFields();
                        formAdapter.setQuestions(formFields);
                        // Removed after the first call so later layouts neither rebuild the form
                        // nor toggle the button again.
                        formListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up item acts like back, which finishes without setting a result, so the caller
        // receives RESULT_CANCELED.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This and the following FormQuestionListener events are left empty; this screen takes no
     * action for them.
     */
    @Override
    public void onSearchClick(FormQuestion field) {

    }

    @Override
    public void onToggleOptionClick(FormQuestion field, FormOption2 action) {

    }

    @Override
    public void onCheckboxChanged(FormQuestion field, boolean isChecked) {

    }

    @Override
    public void onAddClick(FormQuestion field) {

    }

    @Override
    public void onDeleteClick(FormQuestion field) {

    }

    @Override
    public void onDateClick(FormQuestion field, FormOption2 option) {

    }

    @Override
    public void onTextAreaChanged(FormQuestion field, String textValue) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRefresh() {
        // Saving needs a chosen category; without one a toast asks for it and the screen stays
        // open.
        if (categoryId > 0 && categoryName != null) {
            ProcedureOther procedureOther;
            // Top-level names in the category, highest seq first, so the first with getOther true
            // wins: with other entries at seq 5 and 2, the seq 5 entry is used.
            RealmResults<ProcedureName> categoryResults = realm.where(ProcedureName.class).equalTo("procedureCategoryId", categoryId).isNull("parent").sort("seq", Sort.DESCENDING).findAll();
            ProcedureName otherName = null;
            for (ProcedureName item : categoryResults) {
                if (item.getOther()) {
                    otherName = item;
                    break;
                }
            }
            // Without an other name nothing is stored, but the result is still returned to the
            // caller.
            if (otherName != null) {
                procedureOther = new ProcedureOther(categoryId, otherName.getId(), specialisationId, procedureName, externalRef);
                RealmList<ProcedureOther> procedureOthers = new RealmList<>();
                procedureOthers.add(procedureOther);
                // Saved as a one-item ProcedureOtherResponse built with 1 and the single-entry
                // list.
                RealmRepository.getInstance().saveProcedureOthers(new ProcedureOtherResponse(1, procedureOthers));
            }
            // The caller reads the new procedure's name, category id and external reference from
            // these extras.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("procedure_name_to_add", procedureName);
            returnIntent.putExtra("procedure_category_id_to_add", categoryId);
            returnIntent.putExtra("procedure_external_ref_to_add", externalRef);
            setResult(RESULT_OK, returnIntent);
            closeAndReturn();
        } else
            Toast.makeText(getBaseContext(), getBaseContext().getResources().getString(R.string.please_select_category), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isValid() {
        // Always reports the form as not valid; saving does not consult it and checks the category
        // in onRefresh instead.
        return false;
    }
}
