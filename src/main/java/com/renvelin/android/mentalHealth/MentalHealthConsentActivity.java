/*
 * Shows a consent form as a list with a summary row, one row per consent question and a button
 * row; ConsentAdapter reports changes back through ConsentListener. Every question starts as true
 * in the answers map. Each change updates the map, copies the answers into the rows, and enables
 * or disables every row depending on whether any required question is unanswered or false. Once
 * nothing required is missing, onContinue checks connectivity off the UI thread, then either posts
 * the answers map with the stored subscription id or shows a no-internet toast.
 */
package com.renvelin.android.mentalHealth;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.renvelin.android.mentalHealth.listadapters.ConsentAdapter;
import com.renvelin.android.mentalHealth.listeners.ConsentListener;
import com.renvelin.android.mentalHealth.items.ConsentItem;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.User;
import com.renvelin.android.models.mentalhealth.ConsentQuestion;
import com.renvelin.android.models.mentalhealth.ConsentStructure;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinApiClient;
import com.renvelin.android.util.MentalHealthNavigator;
import com.novoda.merlin.MerlinsBeard;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;

public class MentalHealthConsentActivity extends AppCompatActivity implements ConsentListener {

    /**
     * Set in onCreate and read from a background thread in onContinue.
     */
    private MerlinsBeard connectionMonitor;

    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    ArrayList<ConsentItem> items = new ArrayList<>();

    /**
     * Holds one answer per question field name; this map is what postConsent sends.
     */
    HashMap<String, Boolean> answers = new HashMap<>();

