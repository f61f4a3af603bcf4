/*
 * Shows the logbook list for the host's current subscription and rebuilds it from local Realm data
 * whenever procedures or techniques change, a sticky bus event arrives, or the user pulls to
 * refresh. Tapping a synchronized entry while online fetches its latest copy from the server,
 * stores it, and opens the matching form or evaluation screen. Swiping an entry left removes it
 * from the list at once and shows an undo snackbar. Only when that snackbar is dismissed by
 * something other than its action is the record fetched again, saved flagged, pushed as a deletion
 * and cleared from the overview. The host activity supplies the Realm and the subscription. Views
 * are bound in onCreateView before onStart wires the list, Realm listeners and bus registration,
 * and onStop undoes that wiring.
 */
package com.renvelin.android.logbook;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.renvelin.android.R;
import com.renvelin.android.contracts.RealmProvider;
import com.renvelin.android.contracts.SubscriptionProvider;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.evaluation.EvaluationActivity;
import com.renvelin.android.logbook.adapters.LogbookListAdapter;
import com.renvelin.android.logbook.adapters.swipe.LogbookSwipeCallback;
import com.renvelin.android.logbook.events.OnLogbookEntriesChangedEvent;
import com.renvelin.android.logbook.events.OnLogbookItemClickListener;
import com.renvelin.android.logbook.events.OnLogbookItemSavedResponseEvent;
import com.renvelin.android.logbook.models.LogbookListItem;
import com.renvelin.android.logbook.views.LogbookItemViewHolder;
import com.renvelin.android.models.Evaluation;
import com.renvelin.android.models.FormDescription;
import com.renvelin.android.models.Procedure;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.Technique;
import com.renvelin.android.models.User;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinSyncRepository;
import com.renvelin.android.sync.SyncManager;
import com.renvelin.android.formpicker.FormPickerSheet;
import com.renvelin.android.ui.listview.PlaceholderRecyclerView;
import com.renvelin.android.ui.snackbar.SnackbarStyler;
import com.novoda.merlin.MerlinsBeard;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The adapter, the refresh layout and the swipe callback all call back into this instance.
 */
public class LogbookFragment extends Fragment implements OnLogbookItemClickListener, SwipeRefreshLayout.OnRefreshListener, LogbookSwipeCallback.SwipeListener {
    /**
     * Created afresh in each onStart and null before the first one, which reloadEntries checks.
     */
    private LogbookListAdapter logbookAdapter;
    /**
     * Built in onStart with swiping on only when canAddEntries holds; reloadEntries and onRefresh
     * re-evaluate that flag later.
     */
    private LogbookSwipeCallback swipeCallback;

    /**
     * Both providers are the host activity, assigned in onActivityCreated and read in nearly every
     * method below.
     */
    private RealmProvider realmHost;
    private SubscriptionProvider subscriptionHolder;
    /**
     * Refilled on each add-button press; only its size and first element are read.
     */
    private RealmResults<FormDescription> formDescriptions;
    /**
     * The live result sets and the listener objects are kept so that onStop can detach the same
     * listeners that onStart attached.
     */
    private RealmResults<Procedure> procedureResults;
    private RealmResults<Technique> techniqueResults;
    private RealmChangeListener<RealmResults<Procedure>> procedureListener;
    private RealmChangeListener<RealmResults<Technique>> techniqueListener;

    private Handler handler;
    /**
     * True from a swipe until its snackbar is dismissed or undone, and cleared on resume. While it
     * is true, onRefresh skips the sync and reload, because a reload would rebuild the list from
     * local data that still holds the swiped entry.
     */
    private boolean undoPending = false;

    /**
     * Package-private so the binding class can assign these views directly when onCreateView calls
     * ButterKnife.bind.
     */
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    @BindView(R.id.logbookContainer)
    CoordinatorLayout logbookContainer;

    @BindView(R.id.logbookList)
    PlaceholderRecyclerView logbookList;

    @BindView(R.id.emptyStateView)
    View emptyStateView;

    @BindView(R.id.emptyStateViewSpinner)
    View emptyStateViewSpinner;

