/*
 * Lets the user choose among the options of a form question received from the launching intent or
 * restored state, then returns that question to the caller as the RESULT_OK extra "formQuestion".
 * Data flows from formQuestion through buildOptionItems into allOptions, and applyFilter copies
 * all or a filtered subset of it into visibleOptions, the list the adapter displays. When a search
 * is active, highlightMatches rewrites item titles and subtitles with coloured matches. Taps come
 * back through onOptionSelected, which changes the selected flags on the options reached through
 * allOptions and, for non-visible questions, finishes at once. For "location" questions the add
 * button opens LocationFormActivity, and the question it returns is passed straight back to this
 * activity's caller.
 */
package com.renvelin.android.ui.form;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvelin.android.R;
import com.renvelin.android.util.DimensionUtils;
import com.renvelin.android.util.HtmlUtils;
import com.renvelin.android.location.LocationFormActivity;
import com.renvelin.android.ui.form.adapter.FormOptionAdapter;
import com.renvelin.android.ui.form.callbacks.OptionSelectListener;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.ui.form.model.FormOptionItem;
import com.renvelin.android.ui.form.model.FormQuestion;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormOptionChooserActivity extends AppCompatActivity implements OptionSelectListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.optionsList)
    RecyclerView optionsList;
    @BindView(R.id.search)
    SearchView searchView;
    @BindView(R.id.search_container)
    LinearLayout searchContainer;

    @BindView(R.id.btnAddItem)
    FloatingActionButton btnAddItem;

    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_2)
    TextView emptyView2;
    @BindView(R.id.empty_view_container)
    LinearLayout emptyViewContainer;
    /**
     * The question being edited, which is returned to the caller under "formQuestion". It is null
     * when the launching intent has no extras.
     */
    private FormQuestion formQuestion;
    private FormOptionAdapter adapter;

    /**
     * Controls whether searchContainer is shown. It comes from the "showSearch" extra and is kept
     * across recreation by onSaveInstanceState.
     */
    private boolean searchVisible = false;
    /**
     * Current filter text. The empty string means no filter, and it is not saved across
     * recreation.
     */
    private String searchQuery = "";
    /**
     * Set to false around programmatic setQuery calls so that onQueryTextChange skips filtering while the
     * query text is being changed from code.
     */
    private boolean listenToQuery = true;
    /**
     * Holds one item per option of formQuestion. buildOptionItems replaces it with a new list on
     * each call.
     */
    private ArrayList<FormOptionItem> allOptions = new ArrayList<>();
    /**
     * This is the same list instance the adapter receives, so applyFilter must refill it in place
     * with clear and addAll. Reassigning it would leave the adapter showing the old list.
     */
    private ArrayList<FormOptionItem> visibleOptions = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed so the current question is still returned as
        // the result.
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches startActivityForResult in onButtonClick. The returned question,
        // which is null when the result has no extras, becomes this activity's result without
        // further processing.
        if (resultCode == RESULT_OK && requestCode == 1) {
            FormQuestion newFormQuestion = null;

            Bundle extras = data.getExtras();
            if (extras != null) {
                newFormQuestion = extras.getParcelable("formQuestion");
            }

            Intent i = new Intent();
            i.putExtra("formQuestion", newFormQuestion);
            setResult(RESULT_OK, i);
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called. The result is always RESULT_OK with formQuestion, so
        // selection changes made in place are delivered even when the user backs out.
        Intent i = new Intent();
        i.putExtra("formQuestion", formQuestion);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("formQuestion", formQuestion);
        outState.putBoolean("showSearch", searchVisible);
    }

    @OnClick(R.id.btnAddItem)
    public void onButtonClick() {
        
        // Only location questions react to the button, and applyFilter hides it for every other
        // key.
        if (formQuestion.getKey().equals("location")) {
            Intent intent = new Intent(this, LocationFormActivity.class);
            intent.putExtra("formQuestion", formQuestion);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh launch reads from the intent and a recreation reads from the saved bundle.
        // searchVisible keeps its false default unless the "showSearch" key is present.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                formQuestion = null;
            } else {
                formQuestion = extras.getParcelable("formQuestion");
                if (getIntent().hasExtra("showSearch")) {
                    searchVisible = extras.getBoolean("showSearch");
                }
            }
        } else {
            formQuestion = savedInstanceState.getParcelable("formQuestion");
            if (savedInstanceState.containsKey("showSearch")) {
                searchVisible = savedInstanceState.getBoolean("showSearch");
            }
        }
        // The layout must be set before ButterKnife.bind so that the bound views exist.
        setContentView(R.layout.activity_form_option_chooser);
        ButterKnife.bind(this);

        searchContainer.setVisibility(searchVisible ? View.VISIBLE : View.GONE);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The string's {title} placeholder is replaced with the lowercased question title, so a
        // title of "Supervisor" is inserted as "supervisor".
        if ((formQuestion != null) && (formQuestion.getTitle().length() > 0)) {
            String title = getResources().getString(R.string.toolbar_options).replace("{title}", formQuestion.getTitle().toLowerCase());
            toolbarTitle.setText(title);
        }

        // The search icon, close button and text field are reached through SearchView's internal
        // appcompat ids so they can all be tinted with colorBackground.
        ImageView searchViewIcon = searchView.findViewById(R.id.search_mag_icon);
        ImageView searchClose = searchView.findViewById(R.id.search_close_btn);

        searchViewIcon.getDrawable().setColorFilter(getResources().getColor(R.color.colorBackground), PorterDuff.Mode.SRC_IN);
        searchClose.getDrawable().setColorFilter(getResources().getColor(R.color.colorBackground), PorterDuff.Mode.SRC_IN);

        EditText searchPlate = searchView.findViewById(R.id.search_src_text);
        searchPlate.setHintTextColor(getResources().getColor(R.color.colorBackground));
        searchPlate.setTextColor(getResources().getColor(R.color.colorBackground));

        if (searchVisible) {
            searchView.requestFocus();
        }

        // Both callbacks store the query and refilter. Returning false leaves SearchView's default
        // handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {

                searchQuery = newText;

                applyFilter();

                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // Changes count only while listenToQuery is true and the field has focus, so text
                // set from code does not trigger filtering.
                if (listenToQuery && searchView.hasFocus()) {
                    searchQuery = query;

                    applyFilter();
                }

                return false;
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Clearing the query resets the filter exactly once. listenToQuery suppresses
            // onQueryTextChange during setQuery(""), and applyFilter then runs directly.
            searchView.findViewById(R.id.search_close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing focus and hiding the keyboard run 500 ms later, guarded against
                    // searchView being null by then. The query reset below happens immediately.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getBaseContext() != null && searchView != null) {
                                searchView.clearFocus();

                                DimensionUtils.hideKeyboard(getBaseContext(), searchView);

                            }
                        }
                    }, 500);

                    searchQuery = "";

                    listenToQuery = false;

                    searchView.setQuery("", false);

                    listenToQuery = true;

                    applyFilter();
                }
            });
        }

        if (!searchQuery.equals("")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getBaseContext() != null && searchView != null) {

                        listenToQuery = false;

                        searchView.setQuery(searchQuery, false);

                        listenToQuery = true;
                    }
                }
            }, 500);
        }

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the SearchView expands it for input.
                searchView.setIconified(false);
            }
        });


        optionsList.setLayoutManager(new LinearLayoutManager(this));

        // Location and supervisor options are sorted in place in the question's own list by hint,
        // using String.compareTo. The comparison is case-sensitive, so "Zeta" sorts before
        // "alpha".
        if (formQuestion.getKey().equals("location") ||formQuestion.getKey().equals("supervisor") ) {
            Collections.sort(formQuestion.getOptions(), new Comparator<FormOption2>() {
                @Override
                public int compare(FormOption2 lhs, FormOption2 rhs) {
                    return lhs.getHint().compareTo(rhs.getHint());
                }
            });
        }
        // Init adapter
        buildOptionItems();
        // The adapter receives visibleOptions by reference, this activity as its
        // OptionSelectListener, and a flag that is true only for supervisor questions.
        adapter = new FormOptionAdapter(
                visibleOptions,
                this,
                formQuestion.getKey().equals("supervisor")
        );
        optionsList.setAdapter(adapter);
        // Running applyFilter with an empty query rebuilds the items and shows every option.
        searchQuery = "";
        applyFilter();
    }

    /**
     * Shows the add button only for location questions and sets the empty state. It then either
     * shows every option or keeps those matching searchQuery, highlighting the matches, before
     * refreshing the adapter.
     */
    private void applyFilter() {

        String currKey= formQuestion.getKey();

        switch(currKey){
            case "location":
                btnAddItem.show();
                break;
            default:
                btnAddItem.hide();
                break;
        }

        // The empty state depends on the question's full option list, not the filtered result, so
        // a search with no hits shows an empty list rather than this message.
        if (formQuestion.getOptions().isEmpty()) {
            optionsList.setVisibility(View.GONE);
            emptyViewContainer.setVisibility(View.VISIBLE);
            // Each key gets its own message. Only supervisor fills the second line, and every
            // other case blanks it.
            switch (formQuestion.getKey()) {
                case "location":
                    emptyView.setText(getBaseContext().getResources().getString(R.string.no_locations_available));
                    emptyView2.setText("");
                    break;
                case "procedure":
                    emptyView.setText(getBaseContext().getResources().getString(R.string.no_procedures_available));
                    emptyView2.setText("");
                    break;
                case "category":
                    emptyView.setText(getBaseContext().getResources().getString(R.string.no_categories_available));
                    emptyView2.setText("");
                    break;
                case "supervisor":
                    emptyView.setText(getBaseContext().getResources().getString(R.string.no_supervisors_available));
                    emptyView2.setText(getBaseContext().getResources().getString(R.string.no_supervisors_available_descr));
                    break;
                default:
                    emptyView.setText(getBaseContext().getResources().getString(R.string.no_options_available));
                    emptyView2.setText("");
            }

        } else {
            optionsList.setVisibility(View.VISIBLE);
            emptyViewContainer.setVisibility(View.GONE);
        }


        // Rebuilding the items here also discards any highlighted titles and subtitles, because
        // buildOptionItems creates new items from the plain hint and detail.
        if (searchQuery.equals("")) {
            buildOptionItems();
            visibleOptions.clear();
            visibleOptions.addAll(allOptions);

            adapter.updateDisabledFlag();
            adapter.notifyDataSetChanged();

            return;
        }

        // An option is kept when every query word prefixes its hint, a word of its hint,
        // its detail or a word of its detail.
        ArrayList<FormOptionItem> filteredList = new ArrayList<>();
        // The query is split on single spaces, so "north " yields just ["north"], while "north
        // wing" yields an empty word. An empty word matches every option, since any string starts
        // with "".
        String[] query = searchQuery.split(" ");
        for (int i = 0; i < allOptions.size(); i++) {
            boolean found = true;
            for (int j = 0; j < query.length; j++) {
                boolean q = false;
                // Parentheses are removed and the text is lowercased before matching. For example,
                // hint "(Ward B)" becomes "ward b", which starts with the query "ward".
                String onlyString = allOptions.get(i).getOption().getHint().toString().replace("(", "");
                onlyString = onlyString.replace(")", "");
                onlyString = onlyString.toLowerCase();
                // The whole hint is tried first and its words only if that fails. The detail is
                // consulted only when the hint fails and the detail is non-null.
                if (onlyString.startsWith(query[j].toLowerCase())) {
                    q = true;
                } else {
                    String[] words = onlyString.split(" ");
                    for (int k = 0; k < words.length; k++) {
                        if (words[k].startsWith(query[j].toLowerCase())) {
                            q = true;
                            break;
                        }
                    }
                    if (!q && allOptions.get(i).getOption().getDetail() != null) {
                        String onlyDetailString = allOptions.get(i).getOption().getDetail().toString().replace("(", "");
                        onlyDetailString = onlyDetailString.replace(")", "");
                        onlyDetailString = onlyDetailString.toLowerCase();
                        if (onlyDetailString.startsWith(query[j].toLowerCase())) {
                            q = true;
                        } else {
                            String[] detailwords = onlyDetailString.split(" ");
                            for (int k = 0; k < detailwords.length; k++) {
                                if (detailwords[k].startsWith(query[j].toLowerCase())) {
                                    q = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                // Each query word may match a different field, so "north wing" keeps an option
                // whose hint starts with "North" and whose detail contains "Wing".
                found &= q;
            }

            if (found) {
                filteredList.add(allOptions.get(i));
            }
        }

        visibleOptions.clear();
        visibleOptions.addAll(filteredList);

        // Highlighting runs only on the filtered path. The unfiltered path restores plain text by
        // rebuilding the items.
        highlightMatches();

        adapter.updateDisabledFlag();
        adapter.notifyDataSetChanged();
    }

    /**
     * Wraps every case-insensitive occurrence of a query word in a hint or detail with a
     * colorPrimary font tag, then stores the HTML-converted result as the item's title or
     * subtitle. Unlike filtering, this matches anywhere inside words, so "an" is highlighted
     * inside "plant".
     */
    private void highlightMatches() {
        String[] queryWords = searchQuery.split(" ");
        // Drops the alpha byte from the colour's hex form. For example, 0xFF3F51B5 gives
        // "ff3f51b5", which becomes "#3f51b5".
        String primaryColor = "#" + Integer.toHexString(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary)).substring(2);
        // The case-insensitive map merges words that differ only in case, such as "Ward ward", and
        // finds the replacement for a match written in any case. "$1" reinserts the matched text
        // with its original casing.
        Map<String, String> replacements = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < queryWords.length; i++) {
            replacements.put(queryWords[i],
                    "<font color='" + primaryColor + "'>$1</font>");
        }
        ArrayList<String> quotedWords = new ArrayList<>();
        for (String word : replacements.keySet()) {
            // Quoting makes characters such as "." or "+" in the query match literally instead of
            // acting as regex syntax.
            quotedWords.add(Pattern.quote(word));
        }
        String regex = "(?i)(" + TextUtils.join("|", quotedWords) + ")";
        System.out.println(regex);
        for (int ii = 0; ii < visibleOptions.size(); ii++) {

            String str = visibleOptions.get(ii).getOption().getHint();
            Matcher rgMatcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(str);
            StringBuffer stringBuffer = new StringBuffer();
            while (rgMatcher.find()) {
                try {
                    rgMatcher.appendReplacement(stringBuffer, replacements.get(rgMatcher.group(1)));

                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                }
            }
            // appendTail copies the text after the last match. Without it, the string would be cut
            // off at that match.
            rgMatcher.appendTail(stringBuffer);
            visibleOptions.get(ii).setTitle(HtmlUtils.fromHtmlCompat(stringBuffer.toString()));

            // The subtitle is replaced only for options that have a detail. Otherwise the item
            // keeps the subtitle it already had.
            String detail_str = visibleOptions.get(ii).getOption().getDetail();
            if (detail_str != null) {
                Matcher detail_rgMatcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(detail_str);
                StringBuffer detail_stringBuffer = new StringBuffer();
                while (detail_rgMatcher.find()) {
                    try {
                        String str1 = detail_rgMatcher.group(1);
                        System.out.println(str1);
                        str1 = replacements.get(str1);
                        System.out.println(str1);
                        detail_rgMatcher.appendReplacement(detail_stringBuffer, str1);

                    } catch (NullPointerException exception) {
                        exception.printStackTrace();
                    }
                }
                detail_rgMatcher.appendTail(detail_stringBuffer);
                System.out.println(detail_stringBuffer.toString());
                visibleOptions.get(ii).setSubtitle(HtmlUtils.fromHtmlCompat(detail_stringBuffer.toString()));
            }
        }
    }

    /**
     * Creates a new list on every call, unlike visibleOptions, which is refilled in place. Each
     * option is paired with SpannedString copies of its hint and detail, and a null option or a
     * null field gives a null copy instead of being skipped.
     */
    protected void buildOptionItems() {
        allOptions = new ArrayList<>();

        for (int i = 0; i < formQuestion.getOptions().size(); i++) {
            FormOption2 option = formQuestion.getOptions().get(i);

            SpannedString hint = null;
            SpannedString detail = null;

            hint = option != null && option.getHint() != null
                    ? new SpannedString(option.getHint())
                    : hint;

            detail = option != null && option.getDetail() != null
                    ? new SpannedString(option.getDetail())
                    : detail;

            FormOptionItem optionItem = new FormOptionItem(option, hint, detail);
            allOptions.add(optionItem);
        }
    }

    /**
     * Acts only on options whose getRequired() is true. For a visible question it toggles every
     * required option with the same value and stays open. Otherwise it selects exactly that value
     * unless the value is already in getSelectedValues, then returns the question. For example,
     * with values A and B and A already selected, tapping A clears both, while tapping B selects B
     * and clears A.
     */
    @Override
    public void onOptionSelected(FormOption2 option) {

        if (option != null && option.getRequired()) {

            if (formQuestion.getVisible()) {
                for (FormOptionItem optionItem : allOptions) {
                    if (optionItem != null && optionItem.getOption() != null) {
                        if (optionItem.getOption().getHint() != null) {
                            if (optionItem.getOption().getRequired() && optionItem.getOption().getValue().equals(option.getValue())) {
                                optionItem.getOption().setSelected(!optionItem.getOption().getSelected());
                            }
                        }
                    }
                }
            } else {
                for (FormOptionItem optionItem : allOptions) {
                    if (optionItem != null && optionItem.getOption() != null) {

                        if (optionItem.getOption().getRequired()) {
                            Boolean selectedMatch = formQuestion.getSelectedValues().contains(option.getValue());
                            optionItem.getOption().setSelected(optionItem.getOption().getValue().equals(option.getValue()) && !selectedMatch);
                        }
                    }
                }

                Intent i = new Intent();
                i.putExtra("formQuestion", formQuestion);
                setResult(RESULT_OK, i);
                finish();
            }
        }

        // The adapter is refreshed on every path, including right after finish in the
        // single-choice case.
        adapter.updateDisabledFlag();
        adapter.notifyDataSetChanged();
    }
}
