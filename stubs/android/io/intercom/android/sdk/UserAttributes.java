// Stand-in for Intercom's UserAttributes (io.intercom.android:intercom-sdk-base), used because the real SDK pulls
// in a large library graph and talks to Intercom's servers. A user's name, email and custom attributes; a custom
// value that is not a String, Number, Boolean or null is dropped with a log line, as the real one does.
package io.intercom.android.sdk;

import android.util.Log;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UserAttributes {
    private final Map<String, Object> attributes;

    private UserAttributes(Map<String, Object> attributes) {
        this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
    }

    /** The attributes by name: "name", "email" and each custom attribute's name. */
    public Map<String, Object> toMap() {
        return attributes;
    }

    public static final class Builder {
        private final Map<String, Object> attributes = new LinkedHashMap<>();

        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withEmail(String email) {
            attributes.put("email", email);
            return this;
        }

        public Builder withCustomAttribute(String key, Object attribute) {
            if (attribute == null || attribute instanceof String || attribute instanceof Number
                    || attribute instanceof Boolean) {
                attributes.put(key, attribute);
            } else {
                Log.w("Intercom", "The custom user attribute " + key + " was of type "
                        + attribute.getClass().getSimpleName() + " and was dropped");
            }
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(attributes);
        }
    }
}
