/*
 * Handles Firebase push messages and token refreshes for the app. Data messages are kept only if
 * their type is "alert", they carry title, body and category, and they are addressed to the
 * logged-in user under one of two categories. A kept message starts a sync and posts a
 * notification that opens MainActivity with the subscription id and a mental-health flag. For
 * mental-health research messages, those values are also saved in AppPreferences. A new token is
 * registered with the backend when credentials exist, and it is always stored under
 * "FIREBASE_TOKEN".
 */
package com.renvelin.android.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renvelin.android.R;
import com.renvelin.android.preferences.AppPreferences;
import com.renvelin.android.main.MainActivity;
import com.renvelin.android.models.User;
import com.renvelin.android.retrofit.RenvelinSyncRepository;
import com.renvelin.android.sync.SyncManager;

public class MyFcmListenerService extends FirebaseMessagingService {
    private void showNotification(String title, String body, int subscriptionIdToOpen, boolean openMentalHealth) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The sync for the subscription starts as soon as the message is handled, not when the
        // user taps the notification.
        SyncManager.getInstance().sync(getApplicationContext(), subscriptionIdToOpen);
        intent.putExtra("subscription_to_open", subscriptionIdToOpen);
        intent.putExtra("open_mental_health", openMentalHealth);
        // The request code is the hash of title plus body, and the same value is used as the
        // notification id below. A second push with identical text therefore replaces the first
        // notification and reuses its request code. FLAG_ONE_SHOT lets the intent be sent only
        // once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (title + body).hashCode(), intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getBaseContext().getResources().getString(R.string.default_notification_channel_id))
                .setColor(getBaseContext().getResources().getColor(R.color.colorPrimary))
                .setSmallIcon(R.drawable.ic_mb_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setChannelId(getBaseContext().getResources().getString(R.string.default_notification_channel_id))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android O. On older versions the builder's channel
        // id is simply ignored.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    getBaseContext().getResources().getString(R.string.default_notification_channel_id),
                    getBaseContext().getResources().getString(R.string.default_notification_channel_id),
                    NotificationManager.IMPORTANCE_HIGH
            );
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify((title + body).hashCode(), notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        System.out.println("MESSAGE RECEIVED");
        if (!remoteMessage.getData().containsKey("type")) {
            return;
        }

        // Any type other than "alert" is dropped without a notification.
        if (!remoteMessage.getData().get("type").equals("alert")) {
            return;
        }

        // All three keys must be present. A message missing any of them is ignored silently.
        if (!remoteMessage.getData().containsKey("title") || !remoteMessage.getData().containsKey("body") || !remoteMessage.getData().containsKey("category")) {
            return;
        }

        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("body");
        System.out.println("MESSAGE RECEIVED ALL GOOD");

        // Only these two categories, and only with both ids present, lead to a notification. Every
        // other alert falls through and nothing is shown.
        if ((
                    remoteMessage.getData().get("category").equals("open_on_specific_subscription")
                    || remoteMessage.getData().get("category").equals("open_research")
                   )
            && remoteMessage.getData().containsKey("subscription_id")
            && remoteMessage.getData().containsKey("user_id")
           )
        {
            // Ids are parsed as doubles and then truncated, so "12.0" and "12" both give 12. A
            // non-numeric value throws NumberFormatException.
            int subscriptionIdToOpen = (int)Double.parseDouble(remoteMessage.getData().get("subscription_id"));
            int userId = (int)Double.parseDouble(remoteMessage.getData().get("user_id"));
            int loggedInId = AppPreferences.getInstance(getBaseContext()).getInt("user_id");
            // The message is dropped when nobody is logged in (a stored id of 0 or less) or when
            // it targets a different user.
            if (loggedInId <= 0 || userId != loggedInId) {
                return;
            }

            boolean openMentalHealth = false;
            // The mental-health flag is set only for "open_research" messages whose research_type
            // is "mental-health-umcg".
            if (remoteMessage.getData().get("category").equals("open_research") && remoteMessage.getData().containsKey("research_type")) {
                if (remoteMessage.getData().get("research_type").equals("mental-health-umcg")) {
                    openMentalHealth = true;
                }
            }
            showNotification(title, body, subscriptionIdToOpen, openMentalHealth);
            if (openMentalHealth) {
                // These preferences are written after the notification has been posted.
                AppPreferences.getInstance(getApplicationContext()).putInt("mh_subscription_id", subscriptionIdToOpen);
                AppPreferences.getInstance(getApplicationContext()).putInt("mh_open_mental_health", 1);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        String credentials = User.getCredentials(this);
        // A null or empty token is neither registered nor stored.
        if (token != null && !token.equals("")) {
            // The backend registration needs stored credentials. The token itself is saved below
            // even when nobody is logged in.
            if (credentials != null && User.credentialsExist(this)) {
                RenvelinSyncRepository.getInstance(this.getApplicationContext()).registerDevice(
                        credentials,
                        token
                );
            }
            AppPreferences.getInstance(getBaseContext()).putString("FIREBASE_TOKEN", token);
        }
    }
}
