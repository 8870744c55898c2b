// Stand-in for Firebase's RemoteMessage (firebase-messaging), used because Firebase needs Google's servers and a
// merged library manifest. A push message read from its Bundle as the real one does: "from", the data entries
// (every string entry except the google./gcm. keys, from, message_type and collapse_key) and a notification when
// gcm.n.e is "1" (its body from gcm.n.body). Tests make one with the Bundle constructor.
package com.google.firebase.messaging;

import android.os.Bundle;
import androidx.annotation.Nullable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    @Nullable
    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return Collections.unmodifiableMap(data);
    }

    @Nullable
    public Notification getNotification() {
        return "1".equals(text("gcm.n.e")) ? new Notification(text("gcm.n.body")) : null;
    }

    private String text(String key) {
        String value = bundle.getString(key);
        return value != null ? value : bundle.getString(key.replace("gcm.n.", "gcm.notification."));
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }
}
