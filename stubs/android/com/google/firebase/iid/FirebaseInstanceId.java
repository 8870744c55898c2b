// Stand-in for Firebase's FirebaseInstanceId (firebase-iid), used because Firebase needs Google's servers and a
// merged library manifest. The app's instance id and messaging token are made once and kept in the app's shared
// preferences; deleteInstanceId forgets them (off the main thread only, as the real one), so the next
// getInstanceId makes new ones. A newly made token is handed, as Firebase does, to the service that the app's
// manifest declares for com.google.firebase.MESSAGING_EVENT, in a com.google.firebase.messaging.NEW_TOKEN intent.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.security.SecureRandom;

public class FirebaseInstanceId {
    private static final String ID = "id";
    private static final String TOKEN = "token";
    private static FirebaseInstanceId instance;

    private final Application application;
    private final SharedPreferences store;

    private FirebaseInstanceId(Application application) {
        this.application = application;
        store = application.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        if (instance == null || instance.application != application) {
            instance = new FirebaseInstanceId(application);
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        String id;
        String token;
        synchronized (this) {
            id = store.getString(ID, null);
            token = store.getString(TOKEN, null);
            if (id == null || token == null) {
                id = randomText(16);
                token = id + ":" + randomText(105);
                store.edit().putString(ID, id).putString(TOKEN, token).commit();
                handOn(token);
            }
        }
        String resultId = id;
        String resultToken = token;
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return resultId;
            }

            @Override
            public String getToken() {
                return resultToken;
            }
        });
    }

    public void deleteInstanceId() throws IOException {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IOException("MAIN_THREAD");
        }
        synchronized (this) {
            store.edit().clear().commit();
        }
    }

    private void handOn(String token) {
        Intent messaging = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(application.getPackageName());
        for (ResolveInfo service : application.getPackageManager().queryIntentServices(messaging, 0)) {
            application.startService(new Intent("com.google.firebase.messaging.NEW_TOKEN")
                    .setClassName(application, service.serviceInfo.name).putExtra("token", token));
        }
    }

    private static String randomText(int bytes) {
        byte[] random = new byte[bytes];
        new SecureRandom().nextBytes(random);
        return Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
