// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService (messages
// and tokens come from Google's servers and Play services, not available here): a plain Service whose
// onMessageReceived and onNewToken the app overrides; nothing calls them but the app's host or tests.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
