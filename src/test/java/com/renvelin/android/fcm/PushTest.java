/*
 * Checks how the FCM listener service turns data messages into notifications and preference flags,
 * and how it handles new tokens. Each test builds a fresh service through Robolectric and feeds it
 * a RemoteMessage assembled by message(). It then inspects the shadow NotificationManager, the
 * intent each notification would open, the app preferences and the requests the test backend
 * recorded. Tests that expect a notification log in first, because messages are matched to the
 * signed-in trainee by their user_id.
 */
package com.renvelin.android.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.renvelin.android.AppTest;
import com.renvelin.android.main.MainActivity;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.sync.SyncManager;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

public class PushTest extends AppTest {

    /**
     * create() runs the service's onCreate, so each call yields a new, initialised instance rather
     * than one shared across messages.
     */
    private static MyFcmListenerService service() {
        return Robolectric.buildService(MyFcmListenerService.class).create().get();
    }

    /**
     * Every message carries the same alert fields and subscription 12. extra is read as key, value
     * pairs, so its length must be even, and a key already set, such as body, takes the later
     * value.
     */
    private static RemoteMessage message(String userId, String category, String... extra) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("type", "alert").addData("title", "Nieuwe evaluatie").addData("body", "Bekijk je logbook")
                .addData("category", category).addData("subscription_id", "12").addData("user_id", userId);
        for (int i = 0; i < extra.length; i += 2) {
            builder.addData(extra[i], extra[i + 1]);
        }
        return builder.build();
    }

    /**
     * Robolectric's shadow of the application's NotificationManager records every notification
     * posted during the test.
     */
    private static ShadowNotificationManager notifications() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * This is the intent a tap on the notification would launch, read from the shadow of its
     * content PendingIntent.
     */
    private static Intent opened(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aMessageForThisUserPostsANotificationOpeningItsSubscription() {
        login("trainee", "trainee-pw");
        waitFor("sync after login", () -> !SyncManager.getInstance().syncInProgress);
        service().onMessageReceived(message("1", "open_on_specific_subscription"));

        List<Notification> posted = notifications().getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("renvelin_default", posted.get(0).getChannelId());
        Intent intent = opened(posted.get(0));
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The string subscription_id "12" must arrive as an int extra; the default 0 makes a
        // missing extra fail.
        assertEquals(12, intent.getIntExtra("subscription_to_open", 0));
        // With true as the default, this only passes if the extra is present and false.
        assertFalse(intent.getBooleanExtra("open_mental_health", true));
        // Handling the message is expected to lead to a fetch of the overview of subscription 12,
        // the subscription the message names.
        waitFor("sync", () -> backend().requests().contains("GET /api/overview?subscriptionid=12 200"));
    }

    @Test
    public void researchMessagesAskForTheResearchFlowAndOtherUsersMessagesAreDropped() {
        login("trainee", "trainee-pw");
        // User 2 is not the signed-in trainee, and the third message below carries no user_id at
        // all.
        service().onMessageReceived(message("2", "open_on_specific_subscription"));
        service().onMessageReceived(message("1.0", "open_research"));
        service().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("type", "alert").addData("title", "Nieuwe evaluatie")
                .addData("body", "Bekijk je logbook").addData("category", "open_on_specific_subscription").build());
        // Only one of the three messages yields a notification. It neither opens the mental-health
        // flow nor sets the mental-health preference.
        assertEquals(1, notifications().getAllNotifications().size());
        assertFalse(opened(notifications().getAllNotifications().get(0)).getBooleanExtra("open_mental_health", true));
        assertEquals(0, AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getInt("mh_open_mental_health"));

        // With research_type set, this message asks for the mental-health flow, and its body
        // "Vragenlijst" replaces the default one.
        service().onMessageReceived(message("1", "open_research", "research_type", "mental-health-umcg", "body", "Vragenlijst"));
        assertEquals(2, notifications().getAllNotifications().size());
        assertTrue(notifications().getAllNotifications().stream().anyMatch(n -> opened(n).getBooleanExtra("open_mental_health", false)));
        assertEquals(1, AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getInt("mh_open_mental_health"));
        // The flag is stored as 1 together with the message's subscription id, 12, so the flow can
        // be opened later.
        assertEquals(12, AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getInt("mh_subscription_id"));
    }

    @Test
    public void aNewTokenIsCachedAndRegisteredWhenLoggedIn() {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Before login the token can only be cached in preferences.
        service().onNewToken("token-before-login");
        assertEquals("token-before-login", prefs.getString("FIREBASE_TOKEN"));

        login("trainee", "trainee-pw");
        service().onNewToken("token-after-login");
        assertEquals("token-after-login", prefs.getString("FIREBASE_TOKEN"));
        waitFor("device registered", () -> backend().stored("devices").toString().contains("token-after-login"));
        // The newer token replaced the cached one before registration, so the pre-login token
        // never reaches the devices collection.
        assertFalse(backend().stored("devices").toString().contains("token-before-login"));
    }
}
