/*
 * Hosts the signed-in screens: a navigation drawer listing the user's active subscriptions plus
 * logout, and a frame that shows either LogbookFragment or EvaluationsFragment. onCreate settles
 * the current subscription id (intent extra first, stored preference otherwise), shows the
 * logbook, and builds the drawer, where each tap goes through selectDrawerItem. That method
 * switches subscription, stores it, syncs it, and swaps or reloads the fragment. The Realm and the
 * current subscription are shared with fragments through RealmProvider and SubscriptionProvider.
 * Merlin connectivity callbacks toggle a no-internet banner and sync on reconnect, and onResume
 * also checks mental health consent and may start MentalHealthSyncRunnable.
 */
package com.renvelin.android.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renvelin.android.R;
import com.renvelin.android.contracts.RealmProvider;
import com.renvelin.android.contracts.SubscriptionProvider;
import com.renvelin.android.database.RealmRepository;
import com.renvelin.android.evaluations.EvaluationsFragment;
import com.renvelin.android.logbook.LogbookFragment;
import com.renvelin.android.login.LoginActivity;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.User;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinApiClient;
import com.renvelin.android.sync.SyncManager;
import com.renvelin.android.ui.choice.ChoiceItem;
import com.renvelin.android.ui.drawer.adapters.DrawerAdapter;
import com.renvelin.android.util.LocalDataCleaner;
import com.renvelin.android.util.MentalHealthNavigator;
import com.novoda.merlin.Bindable;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Disconnectable;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.novoda.merlin.NetworkStatus;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The main activity for the app.
 */
public class MainActivity extends AppCompatActivity implements Connectable, Disconnectable, Bindable, RealmProvider, SubscriptionProvider {


