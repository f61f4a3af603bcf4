/*
 * Robolectric tests of login against the fake backend, covering first login, wrong password, an
 * unreachable server, automatic login on a later start, rejected auto-login, logout from the
 * drawer and a first start after an earlier install. The tests read back three stores: the User
 * rows in the default Realm, the app preferences holding user and subscription ids, and the secure
 * preferences holding the credentials. Later-start cases log in, close the app and then build
 * LoginActivity again to see where it routes.
 */
package com.renvelin.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvelin.android.R;
import com.renvelin.android.logbook.LogbookForms;
import com.renvelin.android.logbook.forms.techniques.TechniqueFormActivity;
import com.renvelin.android.main.MainActivity;
import com.renvelin.android.models.Country;
import com.renvelin.android.models.Subscription;
import com.renvelin.android.models.Technique;
import com.renvelin.android.models.User;
import com.renvelin.android.preferences.AppPreferences;

import de.adorsys.android.securestoragelibrary.SecurePreferences;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends LogbookForms {

    /**
     * The Robolectric application, used as the context for both preference stores.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Counts the User rows in the default Realm and closes the instance it opened; 0 means no user
     * is stored locally.
     */
    private static int localUsers() {
        Realm realm = Realm.getDefaultInstance();
        int n = realm.where(User.class).findAll().size();
        realm.close();
        return n;
    }

    @Test
    public void seedTraineeLogsInWithUserSubscriptionsAndReferenceData() {
        MainActivity main = login("trainee", "trainee-pw");
        // The request log records method, path and status, so the test waits for a successful
        // device registration.
        waitFor("device registered", () -> backend().requests().contains("POST /api/device 200"));

        Realm realm = Realm.getDefaultInstance();
        User user = realm.where(User.class).equalTo("id", 1).findFirst();
        assertNotNull(user);
        // The seed trainee is expected with two available subscriptions, and subscription 11
        // becomes the active one in the preferences.
        assertEquals(2, user.getAvailableSubscriptions().size());
        assertNotNull(realm.where(Subscription.class).equalTo("id", 11).findFirst());
        assertFalse(realm.where(Country.class).findAll().isEmpty());
        realm.close();
        assertEquals(1, AppPreferences.getInstance(app()).getInt("user_id"));
        assertEquals(11, AppPreferences.getInstance(app()).getInt("subscription_id"));
        assertEquals("trainee", SecurePreferences.getStringValue(app(), "username", null));
        assertEquals(1, backend().stored("devices").size());
        assertFalse(main.isFinishing());
    }

    @Test
    public void wrongPasswordKeepsTheFormAndShowsTheServersMessage() {
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.txtUsername)).setText("trainee");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor("snackbar", () -> login.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        TextView snackbar = login.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Invalid username or password", snackbar.getText().toString());
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.formLogin).getVisibility());
        // A refused login must leave no local user and no stored username.
        assertEquals(0, localUsers());
        assertNull(SecurePreferences.getStringValue(app(), "username", null));
    }

    @Test
    public void aServerThatCantBeReachedClosesTheDialogAndLeavesTheFormUsable() {
        LoginActivity login = launch();
        // The backend is stopped after the screen opens but before the click, so only the login
        // request fails.
        backendDown();
        ((EditText) login.findViewById(R.id.txtUsername)).setText("trainee");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("trainee-pw");
        login.findViewById(R.id.btnLogin).performClick();
        // The latest dialog right after the click is the progress dialog, which must close once
        // the request fails.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor("the dialog closed", () -> !progress.isShowing());

        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.formLogin).getVisibility());
        assertEquals(0, localUsers());
        waitFor("the error notice", () -> login.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Something went wrong, please try again", ((TextView) login.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void laterStartSkipsTheFormAndRechecksTheCredentials() {
        login("trainee", "trainee-pw");
        // The number of successful userinfo calls is noted so that the later start can be shown to
        // add exactly one.
        int userinfoCalls = count("GET /api/userinfo 200");
        closeApp();

        // With credentials stored, the login screen must finish without inflating its form and
        // start MainActivity.
        LoginActivity again = build(LoginActivity.class, null);
        assertTrue(again.isFinishing());
        assertNull(again.findViewById(R.id.txtUsername));
        started(again, MainActivity.class);
        waitFor("credentials re-checked", () -> count("GET /api/userinfo 200") == userinfoCalls + 1);
        assertEquals(1, localUsers());
    }

    @Test
    public void aRejectedAutoLoginLogsOut() throws Exception {
        login("trainee", "trainee-pw");
        // Changing the stored password makes the automatic login fail on the server.
        SecurePreferences.setValue(app(), "password", "changed-elsewhere");
        closeApp();

        LoginActivity again = build(LoginActivity.class, null);
        // The rejected auto-login must clear local users and the user id, then start LoginActivity
        // again.
        waitFor("logout", () -> localUsers() == 0);
        assertEquals(0, AppPreferences.getInstance(app()).getInt("user_id"));
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerLogoutWipesLocalDataAndShowsTheLoginForm() {
        // an entry in the logbook on screen, whose listeners fire on the wipe
        Activity form = open(TechniqueFormActivity.class);
        choose(form, "location", "AZ Sint-Jan Brugge");
        choose(form, "category", "Luchtwegbeheer");
        choose(form, "technique", "Videolaryngoscopische intubatie");
        saved(form, Technique.class, "POST");
        logbookRow("Videolaryngoscopische intubatie");
        ListView drawer = main.findViewById(R.id.drawerList);
        int last = drawer.getAdapter().getCount() - 1;
        // Clicking the last drawer item logs out.
        drawer.performItemClick(drawer.getChildAt(last), last, last);
        // what the wipe posted runs before the finished activity is destroyed, as on a device
        idle();

        assertTrue(main.isFinishing());
        LoginActivity login = started(main, LoginActivity.class);
        assertNotNull(login.findViewById(R.id.txtUsername));
        assertEquals(0, localUsers());
        assertEquals(0, AppPreferences.getInstance(app()).getInt("user_id"));
    }

    @Test
    public void aFirstStartWipesWhatAnEarlierInstallLeft() {
        login("trainee", "trainee-pw");
        // Resetting the flag to 0 makes the next start behave like a first start after an install.
        AppPreferences.getInstance(app()).putInt("fresh_db_set", 0);
        closeApp();

        LoginActivity first = build(LoginActivity.class, null);
        // On that start, local data and the user id are cleared, the flag is set back to 1, and a
        // fresh login form is shown.
        assertTrue(first.isFinishing());
        assertEquals(0, localUsers());
        assertEquals(0, AppPreferences.getInstance(app()).getInt("user_id"));
        assertEquals(1, AppPreferences.getInstance(app()).getInt("fresh_db_set"));
        assertNotNull(started(first, LoginActivity.class).findViewById(R.id.txtUsername));
    }

    /**
     * Counts exact matches in the request log, so the string must include the status, as in "GET
     * /api/userinfo 200".
     */
    private static int count(String request) {
        return (int) backend().requests().stream().filter(request::equals).count();
    }
}
