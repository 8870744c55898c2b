// Stand-in for Intercom's IntercomPushClient (io.intercom.android:intercom-sdk-base), used because the real SDK
// pulls in a large library graph and talks to Intercom's servers. A push is Intercom's when its "receiver" entry
// is "intercom_sdk", as in the real one; the token and handled pushes go to the Intercom client's records.
package io.intercom.android.sdk.push;

import android.app.Application;
import io.intercom.android.sdk.Intercom;
import java.util.Map;

public final class IntercomPushClient {
    public void sendTokenToIntercom(Application application, String token) {
        Intercom.client().receivePushToken(token);
    }

    public boolean isIntercomPush(Map<String, String> message) {
        return "intercom_sdk".equals(message.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> message) {
        if (isIntercomPush(message)) {
            Intercom.client().receivePush(message);
        }
    }
}
