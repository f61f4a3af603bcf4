/*
 * Shows a demographics questionnaire built from the server structure: a header row, then one
 * dropdown or text row per question. Answers come in through DemographicsListener and go into the
 * answers map. Both save buttons share one listener, which marks the form submitted and copies the
 * answers into the rows. It then either scrolls to the first blank required row or, when Merlin
 * reports internet access, posts the map with the stored subscription id. The "remind me later"
 * link opens MentalHealthChooseReminderActivity and closes this screen.
 */
package com.renvelin.android.mentalHealth;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.listadapters.DemographicsAdapter;
import com.renvelin.android.mentalHealth.listeners.DemographicsListener;
import com.renvelin.android.mentalHealth.items.DemographicsItem;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.User;
import com.renvelin.android.models.mentalhealth.DemographicsQuestion;
import com.renvelin.android.models.mentalhealth.DemographicsStructure;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinApiClient;
import com.renvelin.android.util.MentalHealthNavigator;
import com.novoda.merlin.MerlinsBeard;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;

public class MentalHealthDemographicsActivity extends AppCompatActivity implements DemographicsListener {

    /**
     * Set in onCreate and read from a background thread inside the save listener.
     */
    private MerlinsBeard connectionMonitor;

    ArrayList<DemographicsItem> items = new ArrayList<>();

    /**
     * Keys are field names; values are an Integer or a String, depending on how onDropdownSelected
     * parses the option id, or the entered text. This map is posted as it is.
     */
    HashMap<String, Object> answers = new HashMap<>();

