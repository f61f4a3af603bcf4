/*
 * Lets the user search the procedure names of one specialisation and returns the chosen entry, or
 * a newly added one, to the screen that started it. onCreate loads every selectable procedure name
 * and every "other" procedure under the specialisation's categories into allProcedures once. Each
 * query change then runs filterProcedures, which refills matchingProcedures with the entries
 * matching every typed word, highlights those words, and switches between the results list and two
 * empty views. The adapter reads matchingProcedures directly. A tapped result or a successful
 * result from the add screen sets RESULT_OK, carrying the sub-procedure index this screen was
 * started with, and finishes.
 */
package com.renvelin.android.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvelin.android.R;
import com.renvelin.android.search.adapter.SearchResultsAdapter;
import com.renvelin.android.search.listener.SearchActionListener;
import com.renvelin.android.search.model.SearchResult;
import com.renvelin.android.ui.form.model.FormOption2;
import com.renvelin.android.util.DimensionUtils;
import com.renvelin.android.util.HtmlUtils;
import com.renvelin.android.util.KeyboardUtils;
import com.renvelin.android.models.ProcedureCategory;
import com.renvelin.android.models.ProcedureName;
import com.renvelin.android.models.ProcedureNameAndParent;
import com.renvelin.android.models.ProcedureOther;
import com.renvelin.android.models.ProcedureSpecialisation;
import com.novoda.merlin.MerlinsBeard;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchActivity extends AppCompatActivity implements SearchActionListener {

    /**
     * Delay in milliseconds before the search box is unfocused after the clear button, and before
     * search text is restored into the box.
     */
    private static final int WAIT_PERIOD_BEFORE_CLEAR = 500;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbarTitle) AppCompatTextView toolbarTitle;
    @BindView(R.id.empty_initial) LinearLayout emptyInitial;
    @BindView(R.id.empty_create_new) LinearLayout emptyCreateNew;
    @BindView(R.id.add_procedure) LinearLayout addProcedure;
    @BindView(R.id.add_procedure_expl) TextView addProcedureExpl;
    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    @BindView(R.id.search) SearchView searchView;

    private Realm realm;
    private int specialisationId;
    private int subprocedureIndex;
    private SearchResultsAdapter adapter;
    private String searchText = "";
    /**
     * While this is true, onQueryTextChange filters. It is set false only around programmatic
     * setQuery calls, so those calls do not trigger another filter.
     */
    private boolean ignoreQueryChange = true;
    /**
     * Every searchable entry, built once in onCreate. The filter only reads it.
     */
    private ArrayList<SearchResult> allProcedures = new ArrayList<>();
    /**
     * This same list instance is handed to the adapter. It is cleared and refilled in place and
     * never reassigned, so the adapter keeps seeing the current results.
     */
    private ArrayList<SearchResult> matchingProcedures = new ArrayList<>();

    public SearchActivity() {
        org.greenrobot.eventbus.EventBus.getDefault();
    }

    @Override
    public void onResultSelected(int procedureNameId, int procedureCategoryId, boolean other, String procedureName, String externalRef) {
        if (other) {
            ProcedureOther procedureOther = realm.where(ProcedureOther.class).equalTo("procedureNameId", procedureNameId).findFirst();
            Intent returnIntent = new Intent();
            returnIntent.putExtra("procedure_name_to_add", procedureName);
            returnIntent.putExtra("procedure_category_id_to_add", procedureCategoryId);
            returnIntent.putExtra("procedure_external_ref_to_add", externalRef);
            returnIntent.putExtra("subprocedure_index", subprocedureIndex);
            setResult(RESULT_OK, returnIntent);
            finishWithResult();
        }
        else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("procedure_id_to_add", procedureNameId);
            returnIntent.putExtra("procedure_category_id_to_add", procedureCategoryId);
            returnIntent.putExtra("subprocedure_index", subprocedureIndex);
            setResult(RESULT_OK, returnIntent);
            finishWithResult();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Every exit goes through here, including back and up, so the keyboard is hidden before the
     * screen closes.
     */
    private void finishWithResult()
    {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    /**
     * An empty search clears the results, so updateEmptyState shows the initial view. Otherwise
     * the entries matching all words replace the current results and are highlighted before the
     * adapter is notified.
     */
    private void filterProcedures() {
        if (searchText.equals("")) {
            matchingProcedures.clear();
            adapter.notifyDataSetChanged();

            updateEmptyState();
            updateEmptyState();
            return;
        }

        ArrayList<SearchResult> procsList = new ArrayList<>();
        String procName;
        String procSubtitle1;
        String procSubtitle2;
        int anyInSameCategory;
        // The text is split on single spaces, and a trailing space adds no word. Two spaces in a
        // row add an empty word, and since every text starts with the empty string, that word
        // matches every entry.
        String[] searchArr = searchText.split(" ");
        boolean wordInCat;
        boolean wordInSub;
        boolean wordInSub2;

        for (int procs = 0; procs < allProcedures.size(); procs++) {
            // Works as an AND over the words. It starts at 1 and drops to 0 once any word matches
            // none of the title, subtitle and detail, so an entry is kept only when every word
            // matches somewhere. For example, "kne arth" keeps "Knee (arthroscopy)" because "knee"
            // starts with "kne" and "arthroscopy" starts with "arth".
            anyInSameCategory = 1;

            for (int search = 0; search < searchArr.length; search++) {
                wordInCat = false;
                wordInSub = false;
                wordInSub2 = false;

                // Parentheses are removed and the text is lowercased, so the typed word "arth" can
                // match "(Arthroscopy)". A word matches when the whole text, or any
                // space-separated word in it, starts with it.
                procName = allProcedures.get(procs).getTitle().toString().replace("(", "").replace(")", "").toLowerCase();

                if (procName.startsWith(searchArr[search].toLowerCase())) {
                    wordInCat = true;
                }
                else {
                    String[] procNameArr = procName.split(" ");

                    for (String word : procNameArr) {
                        if (word.startsWith(searchArr[search].toLowerCase())) {
                            wordInCat = true;
                            break;
                        }
                    }
                }

                // The subtitle is checked only when the title did not match, and the detail only
                // when the subtitle did not. The detail may be null, and then it is skipped.
                if (!wordInCat) {
                    procSubtitle1 = allProcedures.get(procs).getSubtitle().toString().replace("(", "").replace(")", "").toLowerCase();

                    if (procSubtitle1.startsWith(searchArr[search].toLowerCase())) {
                        wordInSub = true;
                    }
                    else {
                        String[] procSubtitle1Arr = procSubtitle1.split(" ");

                        for (String word : procSubtitle1Arr) {
                            if (word.startsWith(searchArr[search].toLowerCase())) {
                                wordInSub = true;
                                break;
                            }
                        }
                    }

                    if (!wordInSub) {
                        if (allProcedures.get(procs).getDetail() != null) {
                            procSubtitle2 = allProcedures.get(procs).getDetail().toString().replace("(", "").replace(")", "").toLowerCase();

                            if (procSubtitle2.startsWith(searchArr[search].toLowerCase())) {
                                wordInSub2 = true;
                            }
                            else {
                                String[] procSubtitle2Arr = procSubtitle2.split(" ");

                                for (String word : procSubtitle2Arr) {
                                    if (word.startsWith(searchArr[search].toLowerCase())) {
                                        wordInSub2 = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // Bitwise AND of the running flag with 1 or 0 for this word. Once it is 0 it stays
                // 0 for this entry.
                anyInSameCategory = anyInSameCategory & (((wordInCat || wordInSub) || wordInSub2) ? 1 : 0);
            }

            if (anyInSameCategory == 1) {
                procsList.add(allProcedures.get(procs));
            }
        }

        matchingProcedures.clear();
        matchingProcedures.addAll(procsList);

        // Runs before the adapter is notified, so the rows are bound with the marked-up text.
        highlightMatches();

        adapter.notifyDataSetChanged();

        updateEmptyState();
    }

    /**
     * For each current result, every occurrence of any typed word in the text from getCode and
     * getModule is wrapped in a font tag of the primary colour. The output becomes the result's
     * new title and subtitle.
     */
    private void highlightMatches() {
        String[] searchArr = searchText.split(" ");

        // Case-insensitive keys let a match such as "KNEE" find the entry put for the typed
        // "knee". Words differing only in case share one entry, and the highlighted text keeps the
        // case of the matched text.
        Map<String,String> replacements = new TreeMap<String,String>(String.CASE_INSENSITIVE_ORDER);

        for (int search = 0; search < searchArr.length; search++) {
            // Drop the alpha component of the ARGB hex string
            String colorStr = Integer.toHexString(ContextCompat.getColor(this, R.color.colorPrimary));
            // For example, "ff112233" becomes "112233", which fits the six-digit colour in the
            // font tag.
            colorStr = colorStr.substring(2);

            // Each word maps to the same tag. $1 is the regex group holding the matched text, so
            // the tag wraps whatever was matched.
            replacements.put(searchArr[search], "<font color='#" + colorStr + "'>$1</font>");
        }

        // Keys come out in case-insensitive alphabetical order, so "knee arth" gives
        // "(?i)(arth|knee)", each word quoted literally. At each position the first alternative
        // that matches wins.
        ArrayList<String> quotedKeys = new ArrayList<>();
        for (String key : replacements.keySet()) quotedKeys.add(Pattern.quote(key));
        String regex = "(?i)(" + TextUtils.join("|", quotedKeys) + ")";
        System.out.println(regex);

        for (int index = 0; index < matchingProcedures.size(); index++) {
            String procName = matchingProcedures.get(index).getCode();
            String procSubtitle = matchingProcedures.get(index).getModule();

            // The regex already carries (?i), so the CASE_INSENSITIVE flag gives the same
            // case-insensitive match.
            Pattern p1 = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Pattern p2 = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher m1 = p1.matcher(procName);
            Matcher m2 = p2.matcher(procSubtitle);
            StringBuffer s1 = new StringBuffer();
            StringBuffer s2 = new StringBuffer();

            // appendReplacement copies the text before each match, then the tag looked up for the
            // matched text. That lookup works for any case because the map's keys compare
            // case-insensitively. appendTail then adds whatever follows the last match.
            while (m1.find()) {
                try {
                    m1.appendReplacement(s1, replacements.get(m1.group(1)));
                }
                catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            m1.appendTail(s1);

            while (m2.find()) {
                try {
                    String msdg = m2.group(1);
                    System.out.println(msdg);
                    String replacem = replacements.get(msdg);
                    System.out.println(replacem);
                    m2.appendReplacement(s2, replacem);
                }
                catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            m2.appendTail(s2);

            matchingProcedures.get(index).setTitle(HtmlUtils.fromHtmlCompat(s1.toString()));
            System.out.println(s2.toString());
            matchingProcedures.get(index).setSubtitle(HtmlUtils.fromHtmlCompat(s2.toString()));
        }
    }

    /**
     * Shows exactly one of three views. With no search text, the initial view shows. With search
     * text but no matches, the create-new view shows. With matches, the list shows.
     */
    private void updateEmptyState() {
        if (matchingProcedures.isEmpty()) {
            if (searchText.equals("")) {
                emptyCreateNew.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                emptyInitial.setVisibility(View.VISIBLE);
            }
            else {
                emptyCreateNew.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                emptyInitial.setVisibility(View.GONE);
            }
        }
        else {
            emptyCreateNew.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            emptyInitial.setVisibility(View.GONE);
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

        // Request code 13 is the one openAddProcedure uses. The add screen's result data is passed
        // on as this screen's result, with the sub-procedure index this screen was started with.
        if (requestCode == 13 && resultCode == RESULT_OK) {
            // The add screen's own result intent is returned to this screen's caller, with
            // subprocedure_index added to it.
            setResult(RESULT_OK, data.putExtra("subprocedure_index", subprocedureIndex));
            finishWithResult();
        }
    }

    /**
     * The typed text is passed on as the starting name for the new procedure. Request code 13 is
     * what onActivityResult checks for.
     */
    private void openAddProcedure()
    {
        Intent editIntent = new Intent(this, AddProcedureActivity.class);
        editIntent.putExtra("procedure_name", searchText);
        editIntent.putExtra("procedure_specialisation_id", specialisationId);
        startActivityForResult(editIntent, 13);
    }

    /**
     * No result is set on this path, so the caller gets Android's default cancelled result.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Held for the whole life of the activity and closed in onDestroy. Even the early finish
        // below still reaches onDestroy.
        realm = Realm.getDefaultInstance();

        MerlinsBeard.from(getApplicationContext());

        // Check if this activity is being created fresh
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();

            // If extras are null, close the activity
            if (extras == null) {
                finish();

                return;
            }

            // Load data passed to this activity
            specialisationId = extras.getInt("procedure_specialisation_id");
            // A missing extra reads as 0 from getInt.
            subprocedureIndex = extras.getInt("subprocedure_index");
        }
        else { // Not fresh, load saved data
            specialisationId = (int) savedInstanceState.getInt("procedure_specialisation_id");
            subprocedureIndex = (int) savedInstanceState.getInt("subprocedure_index");
        }

        // Get procedure names
        ArrayList<FormOption2> procedureNameCategories = ProcedureCategory.getFormOptionsForSpecialisation(specialisationId, -1, false);
        // Parallel to procedureNameCategories, and read with the same index i. A null parent means
        // the category's path is its hint alone.
        ArrayList<String> procedureNameCategoryParents = ProcedureCategory.getFormOptionParentsForSpecialisation(specialisationId, -1, false);
        ArrayList<ProcedureNameAndParent> procedureNames = new ArrayList<ProcedureNameAndParent>();
        ArrayList<ProcedureOther> others = new ArrayList<ProcedureOther>();
        ArrayList<String> otherPaths = new ArrayList<String>();
        // procedureNamesPaths and procedureNameCatIds get one entry per name, in the same order as
        // procedureNames, so one index addresses all three lists. otherPaths does the same for
        // others.
        ArrayList<String> procedureNamesPaths = new ArrayList<String>();
        ArrayList<Integer> procedureNameCatIds = new ArrayList<Integer>();

        ArrayList<ProcedureNameAndParent> procedureNamesSub;
        RealmResults<ProcedureOther> othersSub;

        // Position of the current category, used to pick its parent from
        // procedureNameCategoryParents.
        int i = 0;

        for (FormOption2 procedureCategory : procedureNameCategories) {
            procedureNamesSub = ProcedureName.getSearchProcedureNames(Integer.parseInt(procedureCategory.getValue()), -1, false);
            for (ProcedureNameAndParent name : procedureNamesSub) {
                // The path is "parent - hint", for example "A - B", or just "B" when the parent is
                // null.
                procedureNamesPaths.add((procedureNameCategoryParents.get(i) == null ? "" : procedureNameCategoryParents.get(i) + " - ") + procedureCategory.getHint());
                procedureNameCatIds.add(Integer.parseInt(procedureCategory.getValue()));
            }
            procedureNames.addAll(procedureNamesSub);
            // Within each category, the other procedures are ordered by name, descending.
            othersSub = realm.where(ProcedureOther.class).equalTo("specialisationId", specialisationId).equalTo("procedureCategoryId", Integer.parseInt(procedureCategory.getValue())).sort("name", Sort.DESCENDING).findAll();
            others.addAll(othersSub);

            for (ProcedureOther other : othersSub) {
                otherPaths.add((procedureNameCategoryParents.get(i) == null ? "" : procedureNameCategoryParents.get(i) + " - ") + procedureCategory.getHint());
            }

            i++;
        }

        for (int index = 0; index < procedureNames.size(); index++) {
            // Only names that are selectable and not flagged as "other" become regular results.
            // Other procedures come only from the ProcedureOther query.
            if (procedureNames.get(index).procedureName.isSelectable() && !procedureNames.get(index).procedureName.getOther()) {
                // The parent name, when there is one, is appended after an en dash. For example,
                // path "A - B" with parent "C" becomes "A - B – C".
                String procedureSubtitle = procedureNamesPaths.get(index) + (procedureNames.get(index).parentName == null ? "" : " – " + procedureNames.get(index).parentName);

                allProcedures.add(new SearchResult(
                        getBaseContext(),
                        new Integer(procedureNames.get(index).procedureName.getId()),
                        procedureNameCatIds.get(index),
                        new SpannedString(procedureNames.get(index).procedureName.getName()),
                        new SpannedString(procedureSubtitle),
                        false,
                        procedureNames.get(index).procedureName.getName(),
                        procedureSubtitle,
                        "",
                        procedureNames.get(index).procedureName.getSearchTerm()
                ));
            }
        }

        for (int index = 0; index < others.size(); index++) {
            allProcedures.add(new SearchResult(
                    getBaseContext(),
                    new Integer(others.get(index).getProcedureNameId()),
                    others.get(index).getProcedureCategoryId(),
                    new SpannedString(others.get(index).getName()),
                    new SpannedString(otherPaths.get(index)),
                    true,
                    others.get(index).getName(),
                    otherPaths.get(index),
                    others.get(index).getExternalRef(),
                    null
            ));
        }

        ArrayList<SearchResult> procsList = new ArrayList<>();

        // Drops any entry whose title is "other" in any letter case, whichever list it came from.
        for (int index = 0; index < allProcedures.size(); index++) {
            if (allProcedures.get(index).getTitle().toString().toLowerCase().equals("other")) continue;

            procsList.add(allProcedures.get(index));
        }

        allProcedures.clear();
        allProcedures.addAll(procsList);

        // Set layout
        setContentView(R.layout.activity_search);
        // Fills the @BindView fields. It must follow setContentView and come before any use of
        // those views below, which would otherwise still be null.
        ButterKnife.bind(this);

        // Setup toolbar
        if(toolbar != null) {
            toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            toolbar.getBackground().setAlpha(255);
        }
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Set status bar color
        applyStatusBarColor(R.color.colorPrimaryDark);

        toolbarTitle.setText(getBaseContext().getResources().getString(R.string.search_for_procedure));

        // The search icon and the clear button are looked up inside the SearchView so both can be
        // tinted with the background colour.
        ImageView searchClose = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        ImageView clearClose = (ImageView) searchView.findViewById(R.id.search_close_btn);

        searchClose.getDrawable().setColorFilter(getResources().getColor(R.color.colorBackground), PorterDuff.Mode.SRC_IN);
        clearClose.getDrawable().setColorFilter(getResources().getColor(R.color.colorBackground), PorterDuff.Mode.SRC_IN);

        // Get search box
        EditText searchAutoComplete = searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.colorBackground));
        searchAutoComplete.setTextColor(getResources().getColor(R.color.colorBackground));

        // Focus on search box when activity opens
        searchView.requestFocus();

        // Set search text listener
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Returning false leaves the SearchView to do its default handling.
            @Override
            public boolean onQueryTextChange(String query) {
                // Only react while query changes are not suppressed
                if (ignoreQueryChange) {
                    // Check if search box is focused
                    if(searchView.hasFocus()) {
                        // Update search text
                        searchText = query;

                        // Filter procedures
                        filterProcedures();
                    }
                }

                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Update search text
                searchText = query;

                // Filter procedures
                filterProcedures();

                return false;
            }
        });

        // Set the close button behaviour
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            View closeButton = searchView.findViewById(R.id.search_close_btn);
            // Replaces the clear button's default action. It empties searchText, clears the query
            // while ignoreQueryChange is false so the listener does not filter, then filters once
            // itself. The box is unfocused after WAIT_PERIOD_BEFORE_CLEAR.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unfocus the search field after a short delay
                    Handler handler = new Handler();
                    // The delayed task checks that the context and view are still there before
                    // touching them.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (getBaseContext() != null) {
                                if (searchView != null) {
                                    // Unfocus view & hide keyboard
                                    searchView.clearFocus();
                                    DimensionUtils.hideKeyboardFromView(getBaseContext(), searchView);
                                }
                            }
                        }
                    }, WAIT_PERIOD_BEFORE_CLEAR);

                    // Clear existing search text
                    searchText = "";
                    ignoreQueryChange = false;
                    searchView.setQuery("", false);
                    ignoreQueryChange = true;

                    // Filter procedures
                    filterProcedures();
                }
            });
        }

        // Set search text
        if (!searchText.equals("")) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (getBaseContext() != null) {
                        if (searchView != null) {
                            ignoreQueryChange = false;
                            searchView.setQuery(searchText, false);
                            ignoreQueryChange = true;
                        }
                    }
                }
            }, WAIT_PERIOD_BEFORE_CLEAR);
        }

        // Setup add procedure button
        ProcedureSpecialisation s = realm.where(ProcedureSpecialisation.class).equalTo("id", specialisationId).findFirst();

        // The add-procedure button and its explanation show only when the specialisation is found
        // and uses "other" procedures.
        if (s != null && s.isUseProcedureOther()) {
            this.addProcedure.setVisibility(View.VISIBLE);
            this.addProcedureExpl.setVisibility(View.VISIBLE);
        }
        else {
            this.addProcedure.setVisibility(View.GONE);
            this.addProcedureExpl.setVisibility(View.GONE);
        }

        searchView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                searchView.setIconified(false);
            }
        });

        // The adapter gets the matchingProcedures list itself, plus this activity as the
        // SearchActionListener for taps and adds.
        adapter = new SearchResultsAdapter(this, matchingProcedures, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        addProcedure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAddProcedure();
            }
        });

        // The first filter runs with empty text, so the screen opens on the initial empty view.
        searchText = "";
        filterProcedures();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes the instance opened in onCreate.
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the specialisation id and sub-procedure index are saved, and onCreate's else branch
        // reads them back. The search text is not saved, so a recreated screen starts with an
        // empty search.
        super.onSaveInstanceState(outState);
        outState.putInt("procedure_specialisation_id", specialisationId);
        outState.putInt("subprocedure_index", subprocedureIndex);
    }

    @Override
    public void onAddClicked() {
        openAddProcedure();
    }

    /**
     * Takes a colour resource id, not a colour value. Below Lollipop it does nothing.
     */
    public void applyStatusBarColor(int color) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(color));
        }
    }
}
