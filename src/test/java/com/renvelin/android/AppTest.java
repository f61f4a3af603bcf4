package com.renvelin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import backend.StubBackend;

import com.renvelin.android.login.LoginActivity;
import com.renvelin.android.main.MainActivity;
import com.renvelin.android.preferences.AppPreferences;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host of the jobs' tests: the app under Robolectric against the stand-in back end on 127.0.0.1. */
@RunWith(HostRunner.class)
public abstract class AppTest {

    private static StubBackend backend;

    /** The stand-in back end, on the port that the app's api_endpoint setting names. */
    protected static StubBackend backend() {
        if (backend == null) {
            backend = StubBackend.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_endpoint)).getPort());
        }
        return backend;
    }

    @Before
    public void resetBackend() {
        backend().reset();
    }

    @After
    public void dropLocalStore() {
        // AppPreferences keeps one instance for the whole class's sandbox: what a test stored (user,
        // subscription) would reach the next test's login, as if the user had never logged out.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).clear();
        Realm.deleteRealm(new RealmConfiguration.Builder().name("renvelin.realm").build());
    }

    /** Starts the activity that {@code from} started last (asserting its class), as Android would. */
    protected static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The launcher as a first start shows it: the first LoginActivity wipes the local data and starts a fresh one. */
    protected static LoginActivity launch() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return login.isFinishing() ? started(login, LoginActivity.class) : login;
    }

    /** Logs in through the login form and returns the MainActivity it opens. */
    protected static MainActivity login(String username, String password) {
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.txtUsername)).setText(username);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor("login", login::isFinishing);
        MainActivity main = started(login, MainActivity.class);
        idle();
        return main;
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
