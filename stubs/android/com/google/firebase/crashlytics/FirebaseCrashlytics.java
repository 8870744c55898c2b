// Stand-in for Firebase's FirebaseCrashlytics (firebase-crashlytics), used because Firebase needs Google's servers
// and a merged library manifest. One instance per application; it keeps the recorded exceptions (a null one is
// ignored, as the real one does), the user id, the custom keys and the collection switch in memory, readable by
// tests.
package com.google.firebase.crashlytics;

import android.app.ActivityThread;
import android.app.Application;
import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private final Application application;
    private final List<Throwable> exceptions = new ArrayList<>();
    private final Map<String, String> customKeys = new HashMap<>();
    private String userId;
    private boolean collectionEnabled;

    private FirebaseCrashlytics(Application application) {
        this.application = application;
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application) {
            instance = new FirebaseCrashlytics(application);
        }
        return instance;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.");
            return;
        }
        exceptions.add(throwable);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    /** Stand-in only: the recorded exceptions, oldest first. */
    public synchronized List<Throwable> getRecordedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(exceptions));
    }

    /** Stand-in only: the user id last set. */
    public synchronized String getUserId() {
        return userId;
    }

    /** Stand-in only: the custom keys set. */
    public synchronized Map<String, String> getCustomKeys() {
        return Collections.unmodifiableMap(new HashMap<>(customKeys));
    }

    /** Stand-in only: whether collection was switched on. */
    public synchronized boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }
}