    ConsentAdapter adapter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.toolbarBlock)
    View toolbarBlock;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    /**
     * Starts true; refreshRequiredState recomputes it and applies it to every row. New rows built
     * by showStructure take its current value.
     */
    private Boolean enabledFlag = true;
    
    private void closeScreen() {

        finish();
    }

    /**
     * Rebuilds the rows in a fixed order: the summary at index 0, then the questions in server
     * order, then the button last. Each field name is set to true in answers, so a fresh form has
     * no required question that is false.
     */
    private void showStructure(ConsentStructure structure) {

        ArrayList<ConsentItem> newItems = new ArrayList<>();
        
        newItems.add(new ConsentItem(
                "summary", ConsentItem.ConsentItemType.SUMMARY, structure.getSummary(), 
                null, false, enabledFlag));

        RealmList<ConsentQuestion> questions = structure.getQuestions();
        
        for (int i = 0; i < questions.size(); i++) {
            
            // Questions with the same field name share one map entry.
            answers.put(questions.get(i).getFieldName(), true);
            newItems.add(new ConsentItem("" + questions.get(i).getId(), 
                    ConsentItem.ConsentItemType.QUESTION, "", questions.get(i), true, enabledFlag));
        }

        newItems.add(new ConsentItem(
                "button", ConsentItem.ConsentItemType.BUTTON, "", 
                null, false, enabledFlag));

        // The list is cleared and refilled rather than reassigned, because the adapter holds a
        // reference to it.
        items.clear();
        items.addAll(newItems);
        adapter.notifyDataSetChanged();
    }

    /**
     * First copies each question's map value into its row, then recomputes enabledFlag from those
     * rows, so the copy must happen before the check. For example, a required field set to false
     * makes findFirstMissingRequired return its index, enabledFlag becomes false, and every row is
     * disabled.
     */
    private void refreshRequiredState() {
        
        for (ConsentItem item : items) {
            
            if (item.getQuestion() != null) {
                
                // A field name missing from the map gives a null answer, which counts as missing
                // if the question is required.
                item.setAnswer(answers.get(item.getQuestion().getFieldName()));
            }
        }

        enabledFlag = findFirstMissingRequired() < 0;
        
        for (ConsentItem item : items) {
            
            item.setEnabled(enabledFlag);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAnswerChanged(String fieldname, Boolean newValue) {

        // The map is updated first because refreshRequiredState reads answers from it.
        answers.put(fieldname, newValue);
        refreshRequiredState();
    }

    @Override
    public void onContinue() {

        // Does nothing while any required question is unanswered or false.
        if (findFirstMissingRequired() < 0) {

            /**
             * Do post answer.
             */
            AsyncTask.execute(new AgreeTask() {
                @Override
                public void run() {
                    
                    // When hasInternetAccess() returns false, only a no-internet toast is shown and nothing is
                    // posted.
                    if (connectionMonitor.hasInternetAccess()) {

                        // Only the connectivity check runs in the background; the request is built
                        // on the UI thread.
                        runOnUiThread(() -> {

                            String credentials = User.getCredentials(
                                    getBaseContext(), false);

                            // The subscription id comes from AppPreferences, not from the
                            // subscription loaded in onCreate.
                            int subscription_id = AppPreferences
                                    .getInstance(getBaseContext())
                                    .getInt("subscription_id");

                            // Inside the lambda, this is the anonymous AgreeTask, whose activity
                            // field points back to this activity; that task is what
                            // ConsentResultHandler receives.
                            RenvelinApiClient.getInstance(getBaseContext())
                                    .postConsent(
                                    credentials, 
                                            "mental-health-umcg", "1.0",
                                            subscription_id, 
                                            answers, 
                                            new ConsentResultHandler(this));
                        });
                    }
                    else {

                        runOnUiThread(() -> Toast.makeText(getBaseContext(),
                                getBaseContext().getResources().getString(
                                        R.string.alert_no_internet_connection),
                                Toast.LENGTH_SHORT).show());
                    }
                }
            });
        }
    }

    /**
     * A Runnable base that exposes the enclosing activity as a field named activity, to whatever
     * code receives the task.
     */
    abstract class AgreeTask implements Runnable { final MentalHealthConsentActivity activity = MentalHealthConsentActivity.this; }

    @Override
    protected void attachBaseContext(Context newBase) {

        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Up navigation goes through onBackPressed, so both simply finish.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {

        // Finishes without the default back handling and without sending any answers.
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        connectionMonitor = MerlinsBeard.from(
                getApplicationContext());

        // Read before the layout is set; its id chooses which consent structure is requested.
        final Subscription subscription = 
                MentalHealthNavigator.getMentalHealthSubscription(getBaseContext());
        
        setContentView(R.layout.activity_mental_health_consent);
        
        // Must come before the toolbar and recyclerView uses below, because binding fills those
        // fields.
        ButterKnife.bind(this);
        
        setStatusBarColor(R.color.colorPrimaryDark);

        if (toolbar != null) {

            toolbar.setBackgroundDrawable(
                    new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            // Alpha 255 makes the toolbar background fully opaque.
            toolbar.getBackground().setAlpha(255);
        }
        
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String toolbarTxt = getString(R.string.permission);
        toolbarTitle.setText(toolbarTxt);
        
        // The adapter shares the items list that showStructure and refreshRequiredState change.
        adapter = new ConsentAdapter(this, items, this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        String credentials = User.getCredentials(this, false);

        RenvelinApiClient.getInstance(getBaseContext())
                .consentStructure(credentials, "mental-health-umcg", "1.0", 
                        subscription.getId(), 
                new RenvelinApiClient.ConsentStructureCallback() {
                    @Override
                    public void onData(ConsentStructure structure) {

                        showStructure(structure);
                    }

                    // On failure the list stays empty.
                    @Override
                    public void onFailure() {
                        
                    }
                });
    }

    public void setStatusBarColor(int colorID) {

        // API 21 is the first level with Window.setStatusBarColor; older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= 21) {

            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colorID));
        }
    }

    //Returns the index of the first field that is not answered and is required.
    public int findFirstMissingRequired() {
        
        // Scans from the end toward the start and overwrites on each match, so the smallest
        // matching index wins; -1 means none. For example, with rows 2 and 4 missing it records 4,
        // then 2, and returns 2.
        int missingRequired = -1;

        for (int i = items.size() - 1; i >= 0; i--) {
            
            // Rows without a question are skipped; a required question is missing when its answer
            // is null or false.
            if (items.get(i).getQuestion() != null 
                    && items.get(i).getQuestion().getRequired() 
                    && (items.get(i).getAnswer() == null 
                    || !items.get(i).getAnswer())) {

                missingRequired = i;
            }
        }
        
        return missingRequired;
    }
}
