/*
 * Lists the user's evaluations in two tabs, to do and done, and opens a selected one after
 * fetching it from the server. selectedTab decides which list loadEvaluations returns (done when
 * it is 1), and every refresh path reloads the adapter from it: tab selection, swipe, the sticky
 * EventBus event and the Realm change listener. onCreateView builds the tabs, onStart creates the
 * adapter and registers EventBus and the Realm listener, and onStop removes both again, so the two
 * must stay paired. The to-do tab carries a badge with the count of not-done evaluations, which
 * updateBadgeCount creates, updates or hides.
 */
package com.renvelin.android.evaluations;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.renvelin.android.R;
import com.renvelin.android.audioEvaluation.AudioEvaluationActivity;
import com.renvelin.android.contracts.RealmProvider;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.evaluation.EvaluationActivity;
import com.renvelin.android.evaluations.adapter.EvaluationAdapter;
import com.renvelin.android.evaluations.listeners.EvaluationPlaceholder;
import com.renvelin.android.evaluations.listeners.EvaluationSelectListener;
import com.renvelin.android.evaluations.model.Evaluation2;
import com.renvelin.android.models.Evaluation;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.User;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinSyncRepository;
import com.renvelin.android.sync.SyncManager;
import com.renvelin.android.ui.listview.PlaceholderRecyclerView;
import com.novoda.merlin.MerlinsBeard;

import java.util.ArrayList;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 *
 * Fragment
 * - List evaluations in recycler view
 * - Select any evaluation to start process
 *
 */
public class EvaluationsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, EvaluationSelectListener {

    /**
     * Created anew in each onStart; while it is null, refreshEvaluations and the Realm listener
     * skip their work.
     */
    private EvaluationAdapter adapter;

    @BindView(R.id.swipeContainer) SwipeRefreshLayout swipeContainer;
    @BindView(R.id.evaluationsContainer) CoordinatorLayout evaluationsContainer;
    @BindView(R.id.evaluationsList) PlaceholderRecyclerView evaluationsList;
    @BindView(R.id.emptyStateView) View emptyStateView;
    @BindView(R.id.empty_title) TextView emptyTitle;
    @BindView(R.id.empty_descr) TextView emptyDescr;
    @BindView(R.id.progressbar) ProgressBar progressBar;
    @BindView(R.id.progressbar_container) LinearLayout progressBarContainer;

    View rootView;

    private TabLayout tabLayout;
    private TextView tabTitleView;
    private FrameLayout tabBadgeContainer;
    private Badge badge;
    /**
     * Kept so that the listener added in onStart can be removed from the same results in onStop.
     */
    private RealmResults<Evaluation> evaluationResults;
    private RealmChangeListener<RealmResults<Evaluation>> evaluationListener;
    /**
     * 0 for the to-do tab, 1 for done; as an instance field it outlives the view, so a rebuilt
     * view reselects the last tab.
     */
    public int selectedTab = 0;

