/*
 * Robolectric tests of the main screen after login. They cover the drawer's training rows and
 * switching training, the screen chosen for a supervisor, the offline banner and the sync on
 * reconnect, the stored research-consent status, and the research flow started from launch extras.
 * Each test logs in through login and checks views, AppPreferences and the request log from
 * backend(). count reduces that log to a number of matching calls, so a wait can compare against a
 * count taken earlier in the test.
 */
package com.renvelin.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renvelin.android.AppTest;
import com.renvelin.android.R;
import com.renvelin.android.evaluations.EvaluationsFragment;
import com.renvelin.android.logbook.LogbookFragment;
import com.renvelin.android.mentalHealth.MentalHealthFormActivity;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.sync.SyncManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTest {

    private static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * The adapter builds the row view afresh, so rows can be read without laying out the ListView.
     * A label that is not VISIBLE reads as the empty string, which is why the last row's title and
     * subtitle are joined without a space and still equal the title alone.
     */
    private static String row(ListView drawer, int position, int view) {
        View row = drawer.getAdapter().getView(position, null, drawer);
        TextView text = row.findViewById(view);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    /**
     * Only exact log lines match: method, path with query, then status. The same call answered
     * with another status is not counted.
     */
    private static int count(String request) {
        return (int) backend().requests().stream().filter(request::equals).count();
    }

    @Test
    public void drawerListsTheTraineesTrainingsAndSwitchesBetweenThem() {
        MainActivity main = login("trainee", "trainee-pw");
        ListView drawer = main.findViewById(R.id.drawerList);
        assertEquals("Eva Peeters", ((TextView) main.findViewById(R.id.lblUser)).getText().toString());
        assertEquals(3, drawer.getAdapter().getCount());
        assertEquals("Heelkunde UZ Gent", row(drawer, 0, R.id.lblMenuItemTitle) + " " + row(drawer, 0, R.id.lblMenuItemSubTitle));
        assertEquals("Onderzoek UMCG", row(drawer, 1, R.id.lblMenuItemTitle) + " " + row(drawer, 1, R.id.lblMenuItemSubTitle));
        assertEquals("Log out", row(drawer, 2, R.id.lblMenuItemTitle) + row(drawer, 2, R.id.lblMenuItemSubTitle));
        assertEquals(0, drawer.getCheckedItemPosition());
        assertEquals("Logbook", main.getSupportActionBar().getTitle().toString());

        // The switch waits until the first sync has finished, so the count of subscription 12
        // overview calls below reflects only the click.
        waitFor("first sync", () -> count("GET /api/overview?subscriptionid=11 200") > 0 && !SyncManager.getInstance().syncInProgress);
        // Clicking the second row must produce exactly one overview call for subscription 12. It
        // must also move both the stored subscription_id and the activity's own value to 12, check
        // that row, and keep the logbook fragment shown.
        drawer.performItemClick(drawer.getChildAt(1), 1, 1);
        waitFor("sync of the chosen training", () -> count("GET /api/overview?subscriptionid=12 200") == 1);
        assertEquals(12, prefs().getInt("subscription_id"));
        assertEquals(12, main.getSubscriptionId());
        assertEquals(1, drawer.getCheckedItemPosition());
        assertEquals("Onderzoek", main.getSupportActionBar().getSubtitle().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof LogbookFragment);
    }

    @Test
    public void theSupervisorTrainingOpensTheAssessments() {
        MainActivity main = login("supervisor", "supervisor-pw");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.framelayout) instanceof EvaluationsFragment);
        assertEquals("Assessments", main.getSupportActionBar().getTitle().toString());
        assertEquals(31, prefs().getInt("subscription_id"));
    }

    @Test
    public void offlineBannerShowsWhileDisconnectedAndReconnectSyncs() {
        MainActivity main = login("trainee", "trainee-pw");
        View banner = main.findViewById(R.id.notificationNoInternet);
        waitFor("first sync", () -> !SyncManager.getInstance().syncInProgress);
        // Baseline taken before going offline: reconnecting must add exactly one overview call for
        // the same subscription, so the wait compares against overviews + 1.
        int overviews = count("GET /api/overview?subscriptionid=11 200");

        online(false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        online(true);
        assertEquals(View.GONE, banner.getVisibility());
        waitFor("sync on reconnect", () -> count("GET /api/overview?subscriptionid=11 200") == overviews + 1);
    }

    @Test
    public void resumeStoresTheResearchConsentAnswer() {
        login("trainee", "trainee-pw");
        waitFor("consent stored", () -> prefs().getInt("mental_health_has_agreed") == 1);
        assertTrue(count("GET /research/research/consent/agreement-status?type=mental-health-umcg&version=1.0 200") > 0);
    }

    @Test
    public void aResearchNotificationStartsTheResearchFlow() {
        login("trainee", "trainee-pw");
        Context app = RuntimeEnvironment.getApplication();
        // A fresh MainActivity is built from an intent with the extras of a research notification.
        // The stored subscription must follow subscription_to_open, whatever was chosen before.
        closeApp();
        MainActivity main = build(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("subscription_to_open", 12).putExtra("open_mental_health", true));
        assertEquals(12, prefs().getInt("subscription_id"));

        waitFor("research flow", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MentalHealthFormActivity.class.getName(), next.getComponent().getClassName());
        // The activity is expected to remove open_mental_health from its own intent once it has
        // acted on it.
        assertTrue(!main.getIntent().hasExtra("open_mental_health"));
    }
}