    @BindView(R.id.btnAddItem)
    FloatingActionButton btnAddItem;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.progressbar_container)
    LinearLayout progressBarContainer;

    @BindView(R.id.welcome)
    AppCompatTextView welcome;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Whatever getActivity() returns must implement both RealmProvider and SubscriptionProvider, or
        // these casts throw ClassCastException.
        realmHost = (RealmProvider) getActivity();
        subscriptionHolder = (SubscriptionProvider) getActivity();
    }

    /**
     * Runs on every start, so each visible period gets a new adapter, swipe callback and
     * ItemTouchHelper, built from the list as it stands at that moment.
     */
    @Override
    public void onStart() {
        super.onStart();

        swipeContainer.setOnRefreshListener(this);

        logbookList.setLayoutManager(new LinearLayoutManager(getContext()));
        logbookList.setEmptyViews(emptyStateView, emptyStateViewSpinner);
        // The initial items are loaded synchronously here; later changes arrive through setItems.
        logbookAdapter = new LogbookListAdapter(getContext(), loadListItems(), this);
        logbookList.setItemAnimator(new DefaultItemAnimator());
        logbookList.setAdapter(logbookAdapter);

        // No drag directions and only left swipes; canAddEntries decides whether swiping is
        // allowed at all.
        swipeCallback = new LogbookSwipeCallback(0, ItemTouchHelper.LEFT, this, canAddEntries());

        // disable pull-to-refresh while the list is being dragged
        logbookList.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    swipeContainer.setEnabled(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                // ACTION_UP and ACTION_CANCEL fall through to the empty default branch.
                case MotionEvent.ACTION_UP:
                    v.performClick();
                    swipeContainer.setEnabled(true);
                default: break;
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
            // ItemTouchHelper still sees swipes.
            return false;
        });

        new ItemTouchHelper(swipeCallback).attachToRecyclerView(logbookList);

        // Both queries are scoped to the subscription id as it is at this moment; a later change
        // of subscription is not seen until the next onStart.
        procedureResults = RealmRepository.getInstance().getProcedures(subscriptionHolder.getSubscriptionId());
        procedureListener = new RealmChangeListener<RealmResults<Procedure>>() {
            @Override
            public void onChange(RealmResults<Procedure> procedures) {
                // The list is rebuilt only while getContext() is non-null.
                if (getContext() != null) {
                    logbookAdapter.setItems(loadListItems());
                }
            }
        };
        procedureResults.addChangeListener(procedureListener);

        techniqueResults = RealmRepository.getInstance().getActiveTechniques(subscriptionHolder.getSubscriptionId());
        techniqueListener = new RealmChangeListener<RealmResults<Technique>>() {
            @Override
            public void onChange(RealmResults<Technique> techniques) {
                if (getContext() != null) {
                    logbookAdapter.setItems(loadListItems());
                }
            }
        };
        techniqueResults.addChangeListener(techniqueListener);

        // Registering delivers any sticky events posted earlier; onStop unregisters.
        EventBus.getDefault().register(this);

        // Runs after the adapter holds its first items, so the spinner shows only when that first
        // load is empty.
        refreshEmptyState();
    }

    /**
     * The greeting is set only when the stored user_id is non-zero and that user has a non-empty
     * first name; otherwise the layout's own welcome text stays.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_logbook, container, false);

        // Binding must happen here, before onStart touches any of the bound views.
        ButterKnife.bind(this, view);

        User user = RealmRepository.getInstance().getUser(AppPreferences.getInstance(getContext()).getInt("user_id"));

        if (AppPreferences.getInstance(getContext()).getInt("user_id") != 0
                && user != null
                && user.getFirstName() != null
                && !user.getFirstName().equals("")) {
            welcome.setText(getResources().getString(R.string.placeholder_title) + " " + user.getFirstName());
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // refreshEmptyState posts to this handler, so it must exist before onStart runs.
        handler = new Handler();
    }

    /**
     * Clears any undo flag left from before the pause, so pull-to-refresh is not blocked on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();
        undoPending = false;
    }

    /**
     * Undoes exactly what onStart registered. Each onStart registers again, so the two must stay
     * paired, because EventBus throws on a second registration of the same subscriber.
     */
    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
        procedureResults.removeChangeListener(procedureListener);
        techniqueResults.removeChangeListener(techniqueListener);
    }

    /**
     * With exactly one form for the subscription, that form opens directly for a new entry (null
     * object id). With several, the picker sheet is shown; with none, the press does nothing.
     */
    @OnClick(R.id.btnAddItem)
    public void onButtonClick() {
        formDescriptions = FormDescription.getFormsForSubscription(getContext(), subscriptionHolder.getSubscriptionId());

        int forms = formDescriptions.size();

        if (forms == 1) {
            launchLegacyForm(formDescriptions.get(0), null);
        } else if (forms > 1) {
            FormPickerSheet formSheet = FormPickerSheet.newInstance();

            // Needs the fragment to be attached, since getActivity() is dereferenced.
            formSheet.show(getActivity().getSupportFragmentManager(), formSheet.getTag());
        }
    }

    /**
     * Opens a form only when its type is "legacy" and a form class is found for it; any other form
     * is ignored without notice. The object id is null for a new entry.
     */
    private void launchLegacyForm(FormDescription formDescription, String objectId) {
        if (formDescription != null && formDescription.getFormType().equals("legacy")) {
            Class clazz = formDescription.getLegacyFormClassByFormRef(formDescription);

            if (clazz != null) {
                Intent intent = new Intent(getContext(), clazz);
                intent.putExtra("formInfo_id", formDescription.getRemoteId());
                intent.putExtra("object_id", objectId);

                startActivity(intent);
            }
        }
    }

    /**
     * Acts only on synchronized items while the device is online; otherwise the tap does nothing.
     * The item's module picks which fetch runs, and each fetch shows the progress overlay until
     * its callback returns.
     */
    @Override
    public void OnLogbookItemClicked(LogbookListItem logbookItem) {
        if (logbookItem != null && logbookItem.getSynchronized() && MerlinsBeard.from(getContext()).isConnected()) {
            final String module = logbookItem.getModule();
            final String credentials = User.getCredentials(getContext());

            if (module.equals("procedures")) {
                progressBarContainer.setVisibility(View.VISIBLE);
                // Procedures are fetched by ref key and subscription id, while techniques and
                // assessments below use the remote id.
                RenvelinSyncRepository.getInstance(getContext()).fetchProcedure(getContext(), credentials, logbookItem.getRefKey(), subscriptionHolder.getSubscriptionId(), new RenvelinSyncRepository.ProcedureCallback() {
                    @Override
                    public void onResult(Procedure procedure) {
                        // The isAdded check covers a response that arrives after the fragment has
                        // been detached; in that case, and for a null result, only the overlay is
                        // hidden.
                        if (procedure != null && isAdded()) {
                            ArrayList<Procedure> procedureList = new ArrayList<>();
                            procedureList.add(procedure);

                            // The fetched copy is saved to Realm before the form lookup and before
                            // the form is opened with its object id.
                            RealmRepository.getInstance().saveProcedures(procedureList);

                            FormDescription formDescription;
                            // A positive specialisation id narrows the match to forms for that
                            // specialisation within the same subscription; zero or less matches on
                            // module and procedure type alone. For example, specialisation 7
                            // requires procedureSpecialisation.id equal to 7, while 0 ignores
                            // specialisation. Either way the first match is taken.
                            if (procedure.getProcedureSpecialisationId() > 0) {
                                formDescription = realmHost.getRealm().where(FormDescription.class)
                                        .equalTo("subscriptionId", subscriptionHolder.getSubscriptionId())
                                        .equalTo("module", module)
                                        .equalTo("procedureType.code", procedure.getProcedureType())
                                        .equalTo("procedureSpecialisation.id", procedure.getProcedureSpecialisationId())
                                        .equalTo("procedureSpecialisation.subscriptionId", subscriptionHolder.getSubscriptionId())
                                        .findFirst();
                            } else {
                                formDescription = realmHost.getRealm().where(FormDescription.class)
                                        .equalTo("subscriptionId", subscriptionHolder.getSubscriptionId())
                                        .equalTo("module", module)
                                        .equalTo("procedureType.code", procedure.getProcedureType())
                                        .findFirst();
                            }

                            // When no form matches, nothing opens and only the overlay is hidden.
                            if (formDescription != null) {
                                launchLegacyForm(formDescription, procedure.getObjectId());
                            }

                            progressBarContainer.setVisibility(View.GONE);

                        } else {
                            progressBarContainer.setVisibility(View.GONE);
                        }
                    }
                });


            } else if (module.equals("techniques")) {
                progressBarContainer.setVisibility(View.VISIBLE);
                RenvelinSyncRepository.getInstance(getContext()).fetchTechnique(getContext(), credentials, logbookItem.getRemoteId(), new RenvelinSyncRepository.TechniqueCallback() {
                    @Override
                    public void onResult(Technique technique) {
                        if (technique != null && isAdded()) {
                            ArrayList<Technique> techniqueList = new ArrayList<>();
                            techniqueList.add(technique);

                            RealmRepository.getInstance().saveTechniques(techniqueList);

                            FormDescription formDescription;
                            // Same two-way match as for procedures, using the technique discipline
                            // instead of the specialisation.
                            if (technique.getTechniqueDisciplineId() > 0) {
                                formDescription = realmHost.getRealm().where(FormDescription.class)
                                        .equalTo("subscriptionId", subscriptionHolder.getSubscriptionId())
                                        .equalTo("module", module)
                                        .equalTo("techniqueType.code", technique.getTechniqueType())
                                        .equalTo("techniqueDiscipline.id", technique.getTechniqueDisciplineId())
                                        .equalTo("techniqueDiscipline.subscriptionId", subscriptionHolder.getSubscriptionId())
                                        .findFirst();
                            } else {
                                formDescription = realmHost.getRealm().where(FormDescription.class)
                                        .equalTo("subscriptionId", subscriptionHolder.getSubscriptionId())
                                        .equalTo("module", module)
                                        .equalTo("techniqueType.code", technique.getTechniqueType())
                                        .findFirst();
                            }

                            if (formDescription != null) {
                                launchLegacyForm(formDescription, technique.getObjectId());
                            }

                            progressBarContainer.setVisibility(View.GONE);

                        } else {
                            progressBarContainer.setVisibility(View.GONE);
                        }
                    }
                });

            } else if (module.equals("assessments")) {
                progressBarContainer.setVisibility(View.VISIBLE);

                RenvelinSyncRepository.getInstance(getContext()).fetchAssessment(getContext(), credentials, logbookItem.getRemoteId(), subscriptionHolder.getSubscriptionId(), new RenvelinSyncRepository.AssessmentCallback() {
                    @Override
                    public void onResult(Evaluation evaluation) {
                        if (evaluation == null || !isAdded()) {
                            progressBarContainer.setVisibility(View.GONE);
                            return;
                        }
                        ArrayList<Evaluation> evaluationsList = new ArrayList<>();
                        evaluationsList.add(evaluation);

                        // Evaluations are stored under the user id read from preferences.
                        int userId = AppPreferences.getInstance(getContext()).getInt("user_id");
                        RealmRepository.getInstance().saveEvaluations(userId, evaluationsList);

                        // Assessments always open EvaluationActivity by remote id rather than a
                        // legacy form.
                        Intent intent = new Intent(getContext(), EvaluationActivity.class);
                        intent.putExtra("evaluation_id", evaluation.getRemoteId());

                        startActivity(intent);

                        progressBarContainer.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * When the list is empty, the empty view shows its spinner and switches to the plain empty
     * state 3000 ms later. A non-empty list leaves the empty view untouched.
     */
    private void refreshEmptyState() {
        if (logbookList != null) {
            if (logbookAdapter.getItemCount() == 0) {
                logbookList.showLoading = true;
                logbookList.refreshEmptyView();

                // Clearing earlier callbacks makes a repeated call restart the 3-second window
                // instead of stacking runnables.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (logbookList != null && logbookAdapter != null) {
                            logbookList.showLoading = false;
                            logbookList.refreshEmptyView();
                        }
                    }
                }, 3000);
            }
        }
    }

    /**
     * Acts only on item rows while online; otherwise no removal, snackbar or deletion follows.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof LogbookItemViewHolder && MerlinsBeard.from(getContext()).isConnected()) {
            undoPending = true;

            // The item's first title goes into the snackbar text, or an empty string when it has
            // no titles.
            String itemTitle = (logbookAdapter.getItem(viewHolder.getAdapterPosition()).getTitles() != null && logbookAdapter.getItem(viewHolder.getAdapterPosition()).getTitles().size() > 0)
                ? logbookAdapter.getItem(viewHolder.getAdapterPosition()).getTitles().get(0)
                : "";

            int swipePosition = viewHolder.getAdapterPosition();

            final LogbookListItem removedItem = logbookAdapter.getItem(swipePosition);
            // Reads the row above, so an item is assumed never to sit at position 0. Rows of view
            // type 0 are treated as section headers here.
            LogbookListItem headerItem = logbookAdapter.getItem(swipePosition - 1);
            LogbookListItem nextItem = logbookAdapter.getItemCount() - 1 >= swipePosition + 1 ? logbookAdapter.getItem(swipePosition + 1) : null;

            // The header above is dropped too when the swiped item was the only one under it. For
            // rows [H, A, H, B]: swiping A at 1 finds H at 0 and H at 2, so rows 1 and 0 go.
            // Swiping B at 3 finds H at 2 and no next row, so rows 3 and 2 go.
            Boolean shouldRemoveHeader = headerItem.getViewType() == 0 && (nextItem == null || nextItem.getViewType() == 0);

            // The item is removed first so that swipePosition - 1 still points at the header.
            logbookAdapter.removeItem(swipePosition);

            if (shouldRemoveHeader) {
                logbookAdapter.removeItem(swipePosition - 1);
            }

            String undoText = getResources().getString(R.string.alert_item_removed).replace("{item}", itemTitle);

            Snackbar undoSnackbar = Snackbar.make(logbookContainer, undoText, Snackbar.LENGTH_LONG);

            TextView snackbarActionView = (TextView) undoSnackbar.getView().findViewById(R.id.snackbar_action);
            snackbarActionView.setTypeface(snackbarActionView.getTypeface(), Typeface.BOLD);

            undoSnackbar.setActionTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            // Undo reinserts the header first and then the item, the reverse of the removal order,
            // so both return to their old positions.
            undoSnackbar.setAction(getResources().getText(R.string.alert_action_undo), v -> {
                if (shouldRemoveHeader) {
                    logbookAdapter.insertItem(headerItem, swipePosition - 1);
                }

                logbookAdapter.insertItem(removedItem, swipePosition);
                undoPending = false;
            });

            undoSnackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onShown(Snackbar transientBottomBar) {
                }

                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    undoPending = false;

                    // Any dismissal other than pressing Undo, such as a timeout, a swipe-away or a
                    // newer snackbar, commits the deletion.
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        // remove item here
                        final String credentials = User.getCredentials(getContext());

                        if (removedItem.getModule().equals("procedures")) {
                            // The record is fetched again and saved with the flag set to true
                            // before its deletion is pushed and its overview rows are removed.
                            // reloadEntries then rebuilds the list from local data.
                            RenvelinSyncRepository.getInstance(getContext()).fetchProcedure(getContext(), credentials, removedItem.getRefKey(), subscriptionHolder.getSubscriptionId(), new RenvelinSyncRepository.ProcedureCallback() {
                                @Override
                                public void onResult(Procedure procedure) {
                                    if (procedure != null) {
                                        ArrayList<Procedure> procedureList = new ArrayList<>();
                                        procedureList.add(procedure);

                                        RealmRepository.getInstance().saveProceduresFlagged(procedureList, true);

                                        RenvelinSyncRepository.getInstance(getContext()).pushProcedureDeletion(credentials, removedItem.getRefKey(), null);
                                        RealmRepository.getInstance().deleteOverviewItemsByRefKey(removedItem.getRefKey());

                                        reloadEntries();
                                    }
                                }
                            });
                        } else if (removedItem.getModule().equals("techniques")) {
                            // Techniques are fetched, pushed and cleared by remote id instead of
                            // ref key.
                            RenvelinSyncRepository.getInstance(getContext()).fetchTechnique(getContext(), credentials, removedItem.getRemoteId(), new RenvelinSyncRepository.TechniqueCallback() {
                                @Override
                                public void onResult(Technique technique) {
                                    if (technique != null) {
                                        ArrayList<Technique> techniqueList = new ArrayList<>();
                                        techniqueList.add(technique);

                                        RealmRepository.getInstance().saveTechniquesFlagged(techniqueList, true);

                                        RenvelinSyncRepository.getInstance(getContext()).pushTechniqueDeletion(credentials, removedItem.getRemoteId(), null);
                                        RealmRepository.getInstance().deleteOverviewItemByRemoteId(removedItem.getRemoteId());

                                        reloadEntries();
                                    }
                                }
                            });
                        }
                    }
                }
            });

            SnackbarStyler.applyErrorColor(undoSnackbar);
            undoSnackbar.show();
        }
    }

    /**
     * Does nothing before the first onStart, while the adapter is still null. Otherwise it shows
     * the spinner, re-evaluates swiping, reloads the items, and then lets refreshEmptyState time
     * the spinner if the list came back empty.
     */
    public void reloadEntries() {
        if (logbookAdapter != null) {
            //show spinner
            logbookList.showLoading = true;
            logbookList.refreshEmptyView();

            swipeCallback.setSwipeEnabled(canAddEntries());

            logbookAdapter.setItems(loadListItems());

            refreshEmptyState();
        }
    }

    /**
     * The sync is started and local items are reloaded within this call, and the refreshing
     * indicator is turned off at the end of the same call.
     */
    @Override
    public void onRefresh() {
        swipeContainer.setRefreshing(true);

        if (!undoPending) { // skipped while a removal can still be undone
            SyncManager.getInstance().sync(getContext(), subscriptionHolder.getSubscriptionId());

            swipeCallback.setSwipeEnabled(canAddEntries());

            logbookAdapter.setItems(loadListItems());
        }

        swipeContainer.setRefreshing(false);
    }

    /**
     * Returns true when no subscription is stored locally. Otherwise it is false only for an
     * assistant whose first available form is an assessment. For example, role "assistant" with
     * forms [assessments, procedures] gives false, while the same role with [procedures] or with
     * no forms gives true.
     */
    public boolean canAddEntries() {
        Subscription subscription = RealmRepository.getInstance().getSubscription(subscriptionHolder.getSubscriptionId());
        if (subscription == null) {
            return true;
        }

        boolean isOnlyEvaluator = false;
        if (!subscription.getAvailableForms().isEmpty()) {
            isOnlyEvaluator = subscription.getAvailableForms().get(0).getModule().equals("assessments");
        }

        return !(subscription.getRole().equals("assistant") && isOnlyEvaluator);
    }

    /**
     * If the held subscription object is no longer valid in Realm, its id and object are reloaded
     * from the subscription_id preference before the list is built.
     */
    public ArrayList<LogbookListItem> loadListItems() {
        if (subscriptionHolder.getSubscription() != null && !subscriptionHolder.getSubscription().isValid()) {
            subscriptionHolder.setSubscriptionId(
                    AppPreferences.getInstance(getContext()).getInt("subscription_id")
            );
            subscriptionHolder.setSubscription(
                    RealmRepository.getInstance().getSubscription(
                            subscriptionHolder.getSubscriptionId()
                    )
            );
        }
        // After a logout has wiped the local data there is no subscription left to list.
        if (subscriptionHolder.getSubscription() == null) {
            return new ArrayList<>();
        }
        return LogbookListItem.getListItemsForSubscription(
                getContext(),
                subscriptionHolder.getSubscription().getId()
        );
    }

    /**
     * Removing the sticky event after handling keeps it from being delivered again at the next
     * registration.
     */
    @Subscribe(sticky = true)
    public void onLogbookEntriesChangedEvent(OnLogbookEntriesChangedEvent event) {
        logbookAdapter.setItems(loadListItems());

        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Shows the event's label for 2500 ms in the success color, and then removes the sticky event
     * so it appears only once.
     */
    @Subscribe(sticky = true)
    public void onLogbookItemSavedResponseEvent(OnLogbookItemSavedResponseEvent event) {
        if (event != null) {
            Snackbar snackbar = Snackbar.make(logbookContainer, event.label, Snackbar.LENGTH_SHORT);
            snackbar.setDuration(2500);

            SnackbarStyler.applySuccessColor(snackbar);
            snackbar.show();

            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}