    /**
     * Index 0 is the to-do tab and index 1 the done tab, matching selectedTab.
     */
    private ArrayList<TabLayout.Tab> tabs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_evaluations, container, false);

        ButterKnife.bind(this, rootView);

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);

        //init tab 1
        View tabView1 = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
        // Only tab 1 keeps references to its title and badge container, since the badge is shown
        // on that tab alone.
        tabTitleView = (TextView) tabView1.findViewById(R.id.custom_tab_text);
        tabBadgeContainer = (FrameLayout) tabView1.findViewById(R.id.framelayout);
        // A badge from an earlier view is bound to that view's container
        badge = null;
        tabTitleView.setText(getContext().getResources().getString(R.string.to_do));
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setCustomView(tabView1);

        //init tab 2
        View tabView2 = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
        TextView tabTitle2View = (TextView) tabView2.findViewById(R.id.custom_tab_text);
        tabTitle2View.setText(getContext().getResources().getString(R.string.done));
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(tabView2);

        // onCreateView can run again on the same fragment, so the old tabs are dropped before the
        // new ones are stored.
        tabs.clear();
        tabs.add(tab1);
        tabs.add(tab2);

        // Turning off clipping on the tab layout, its first child and that child's first child
        // lets content such as the badge draw past those views' bounds.
        tabLayout.setClipToPadding(false);
        tabLayout.setClipChildren(false);
        ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
        vg.setClipToPadding(false);
        vg.setClipChildren(false);
        if (vg.getChildAt(0) instanceof ViewGroup) {
            ((ViewGroup)vg.getChildAt(0)).setClipToPadding(false);
            ((ViewGroup)vg.getChildAt(0)).setClipChildren(false);
        }

        // The listener is added only after both tabs are in place, so the automatic selection of
        // the first added tab does not trigger a refresh.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab other than the first one counts as the done tab.
                if (tab.equals(tabs.get(0))) {
                    selectedTab = 0;
                } else {
                    selectedTab = 1;
                }

                refreshEvaluations();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            // Reselecting also reloads; this is what the select() call below triggers when the
            // first tab is already selected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.equals(tabs.get(0))) {
                    selectedTab = 0;
                } else {
                    selectedTab = 1;
                }

                refreshEvaluations();
            }
        });

        // Fires the listener above; on a first creation the adapter is still null, so the refresh
        // does nothing until onStart.
        tabs.get(selectedTab).select();

        return rootView;
    }

    /**
     * done true loads the done list and false the to-do list; the badge always uses the to-do
     * count.
     */
    public ArrayList<Evaluation2> loadEvaluations(boolean done) {
        return Evaluation2.loadEvaluations(getContext(), done);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must implement RealmProvider; otherwise this cast throws
        // ClassCastException.
        RealmProvider activity = (RealmProvider) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Binds a new badge showing count to tab 1's container; the offsets are in dp because the last
     * argument is true.
     */
    private Badge createBadge(int count) {
        QBadgeView badge = new QBadgeView(getContext());
        badge.setBadgeNumber(count);
        badge.setGravityOffset(26, 2, true);
        badge.setShowShadow(false);
        badge.bindTarget(tabBadgeContainer);
        badge.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int index, Badge badge, View targetView) {

            }
        });

        return badge;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering delivers any pending sticky EvaluationPlaceholder at once to the handler
        // below.
        EventBus.getDefault().register(this);

        swipeContainer.setOnRefreshListener(this);

        evaluationsList.setLayoutManager(new LinearLayoutManager(getContext()));
        evaluationsList.setPlaceholderViews(emptyStateView, null);
        // Built with the list for the current tab; updateEmptyState then sets the empty-view texts
        // for that tab.
        adapter = new EvaluationAdapter(getContext(), loadEvaluations(selectedTab == 1), this);
        evaluationsList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        evaluationsList.setAdapter(adapter);
        updateEmptyState();

        int user_id = AppPreferences.getInstance(getContext()).getInt("user_id");
        evaluationResults = RealmRepository.getInstance().getEvaluations(user_id);
        // Runs whenever the user's evaluations in Realm change, reloading the badge and the
        // current tab's list but not the empty-view texts.
        evaluationListener = results -> {
            if (adapter != null) {
                updateBadgeCount();
                adapter.setEvaluations(loadEvaluations(selectedTab == 1));
            }
        };
        evaluationResults.addChangeListener(evaluationListener);
    }

    /**
     * Sticky, so an event posted while the fragment was stopped still arrives on the next
     * register; removing it afterwards stops it from being delivered again on later starts.
     */
    @Subscribe(sticky = true)
    public void onEvaluationsEntriesChangedEvent(EvaluationPlaceholder evaluationPlaceholder) {
        if (adapter != null) {
            adapter.setEvaluations(loadEvaluations(selectedTab == 1));
        }

        updateBadgeCount();
        EventBus.getDefault().removeStickyEvent(evaluationPlaceholder);
    }

    @Override
    public void onRefresh() {
        swipeContainer.setRefreshing(true);

        int subscription_id = AppPreferences.getInstance(getContext()).getInt("subscription_id");
        SyncManager.getInstance().sync(getContext(), subscription_id);

        // The spinner is switched off as soon as sync returns, and the list is reloaded from what
        // is stored locally at that moment.
        refreshEvaluations();

        swipeContainer.setRefreshing(false);
    }

    @Override
    public void onEvaluationSelected(Evaluation2 evaluation) {
        MerlinsBeard merlin = MerlinsBeard.from(getContext());

        // Nothing happens when offline or for a module other than procedures or assessments.
        if (merlin.isConnected()) {
            // Procedures are fetched by ref key and open the audio evaluation screen; assessments
            // are fetched by remote id and open the evaluation screen.
            if (evaluation.getModule().equals("procedures")) {
                int subscription_id = AppPreferences.getInstance(getContext()).getInt("subscription_id");
                String credentials = User.getCredentials(getContext());

                progressBarContainer.setVisibility(View.VISIBLE);
                RenvelinSyncRepository.getInstance(getContext()).fetchProcedure(getContext(), credentials, evaluation.getRefKey(), subscription_id,
                        new RenvelinSyncRepository.ProcedureCallback() {
                            @Override
                            public void onResult(Procedure procedure) {
                                // A null result, or a fragment no longer attached to its activity,
                                // only hides the progress bar, so getContext is not used on a
                                // detached fragment.
                                if (procedure == null || !isAdded()) {
                                    progressBarContainer.setVisibility(View.GONE);
                                    return;
                                }
                                ArrayList<Procedure> procedures = new ArrayList<>();
                                procedures.add(procedure);
                                // Saved to Realm before the activity starts, and the activity
                                // receives only the remote id.
                                RealmRepository.getInstance().saveProcedures(procedures);

                                Intent intent = new Intent(getContext(), AudioEvaluationActivity.class);
                                intent.putExtra("procedure_refkey", procedure.getRemoteId());
                                startActivity(intent);

                                progressBarContainer.setVisibility(View.GONE);
                            }
                        }
                );
            } else if (evaluation.getModule().equals("assessments")) {
                int subscription_id = AppPreferences.getInstance(getContext()).getInt("subscription_id");
                String credentials = User.getCredentials(getContext());

                progressBarContainer.setVisibility(View.VISIBLE);

                RenvelinSyncRepository.getInstance(getContext()).fetchAssessment(getContext(), credentials, evaluation.getRemoteId(), subscription_id,
                        new RenvelinSyncRepository.AssessmentCallback() {
                            @Override
                            public void onResult(Evaluation evaluation1) {
                                if (evaluation1 == null || !isAdded()) {
                                    progressBarContainer.setVisibility(View.GONE);
                                    return;
                                }
                                ArrayList<Evaluation> evaluations = new ArrayList<>();
                                evaluations.add(evaluation1);

                                int user_id = AppPreferences.getInstance(getContext()).getInt("user_id");
                                // Saved under the signed-in user's id before the activity is
                                // opened with only the evaluation's remote id.
                                RealmRepository.getInstance().saveEvaluations(user_id, evaluations);

                                Intent intent = new Intent(getContext(), EvaluationActivity.class);
                                intent.putExtra("evaluation_id", evaluation1.getRemoteId());
                                startActivity(intent);

                                progressBarContainer.setVisibility(View.GONE);
                            }
                        });
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Undoes both registrations from onStart; EventBus throws if the same subscriber registers
        // twice, so each start needs this stop.
        EventBus.getDefault().unregister(this);
        evaluationResults.removeChangeListener(evaluationListener);
    }

    /**
     * Reloads the list for the current tab, the badge and the empty-view texts; does nothing
     * before onStart has created the adapter.
     */
    public void refreshEvaluations() {
        if (adapter != null) {
            adapter.setEvaluations(loadEvaluations(selectedTab == 1));

            updateBadgeCount();
            updateEmptyState();
        }
    }


    public void updateBadgeCount() {
        // Counts the to-do list whichever tab is shown, e.g. 3 to-do items show 3 even while the
        // done tab is open.
        int count = loadEvaluations(false).size();
        if (count == 0) {
            // At zero the badge is hidden and dropped, so the next nonzero count builds a fresh
            // one through createBadge.
            if (badge != null) {
                badge.hide(true);
                badge = null;
            }
        } else {
            if (badge == null) {
                badge = createBadge(count);
            } else {
                badge.setBadgeNumber(count);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Updates the badge each time the fragment returns to the foreground.
        updateBadgeCount();
    }

    /**
     * Only swaps the title and description of the empty view for each tab; the empty view itself
     * is handed to the list in onStart.
     */
    public void updateEmptyState() {
        if (selectedTab == 0) {
            emptyTitle.setText(R.string.empty_eval_title_todo);
            emptyDescr.setText(R.string.empty_eval_descr_todo);
        } else {
            emptyTitle.setText(R.string.empty_eval_title_done);
            emptyDescr.setText(R.string.empty_eval_descr_done);
        }
    }
}
