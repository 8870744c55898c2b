// Stand-in for Firebase's FirebaseMessagingService (firebase-messaging), used because Firebase needs Google's
// servers and a merged library manifest. A Service that hands the intents the real one gets to its subclass:
// action com.google.firebase.messaging.NEW_TOKEN (extra "token") to onNewToken, action
// com.google.firebase.MESSAGING_EVENT (the message as extras, message_type absent or "gcm") to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            onNewToken(intent.getStringExtra("token"));
        } else if ("com.google.firebase.MESSAGING_EVENT".equals(action)
                && (intent.getStringExtra("message_type") == null || "gcm".equals(intent.getStringExtra("message_type")))) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
