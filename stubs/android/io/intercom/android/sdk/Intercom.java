// Stand-in for Intercom's Intercom client (io.intercom.android:intercom-sdk-base), used because the real SDK pulls
// in a large library graph and talks to Intercom's servers. initialize makes the client (client() before it
// throws, as the real one does); it keeps the keys, the registered user id, the user's attributes, the logged
// events and (from IntercomPushClient) the push token and handled pushes in memory, readable by tests; logout
// forgets the user.
package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;
import io.intercom.android.sdk.identity.Registration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Intercom {
    private static Intercom client;

    private final Application application;
    private final String apiKey;
    private final String appId;
    private final Map<String, Object> userAttributes = new LinkedHashMap<>();
    private final List<String> events = new ArrayList<>();
    private final List<Map<String, String>> pushes = new ArrayList<>();
    private String userId;
    private String pushToken;

    private Intercom(Application application, String apiKey, String appId) {
        this.application = application;
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(application, apiKey, appId);
    }

    public static synchronized Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Please call Intercom.initialize() before requesting the client.");
        }
        return client;
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
        if (registration.getUserId() == null || registration.getUserId().isEmpty()) {
            Log.e("Intercom", "The registration must include a userId");
            return;
        }
        userId = registration.getUserId();
        userAttributes.clear();
        if (registration.getAttributes() != null) {
            userAttributes.putAll(registration.getAttributes().toMap());
        }
    }

    public synchronized void updateUser(UserAttributes attributes) {
        userAttributes.putAll(attributes.toMap());
    }

    public synchronized void logEvent(String eventName) {
        events.add(eventName);
    }

    public synchronized void logout() {
        userId = null;
        userAttributes.clear();
    }

    /** Stand-in only: kept by IntercomPushClient.sendTokenToIntercom. */
    public synchronized void receivePushToken(String token) {
        pushToken = token;
    }

    /** Stand-in only: kept by IntercomPushClient.handlePush. */
    public synchronized void receivePush(Map<String, String> message) {
        pushes.add(Collections.unmodifiableMap(new LinkedHashMap<>(message)));
    }

    /** Stand-in only: the API key and app id given to initialize. */
    public String[] getKeys() {
        return new String[] {apiKey, appId};
    }

    /** Stand-in only: the registered user's id, null when none. */
    public synchronized String getUserId() {
        return userId;
    }

    /** Stand-in only: the user's attributes by name. */
    public synchronized Map<String, Object> getUserAttributes() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(userAttributes));
    }

    /** Stand-in only: the logged event names, oldest first. */
    public synchronized List<String> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** Stand-in only: the push token last sent. */
    public synchronized String getPushToken() {
        return pushToken;
    }

    /** Stand-in only: the Intercom pushes handled, oldest first. */
    public synchronized List<Map<String, String>> getHandledPushes() {
        return Collections.unmodifiableList(new ArrayList<>(pushes));
    }
}
