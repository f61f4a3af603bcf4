/*
 * Lets the user pick one option for a single form field and returns the choice to the calling
 * screen. The options, question title, current value and field name come from the intent extras on
 * first launch, or from the saved state after the activity is recreated, under the same keys.
 * Choosing an option sets a RESULT_OK result with the keys "value" and "fieldName" and finishes.
 * Up navigation sets RESULT_CANCELED.
 */
package com.renvelin.android.mentalHealth;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.mentalHealth.listadapters.QuestionAdapter;
import com.renvelin.android.mentalHealth.listeners.QuestionListener;
import com.renvelin.android.mentalHealth.items.FormOptionItem;
import com.renvelin.android.models.mentalhealth.MHFormOption;
import com.renvelin.android.util.MentalHealthNavigator;
import com.novoda.merlin.MerlinsBeard;

import java.util.ArrayList;

public class MentalHealthQuestionActivity extends AppCompatActivity implements QuestionListener {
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
    @BindView(R.id.title)
    TextView titleView;

    /**
     * The current answer. Each option row receives it so the adapter can mark the selected option.
     */
    private String selectedValue;
    private String title;
    private String fieldName;

    QuestionAdapter optionAdapter;
    ArrayList<FormOptionItem> items = new ArrayList<>();

    /**
     * Stored as an ArrayList of serializable options so that it can be put into and read back from
     * a Bundle.
     */
    private ArrayList<MHFormOption> options;

    private void closeScreen(){
        finish();
    }

    /**
     * Each option is wrapped with its composite id and the current selection, then the shared list
     * is refilled in place because the adapter holds the same object.
     */
    private void populateItems()
    {
        ArrayList<FormOptionItem> newItems = new ArrayList<>();
        ArrayList<MHFormOption> values = options;

        for(int i = 0; i < values.size(); i++){
            newItems.add(
                new FormOptionItem(values.get(i).getCompositeId(), values.get(i), selectedValue)
            );
        }
        items.clear();
        items.addAll(newItems);
        optionAdapter.notifyDataSetChanged();
    }

    /**
     * Every row is updated with the new answer before the result is set. The extras "value" and
     * "fieldName" are the ones the form screen reads in onActivityResult, and the activity then
     * finishes at once.
     */
    @Override
    public void onAnswerChanged(String value) {
        for (int i = 0; i < items.size(); i++)
            items.get(i).setAnswer(value);
        optionAdapter.notifyDataSetChanged();
        Intent data = new Intent();
        selectedValue = value;
        data.putExtra("value", value);
        data.putExtra("fieldName", fieldName);
        this.setResult(RESULT_OK, data);
        this.finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Sets an explicit cancelled result before closing. The system back path through onBackPressed
     * sets no result, which leaves the activity's default result of RESULT_CANCELED.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent data = new Intent();
        this.setResult(RESULT_CANCELED, data);
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    /**
     * Saves the same four values under the same keys as the launch extras, so onCreate can restore
     * from either source with one set of names.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("formOptions", this.options);
        outState.putString("title", this.title);
        outState.putString("value", this.selectedValue);
        outState.putString("fieldName", this.fieldName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null saved state means a first launch, so the values come from the intent extras.
        // Otherwise they come from the state saved before recreation.
        if(savedInstanceState == null){
            Bundle bundle = this.getIntent().getExtras();
            // Without extras there is nothing to show, so the activity finishes at once.
            if(bundle == null){
                finish();
                return;
            }
            this.options = (ArrayList<MHFormOption>) bundle.getSerializable("formOptions");
            this.title = bundle.getString("title");
            this.selectedValue = bundle.getString("value");
            this.fieldName = bundle.getString("fieldName");
        } else {
            this.options = (ArrayList<MHFormOption>) savedInstanceState.getSerializable("formOptions");
            this.title = savedInstanceState.getString("title");
            this.selectedValue = savedInstanceState.getString("value");
            this.fieldName = savedInstanceState.getString("fieldName");
        }
        MerlinsBeard.from(getApplicationContext());

        MentalHealthNavigator.getMentalHealthSubscription(getBaseContext());

        setContentView(R.layout.activity_mental_health_question);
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

        // This local variable hides the title field; the toolbar shows the fixed screen name while
        // the question title goes to titleView below.
        String title = this.getString(R.string.mental_health);
        this.toolbarTitle.setText(title);

        // The adapter must exist before populateItems, because populateItems notifies it.
        optionAdapter = new QuestionAdapter(this, items, this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(optionAdapter);

        populateItems();
        this.titleView.setText(this.title);
    }

    /**
     * Takes a color resource id and applies it only on API 21 and above.
     */
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(color));
        }
    }
}