    @BindView(R.id.notificationNoInternet)
    RelativeLayout notificationNoInternet;
    /**
     * Opened in onCreate and closed in onDestroy. onStop removes all its change listeners.
     */
    public Realm realm;
    /**
     * Drawer positions index into this list: active subscription items sorted by title, with the
     * logout item always last.
     */
    private ArrayList<ChoiceItem> drawerItems;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Lets selectDrawerItem decide whether to reload the visible fragment in place or replace it.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    private EvaluationsFragment evaluationsFragment;
    /**
     * Kept equal to the stored subscription_id preference whenever this class changes it.
     * onConnect only syncs when it is above 0.
     */
    int subscriptionId;
    private Subscription subscription;
    private LogbookFragment logbookFragment;
    private User user;
    /**
     * Used by MentalHealthSyncRunnable to check connectivity directly, apart from the
     * callback-based binder below.
     */
    MerlinsBeard merlin;


    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawerList)
    ListView drawerList;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lblUser)
    AppCompatTextView lblUser;


    /**
     * Created at the end of onCreate, registered and bound in every onResume, and unbound in
     * onPause and onStop.
     */
    protected Merlin merlinBinder;

    @Override
    public Subscription getSubscription() {
        return subscription;
    }

    @Override
    public Realm getRealm() {
        return realm;
    }

    @Override
    public int getSubscriptionId() {
        return subscriptionId;
    }

    /**
     * Changes only the object; subscriptionId and the stored preference are left as they are.
     */
    @Override
    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void onDisconnect() {
        // Merlin callbacks may arrive off the main thread, so the banner change is posted to the
        // UI thread.
        runOnUiThread(() -> notificationNoInternet.setVisibility(View.VISIBLE));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void setSubscriptionId(int id) {
        subscriptionId = id;
    }

    @Override
    public void onConnect() {
        // Syncs the current subscription when connectivity returns, then hides the banner.
        if (subscriptionId > 0) {
            SyncManager.getInstance().sync(getBaseContext(), subscriptionId);
        }
        runOnUiThread(() -> notificationNoInternet.setVisibility(View.GONE));
    }

    /**
     * ListItem clickListener
     */
    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectDrawerItem(position);
        }
    }

    /**
     * The fragment, user and drawer are set up in a fixed order: subscription first, then the
     * logbook transaction, then the user, then the layout and binding, and last setupDrawer, which
     * needs both the user and the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
        merlin = new MerlinsBeard.Builder()
                .build(MainActivity.this);
        Intent intent = getIntent();

        // An explicit subscription_to_open extra wins over the stored id and is written back to
        // preferences, so later reads agree with it.
        if (intent.getExtras() != null && intent.getExtras().containsKey("subscription_to_open")) {
            subscriptionId = intent.getIntExtra("subscription_to_open", 0);
            AppPreferences.getInstance(this).putInt("subscription_id", subscriptionId);
            subscription = RealmRepository.getInstance().getSubscription(subscriptionId);
        } else {
            subscriptionId = AppPreferences.getInstance(MainActivity.this).getInt("subscription_id");
            subscription = RealmRepository.getInstance().getSubscription(subscriptionId);
        }
        fragmentManager = getSupportFragmentManager();
        if (logbookFragment == null) {
            logbookFragment = new LogbookFragment();
        }
        currentFragment = logbookFragment;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commit() is asynchronous, so the replace runs after setContentView below has created
        // R.id.framelayout.
        transaction.replace(R.id.framelayout, logbookFragment);
        transaction.commit();
        // setupDrawer and selectDrawerItem read this user's subscriptions, so it must be loaded
        // before the drawer is built.
        user = RealmRepository.getInstance().getUser(AppPreferences.getInstance(this).getInt("user_id"));
        FirebaseAnalytics.getInstance(this);

        drawerItems = new ArrayList<>();
        setContentView(R.layout.activity_main);

        // Binding must follow setContentView so the annotated views exist when setupDrawer uses
        // them.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // setupDrawer may call selectDrawerItem, which can replace the logbook shown above with
        // the evaluations screen.
        setupDrawer();
        // onResume registers the callbacks and binds this binder, so it must exist before it runs.
        merlinBinder = createMerlinBinder();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * setup the main drawer list.
     */
    private void setupDrawer() {
        // add extras for drawer
        lblUser.setText(user.getFullName());

        // Only active subscriptions whose role is not "pro" get an item. A training named exactly
        // "Supervisor" gets type 2 (evaluations); every other training gets type 1 (logbook).
        for (Subscription subscription : user.getAvailableSubscriptions()) {
            if (subscription.isActiveSubscription()) {
                if (!subscription.getRole().equals("pro")) { // we skip pro trainings, just trainees and supervisors
                    if (subscription.getTraining().equals("Supervisor")) {

                        drawerItems.add(new ChoiceItem(getApplicationContext(), 0, subscription.getTraining(),
                                subscription.getOrganisation(), 2, subscription.getId()));

                    } else {
                        drawerItems.add(new ChoiceItem(getApplicationContext(), 0, subscription.getTraining(),
                                subscription.getOrganisation(), 1, subscription.getId()));
                    }
                }
            }

        }

        // Items are sorted by title before logout is appended, so logout stays at the bottom.
        Collections.sort(drawerItems, new Comparator<ChoiceItem>() {
            @Override
            public int compare(ChoiceItem lhs, ChoiceItem rhs) {
                return lhs.title.compareTo(rhs.title);
            }
        });

        // The logout item has type 0 and subscription id -1.
        drawerItems.add(new ChoiceItem(getApplicationContext(), R.drawable.vector_logout, getResources().getString(R.string.drawer_logout), 0, -1));

        DrawerAdapter drawerListAdapter = new DrawerAdapter(this, R.layout.drawer_row, drawerItems);
        drawerList.setAdapter(drawerListAdapter);

        DrawerItemClickListener drawerItemClickListener = new DrawerItemClickListener();

        drawerList.setOnItemClickListener(drawerItemClickListener);


        // Selects the first drawer item whose subscription id matches the current subscription.
        // With a null subscription or no match, nothing is selected and the logbook from onCreate
        // stays.
        int p = 0;
        for (ChoiceItem choiceItem : drawerItems) {
            if (subscription != null) {

                if (choiceItem.subscriptionId == subscription.getId()) {
                    selectDrawerItem(p);
                    break;
                }
            }
            p++;
        }


        // Invalidates the options menu whenever the drawer finishes opening or closing.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer) {

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu();


            }

            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }
        };

        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }


    /**
     * Finds the clicked item's subscription in the user's list by id, then acts on the item type:
     * 0 logs out, 1 opens the logbook, and 2 opens evaluations. Types 1 and 2 also store the id,
     * sync it, and set the toolbar title and colours.
     */
    private void selectDrawerItem(int position) {
        int subPos = -1;
        ChoiceItem drawerItem = drawerItems.get(position);


        // subPos stays -1 when no subscription matches; the logout item does not use it.
        for (int i = 0; i < user.getAvailableSubscriptions().size(); i++) {
            if (user.getAvailableSubscriptions().get(i).getId() == drawerItem.subscriptionId) {
                subPos = i;
                break;
            }
        }

        switch (drawerItem.type) {
            case 0:
                // logout() finishes this activity, and the colour reset follows it.
                logout();
                setStatusBarAndToolbarColor(R.color.colorPrimaryDark, R.color.colorPrimary);
                break;
            case 1:
                drawerList.setItemChecked(position, true);
                drawerList.setSelection(position);

                // The id is copied from the user's subscription, and the stored copy is then
                // loaded from RealmRepository for providers to share.
                Subscription sub = user.getAvailableSubscriptions().get(subPos);

                subscriptionId = sub != null ? sub.getId() : 0;
                subscription = RealmRepository.getInstance().getSubscription(subscriptionId);
                AppPreferences.getInstance(MainActivity.this).putInt("subscription_id", subscriptionId);
                FirebaseCrashlytics.getInstance().setCustomKey("subscription_id", subscriptionId);

                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(R.string.title_logbook);
                    getSupportActionBar().setSubtitle(drawerItems.get(position).title);
                }
                SyncManager.getInstance().sync(getBaseContext(), this.subscriptionId);
                // If the logbook is already showing, its entries are reloaded for the new
                // subscription instead of replacing the fragment.
                if (this.currentFragment instanceof LogbookFragment) {
                    // reload logbook fragment
                    this.logbookFragment.reloadEntries();
                } else {
                    if (this.logbookFragment == null) {
                        this.logbookFragment = new LogbookFragment();
                    }
                    this.currentFragment = this.logbookFragment;
                    FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                    transaction.replace(R.id.framelayout, this.logbookFragment);
                    transaction.commit();
                }

                // Close drawer
                drawerLayout.closeDrawer(8388611);
                // Logbook screens use the primary colours; evaluations use the supervisor colours
                // below.
                setStatusBarAndToolbarColor(R.color.colorPrimaryDark, R.color.colorPrimary);

                break;
            case 2:
                drawerList.setItemChecked(position, true);
                drawerList.setSelection(position);

                Subscription sub2 = user.getAvailableSubscriptions().get(subPos);
                // Same subscription switch as the logbook case, but here the sync starts before
                // the Crashlytics key is set.
                subscriptionId = sub2 != null ? sub2.getId() : 0;
                subscription = RealmRepository.getInstance().getSubscription(subscriptionId);
                AppPreferences.getInstance(MainActivity.this).putInt("subscription_id", subscriptionId);
                SyncManager.getInstance().sync(getBaseContext(), this.subscriptionId);
                FirebaseCrashlytics.getInstance().setCustomKey("subscription_id", subscriptionId);

                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(getBaseContext().getResources().getString(R.string.assessments));
                    getSupportActionBar().setSubtitle(null);
                }

                // If evaluations are already showing they are refreshed; otherwise the fragment is
                // created once and reused on later switches.
                if (this.currentFragment instanceof EvaluationsFragment) {
                    // reload evaluations fragment
                    this.evaluationsFragment.refreshEvaluations();
                } else {
                    if (this.evaluationsFragment == null) {
                        this.evaluationsFragment = new EvaluationsFragment();
                    }
                    this.currentFragment = evaluationsFragment;
                    FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                    transaction.replace(R.id.framelayout, this.evaluationsFragment);
                    transaction.commit();
                }

                // Close drawer
                drawerLayout.closeDrawer(8388611);

                // Supervisor colours mark the evaluations screen.
                setStatusBarAndToolbarColor(R.color.supervisor_dark, R.color.supervisor);

                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle consume home-button taps before normal menu handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        // Unbinding on pause pairs with the binding in onResume.
        merlinBinder.unbind();
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle's indicator with the drawer state after the activity has been restored.
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Callbacks are registered again on every resume because onPause and onStop unbind them.
        // After bind(), onBind reports the current status.
        merlinBinder.registerConnectable(this);
        merlinBinder.registerDisconnectable(this);
        merlinBinder.registerBindable(this);
        merlinBinder.bind();
        int mhSubscriptionId = AppPreferences.getInstance(getApplicationContext()).getInt("mh_subscription_id");
        int openMh = AppPreferences.getInstance(getApplicationContext()).getInt("mh_open_mental_health");
        String credentials = User.getCredentials(getBaseContext(), Boolean.FALSE);
        // The consent check runs only when a mental health subscription exists. Its answer is
        // stored asynchronously and is not awaited here.
        if (MentalHealthNavigator.getMentalHealthSubscription(getBaseContext()) != null) {
            // save the consent checking to preferences
            RenvelinApiClient.getInstance(getBaseContext()).consentHasAgreed(credentials, "mental-health-umcg", "1.0", subscriptionId, new RenvelinApiClient.ConsentHasAgreedCallback() {
                @Override
                public void onData(Boolean hasAgreed) {
                    // The answer is stored as 1 or 0. onFailure leaves the previously stored value
                    // unchanged.
                    runOnUiThread(() -> AppPreferences.getInstance(getBaseContext()).putInt("mental_health_has_agreed", hasAgreed ? 1 : 0));
                }

                @Override
                public void onFailure() {

                }
            });

        }
        // && binds tighter than ||, so this fires when the mh_open_mental_health preference is 1
        // or when the intent carries open_mental_health set to true.
        if (openMh == 1 || getIntent().getExtras() != null && getIntent().getExtras().containsKey("open_mental_health") && getIntent().getBooleanExtra("open_mental_health", false)) {
            // The flags are reset and the extra removed so the mental health sync runs once and
            // not on every later resume.
            AppPreferences.getInstance(getApplicationContext()).putInt("mh_subscription_id", -1);
            AppPreferences.getInstance(getApplicationContext()).putInt("mh_open_mental_health", 0);

            getIntent().removeExtra("open_mental_health");
            // AsyncTask.execute runs the runnable on a background thread, off the UI thread.
            AsyncTask.execute(new MentalHealthSyncRunnable(this));

        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Drops all Realm change listeners when the activity is no longer visible.
        realm.removeAllChangeListeners();
        merlinBinder.unbind();
    }

    /**
     * The status bar is tinted only on API 21 and up, where the window allows its colour to be
     * set. The toolbar is tinted whenever it is bound, and its background is forced to full
     * opacity (alpha 255).
     */
    public void setStatusBarAndToolbarColor(int statusColor, int toolbarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(this.getResources().getColor(statusColor));

        }
        if (toolbar != null) {

            toolbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(toolbarColor)));
            toolbar.getBackground().setAlpha(255);
        }
    }

    /**
     * Enables all three callback kinds so the connect, disconnect and bind handlers registered in
     * onResume are delivered.
     */
    protected Merlin createMerlinBinder() {
        MerlinBuilder builder = new Merlin.Builder();
        builder.withConnectableCallbacks();
        builder.withDisconnectableCallbacks();
        builder.withBindableCallbacks();
        return builder.build(this);

    }

    @Override
    public void onBind(NetworkStatus connectivityState) {
        // Sends the initial connectivity status to the same handlers used for later changes.
        if (!connectivityState.isAvailable()) {
            // no internet
            onDisconnect();
        } else {
            onConnect();
        }
    }


    /**
     * Clears all stored preferences and local data, then returns to the login screen and finishes
     * this activity.
     */
    public void logout() {
        AppPreferences.getInstance(getApplicationContext()).clear();
        LocalDataCleaner localDataCleaner = new LocalDataCleaner();
        localDataCleaner.clear();
        // Go to login screen
        Intent loginScreen = new Intent(MainActivity.this, LoginActivity.class);
        startActivity(loginScreen);
        finish();
    }

}
