package com.renvelin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.StubBackend;

import com.renvelin.android.formpicker.FormPickerSheet;
import com.renvelin.android.login.LoginActivity;
import com.renvelin.android.main.MainActivity;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.retrofit.RenvelinApiClient;
import com.renvelin.android.retrofit.RenvelinSyncRepository;
import com.renvelin.android.sync.SyncManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Field;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The host of the jobs' tests: the app under Robolectric against the stand-in back end on 127.0.0.1. */
@RunWith(HostRunner.class)
public abstract class AppTest {

    private static StubBackend backend;
    /** The activities built here that are not destroyed yet. */
    private static final Map<Activity, ActivityController<?>> open = new IdentityHashMap<>();

    /** The stand-in back end, on the port that the app's api_endpoint setting names. */
    protected static StubBackend backend() {
        if (backend == null) {
            backend = StubBackend.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_endpoint)).getPort());
        }
        return backend;
    }

    /** Stops the stand-in back end, as a server that can't be reached; the next test starts it again. */
    protected static void backendDown() {
        backend().stop();
        backend = null;
    }

    @Before
    public void resetBackend() {
        backend().reset();
    }

    /** Each test starts as a new process would: the app's singletons (kept by the shared sandbox) are made anew. */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        for (Class<?> c : new Class<?>[] {AppPreferences.class, SyncManager.class, RenvelinSyncRepository.class, RenvelinApiClient.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void dropLocalStore() {
        Realm.deleteRealm(new RealmConfiguration.Builder().name("renvelin.realm").build());
        open.clear();
    }

    /** Builds an activity with its intent (null: the launcher's) up to resumed, and keeps it as open. */
    protected static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        open.put(controller.get(), controller);
        return controller.get();
    }

    /** Closes the app as a user leaving it would: every open activity is destroyed. */
    protected static void closeApp() {
        open.values().forEach(c -> c.pause().stop().destroy());
        open.clear();
    }

    /** Starts the activity that {@code from} started last (asserting its class), as Android would. */
    protected static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // a finished activity is destroyed once the next one shows
        ActivityController<?> finished = from.isFinishing() ? open.remove(from) : null;
        if (finished != null) {
            finished.pause().stop().destroy();
        }
        return build(expected, intent);
    }

    /** The launcher as a first start shows it: the first LoginActivity wipes the local data and starts a fresh one. */
    protected static LoginActivity launch() {
        LoginActivity login = build(LoginActivity.class, null);
        return login.isFinishing() ? started(login, LoginActivity.class) : login;
    }

    /** Logs in through the login form and returns the MainActivity it opens, once the login's sync is done. */
    protected static MainActivity login(String username, String password) {
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.txtUsername)).setText(username);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor("login", login::isFinishing);
        MainActivity main = started(login, MainActivity.class);
        waitFor("the login's sync", () -> !SyncManager.getInstance().syncInProgress);
        return main;
    }

    /** Taps "+" in the logbook and returns the form picker it shows. */
    protected static FormPickerSheet picker(MainActivity main) {
        main.findViewById(R.id.btnAddItem).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FormPickerSheet) {
                return (FormPickerSheet) f;
            }
        }
        throw new AssertionError("no form picker");
    }

    /** Taps "+" in the logbook and, in the picker, the form with this title. */
    protected static void pickForm(MainActivity main, String title) {
        ListView forms = picker(main).getDialog().findViewById(R.id.listAvailableForms);
        for (int i = 0; i < forms.getCount(); i++) {
            TextView t = forms.getAdapter().getView(i, null, forms).findViewById(R.id.lblFormTitle);
            if (title.contentEquals(t.getText())) {
                forms.performItemClick(null, i, 0);
                idle();
                return;
            }
        }
        throw new AssertionError("no form " + title + " in the picker");
    }

    /** Turns the network on or off, and announces it as Android does (CONNECTIVITY_ACTION). */
    protected static void online(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on));
        idle();
    }

    /** Runs the main looper until nothing is left to do now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, letting network calls and background tasks finish, until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }
}