    DemographicsAdapter adapter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.toolbarBlock)
    View toolbarBlock;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.save_button)
    Button saveButton;

    @BindView(R.id.mh_not_now)
    TextView mhNotNow;

    @BindView(R.id.save_button_bottom)
    TextView saveButtonBottom;

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    /**
     * False until the first save tap and true after it; refreshAnswers copies it into each
     * question row.
     */
    private Boolean submitted = false;
    
    /**
     * The order matters: refreshAnswers writes the map values into the row descriptions, and
     * findFirstMissingRequired then checks those descriptions.
     */
    private final View.OnClickListener saveClickListener = new SaveTask() {
        @Override
        public void onClick(View v) {

            submitted = true;
            refreshAnswers();
            
            int missingRequired = findFirstMissingRequired();
            if (missingRequired < 0) {
                /**
                 * Do post answer.
                 */
                AsyncTask.execute(new DemographicsSaveCallback() {
                    @Override
                    public void run() {
                        // When hasInternetAccess() returns false, only a no-internet toast is shown.
                        if (connectionMonitor.hasInternetAccess()) {
                            // Connectivity is checked off the UI thread, but the request is made
                            // back on the UI thread.
                            runOnUiThread(() -> {

                                String credentials = User.getCredentials(getBaseContext(), false);
                                int subscription_id = AppPreferences
                                        .getInstance(getBaseContext())
                                        .getInt("subscription_id");
                                // Inside the lambda, this is the anonymous
                                // DemographicsSaveCallback, and that is what
                                // DemographicsResultHandler receives.
                                RenvelinApiClient.getInstance(getBaseContext())
                                        .postDemographics(
                                                credentials, "mental-health-umcg", "1.0",
                                                subscription_id, answers, new DemographicsResultHandler(this));
                            });
                        }
                        else {

                            runOnUiThread(() -> Toast.makeText(getBaseContext(),
                                    getBaseContext().getResources().getString(R.string.alert_no_internet_connection),
                                    Toast.LENGTH_SHORT).show());
                        }
                    }
                });
            }
            else {

                // Brings the first blank required row into view; nothing is sent.
                recyclerView.scrollToPosition(missingRequired);
            }
        }
    };

    /**
     * Nested abstract bases that let the anonymous listener and runnable expose the activity and
     * the enclosing task as fields.
     */
    abstract class SaveTask implements View.OnClickListener {
        final MentalHealthDemographicsActivity activity = MentalHealthDemographicsActivity.this;
        abstract class DemographicsSaveCallback implements Runnable { final SaveTask task = SaveTask.this; }
    }

    /**
     * Unknown field types are shown as text. For example, "dropdown" gives DROPDOWN, while "date"
     * gives TEXT.
     */
    private DemographicsItem.DemographicsItemType parseFieldType(String fieldType) {
        
        switch (fieldType) {
            case "dropdown":
                return DemographicsItem.DemographicsItemType.DROPDOWN;
            
            case "text":
                return DemographicsItem.DemographicsItemType.TEXT;
                
            default:
                return DemographicsItem.DemographicsItemType.TEXT;
        }
    }

    /**
     * Writes each answer into its row's description as a string, so Integer 3 becomes "3" and a
     * missing answer becomes null.
     */
    private void refreshAnswers() {
        
        for (DemographicsItem item : items) {
            
            if (item.getQuestion() != null) {

                Object value = answers.get(item.getQuestion().getFieldName());
                item.setDescription(value == null ? null : String.valueOf(value));
                // setAnswer receives the submitted flag, not the answer value.
                item.setAnswer(submitted);
            }
        }

        adapter.notifyDataSetChanged();
    }

    private void closeScreen() {

        finish();
    }

    /**
     * Rows are a header at index 0, then one row per question in server order.
     */
    private void showStructure(DemographicsStructure structure) {

        ArrayList<DemographicsItem> newItems = new ArrayList<>();

        RealmList<DemographicsQuestion> questions = structure.getQuestions();

        newItems.add(new DemographicsItem(
                 "-1", DemographicsItem.DemographicsItemType.HEADER, "", 
                null, null, submitted));
        
        for (int i = 0; i < questions.size(); i++) {

            newItems.add(new DemographicsItem(
                    "" + questions.get(i).getId(), parseFieldType(questions.get(i).getFieldType()),
                    null, "", questions.get(i), submitted));
        }

        items.clear();
        items.addAll(newItems);
        adapter.notifyDataSetChanged();
    }

    //Returns the index of the first field that is not answered and is required.
    public int findFirstMissingRequired() {
        
        int missingRequired = -1;

        // Stops at index 1 because index 0 is the header. It scans downward and overwrites on each
        // match, so it returns the smallest blank required index, or -1. A row counts as blank
        // when its description is null or empty, and only refreshAnswers fills descriptions, so
        // refreshAnswers must run first.
        for (int i = items.size() - 1; i >= 1; i--) {
            
            if (items.get(i).getQuestion() != null 
                    && items.get(i).getQuestion().getRequired() 
                    && (items.get(i).getDescription() == null 
                    || items.get(i).getDescription().equals(""))) {

                missingRequired = i;
            }
        }
        
        return missingRequired;
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onDropdownSelected(String fieldName, String optionId) {
        
        try {

            // For example, "12" is stored as Integer 12, while "abc" fails to parse and is stored
            // as the String "abc".
            int intValue = Integer.parseInt(optionId);
            answers.put(fieldName, intValue);
        }
        catch (NumberFormatException e) {

            answers.put(fieldName, optionId);
        }

        // The row descriptions are refreshed at once, so the chosen value appears without waiting
        // for a save.
        refreshAnswers();
    }

    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {

        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        connectionMonitor = MerlinsBeard.from(
                getApplicationContext());

        final Subscription subscription =
                MentalHealthNavigator.getMentalHealthSubscription(getBaseContext());

        setContentView(R.layout.activity_mental_health_demographics);

        ButterKnife.bind(this);

        setStatusBarColor(R.color.colorPrimaryDark);

        if (toolbar != null) {

            toolbar.setBackgroundDrawable(
                    new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            toolbar.getBackground().setAlpha(255);
        }

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String toolbarTxt = getString(R.string.mental_health);
        toolbarTitle.setText(toolbarTxt);

        adapter = new DemographicsAdapter(this,
                this, items, this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        final String credentials = User.getCredentials(this, false);

        RenvelinApiClient.getInstance(getBaseContext())
                .demographicsStructure(credentials, "mental-health-umcg", "1.0",
                        subscription.getId(),
                        new RenvelinApiClient.DemographicsStructureCallback() {
                            @Override
                            public void onData(DemographicsStructure structure) {

                                showStructure(structure);
                            }

                            @Override
                            public void onFailure() {

                                // Any failed structure load shows the no-internet message and
                                // closes the screen.
                                Toast.makeText(getBaseContext(),
                                        getBaseContext().getResources().getString(R.string.alert_no_internet_connection),
                                        Toast.LENGTH_SHORT).show();
                                closeScreen();
                            }
                        });

        saveButton.setText(getBaseContext().getResources().getString(R.string.continue_));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Converts 10 dp to pixels for the screen density, truncated: at density 2.0 this gives 20
        // px.
        int px10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, 
                getBaseContext().getResources().getDisplayMetrics());
        params.setMargins(px10, 0, 0, 0);
        params.weight = 3;
        params.gravity = Gravity.CENTER;
        toolbarTitle.setLayoutParams(params);

        saveButton.setVisibility(View.VISIBLE);
        saveButtonBottom.setOnClickListener(saveClickListener);

        // The top button ends up invisible but still wired, so saveButtonBottom is the save
        // control the user sees.
        saveButton.setVisibility(View.INVISIBLE);
        saveButton.setOnClickListener(saveClickListener);

        mhNotNow.setText(getBaseContext().getResources().getString(R.string.remind_me_later));

        mhNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(
                        MentalHealthDemographicsActivity.this,
                        MentalHealthChooseReminderActivity.class);
                startActivity(intent);

                overridePendingTransition(0, 0);
                // The chooser is started before this activity finishes, so pressing back in the
                // chooser does not return here.
                finish();
            }
        });
    }

    @Override
    public void onTextEntered(String fieldName, String text) {
        
        // Text is stored exactly as typed and the rows are not refreshed; the save listener copies
        // it in. An empty string counts as blank for a required field.
        answers.put(fieldName, text);
    }

    public void setStatusBarColor(int colorID) {

        if (Build.VERSION.SDK_INT >= 21) {

            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colorID));
        }
    }
}
