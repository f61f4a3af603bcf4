/*
 * Loads a form structure from the API and shows the items of its first section as a list, with a
 * header row before them and a button row after them. It keeps answers keyed by field name and
 * sends them when the user saves. onCreate binds the views, styles the toolbar and attaches the
 * adapter to the shared items list before it requests the structure. showStructure then refills
 * that list in place. Answers arrive through onRemarksChanged, either from the adapter or from a
 * result with request code 77, and applyAnswers copies them onto the rows. save checks the
 * required rows, then either scrolls to the first empty one or posts the answers once connectivity
 * is confirmed.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.listadapters.FormAdapter;
import com.renvelin.android.mentalHealth.listeners.FormListener;
import com.renvelin.android.mentalHealth.items.FormItem;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.User;
import com.renvelin.android.models.mentalhealth.MHFormItem;
import com.renvelin.android.models.mentalhealth.MHFormStructure;
import com.renvelin.android.retrofit.RenvelinApiClient;
import com.renvelin.android.util.MentalHealthNavigator;
import com.novoda.merlin.MerlinsBeard;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;

public class MentalHealthFormActivity extends AppCompatActivity implements FormListener {
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.toolbarBlock)
    View toolbarBlock;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    FormAdapter adapter;
    Button saveButton;
    private MerlinsBeard connectivity;
    private Subscription subscription;

    /**
     * The adapter holds this same list object from onCreate on, so the list must be changed in
     * place with clear and addAll and never reassigned.
     */
    ArrayList<FormItem> items = new ArrayList<FormItem>();
    /**
     * Maps a field name to its answer text; a field with no entry reads back as null and counts as
     * unanswered.
     */
    HashMap<String, String> answers = new HashMap<>();
    /**
     * Starts false and becomes true on the first save; after that it is never reset, so every
     * later refresh marks the rows enabled.
     */
    private Boolean saveRequested = false;

    private final View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            save();
        }
    };


    /**
     * Unknown field types fall back to IMMEDIATE, the same type used for "radio-emoji-compact".
     */
    private FormItem.FormItemType parseItemType(String value){
        switch(value){
            case "radio-emoji":
                return FormItem.FormItemType.CLICKTHROUGH;
            case "radio-emoji-compact":
                return FormItem.FormItemType.IMMEDIATE;
            case "textarea":
                return FormItem.FormItemType.REMARKS;
            default:
                return FormItem.FormItemType.IMMEDIATE;
        }
    }

    /**
     * Only rows backed by a form item are updated, so the header and button rows are skipped. Each
     * row's note becomes the current answer for its field, or null when there is none. The whole
     * list is then redrawn.
     */
    private void applyAnswers()
    {
        for (FormItem item : items) {
            if (item.getItem() != null) {
                item.setNote(answers.get(item.getItem().getFieldName()));
                item.setEnabled(saveRequested);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void closeScreen(){
        finish();
    }

    private void showStructure(MHFormStructure structure) {
        // Only the first section is shown; any other sections in the structure are ignored.
        RealmList<MHFormItem> structureItems = structure.getSections().get(0).getItems();
        ArrayList<FormItem> items = new ArrayList<>();

        // The header row uses id -1 and the button row uses the question count as its id. For
        // example, 4 questions give 6 rows: the header at position 0, the questions at 1 to 4 and
        // the button at 5 with id 4.
        items.add(new FormItem(-1, FormItem.FormItemType.HEADER, "", null, null, saveRequested));
        for(int i = 0; i < structureItems.size(); i++) {
            items.add(new FormItem(
                structureItems.get(i).getId(),
                this.parseItemType(structureItems.get(i).getFieldType()),
                structureItems.get(i).getTitle(),
                structureItems.get(i),
                null,
                saveRequested
            ));
        }
        items.add(new FormItem(structureItems.size(), FormItem.FormItemType.BUTTON, "", null, null, saveRequested));

        // The list is refilled in place because the adapter reads this exact list object.
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void save()
    {
        // The flag is set before applyAnswers so that the refresh enables every row, then the
        // required rows are checked against the notes that applyAnswers has just refreshed.
        saveRequested = true;
        applyAnswers();
        // The index is a position in items, which is also the adapter's data, so it can be passed
        // straight to scrollToPosition.
        int firstIncompleteIndex = findFirstMissingRequired();

        if(firstIncompleteIndex < 0){
            // The connectivity check runs on a background thread. Both the API call and the toast
            // are posted back to the UI thread.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    if(MentalHealthFormActivity.this.connectivity.hasInternetAccess())
                        MentalHealthFormActivity.this.runOnUiThread(() -> {
                            String credentials = User.getCredentials(MentalHealthFormActivity.this.getBaseContext(), false);
                            // Uses the same form key and version as the structure request in
                            // onCreate, and sends the whole answers map together with the
                            // subscription id.
                            RenvelinApiClient.getInstance(MentalHealthFormActivity.this.getBaseContext()).postItems(
                                credentials,
                                "mental-health-umcg",
                                "1.0",
                                MentalHealthFormActivity.this.subscription.getId(),
                                MentalHealthFormActivity.this.answers,
                                new FormSaveHandler(MentalHealthFormActivity.this)
                            );
                        });
                    else
                        MentalHealthFormActivity.this.runOnUiThread(
                            () -> Toast.makeText(
                                MentalHealthFormActivity.this.getBaseContext(),
                                MentalHealthFormActivity.this.getBaseContext().getResources().getString(R.string.alert_no_internet_connection),
                                Toast.LENGTH_SHORT
                            ).show()
                        );
                }
            });
        } else {
            recyclerView.scrollToPosition(firstIncompleteIndex);
        }
    }

    @Override
    public void onButtonClicked() {
        save();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Stores the text, including null, under the field name and refreshes every row. A null answer
     * leaves the field counted as missing.
     */
    @Override
    public void onRemarksChanged(String field, String text)
    {
        answers.put(field, text);
        applyAnswers();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 77 is used; the extra keys "value" and
        // "fieldName" match those that MentalHealthQuestionActivity.onAnswerChanged puts in its
        // result.
        if(requestCode == 77 && resultCode == RESULT_OK){
            String answer = data.getStringExtra("value");
            String fieldName = data.getStringExtra("fieldName");
            onRemarksChanged(fieldName, answer);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving by back or up finishes without posting, so unsaved answers are dropped.
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectivity = MerlinsBeard.from(getApplicationContext());

        setContentView(R.layout.activity_mental_health_form);
        // The subscription must be loaded before the structure request below, because that request
        // uses its id.
        subscription = MentalHealthNavigator.getMentalHealthSubscription(this.getBaseContext());
        ButterKnife.bind(this);

        applyStatusBarColor(R.color.colorPrimaryDark);
        if(this.toolbar != null) {
            this.toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            this.toolbar.getBackground().setAlpha(255);
        }
        this.setSupportActionBar(toolbar);
        if(this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String title = this.getString(R.string.mental_health);
        this.toolbarTitle.setText(title);

        // The adapter is created over the shared items list before the structure request, so
        // showStructure can notify it when the data arrives.
        adapter = new FormAdapter(this, this, items, this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The save button is looked up by hand inside the toolbar block and is not a bound field.
        saveButton = (Button) toolbarBlock.findViewById(R.id.toolbarAction);
        saveButton.setText(this.getBaseContext().getResources().getString(R.string.save));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Converts a 10dp left margin to pixels for this screen; at a density of 2.0 this gives
        // 20px.
        params.setMargins((int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10.0f,
            this.getBaseContext().getResources().getDisplayMetrics()
        ), 0, 0, 0);
        params.weight = 3.0f;
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER;
        this.toolbarTitle.setLayoutParams(params);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(this.saveClickListener);

        String credentials = User.getCredentials(this, false);
        RenvelinApiClient.getInstance(this.getBaseContext()).formStructure(
                credentials,
                "mental-health-umcg",
                "1.0",
                "research",
                this.subscription.getId(),
                new RenvelinApiClient.FormStructureCallback() {
                    @Override
                    public void onData(MHFormStructure structure) {
                        MentalHealthFormActivity.this.showStructure(structure);
                    }

                    @Override
                    public void onFailure() {
                        // If the structure cannot be loaded, the user sees the no-connection toast
                        // and the screen closes, because there is nothing to fill in.
                        Toast.makeText(
                            MentalHealthFormActivity.this.getBaseContext(),
                            MentalHealthFormActivity.this.getBaseContext().getResources().getString(R.string.alert_no_internet_connection),
                            Toast.LENGTH_SHORT
                        ).show();
                        MentalHealthFormActivity.this.closeScreen();
                    }
                }
        );
    }

    /**
     * Takes a color resource id, not a color value. It has an effect only on API 21 and above,
     * where the window can draw its own status bar background.
     */
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(color));
        }
    }

    // Index of the first required item without an answer, or -1 if all are answered.
    public int findFirstMissingRequired(){
        // The loop scans from the end and overwrites result at each match, so the lowest matching
        // index wins. For example, with missing required rows at positions 2 and 5 it sets 5 and
        // then 2, and returns 2. A non-null note counts as answered, even when it is empty.
        int result = -1;
        for(int i = items.size() - 1; i >= 0; i--){
            if(items.get(i).getItem() != null && items.get(i).getItem().getRequired() && items.get(i).getNote() == null){
                result = i;
            }
        }
        return result;
    }
}
