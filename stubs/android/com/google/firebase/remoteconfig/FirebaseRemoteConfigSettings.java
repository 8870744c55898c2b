// Stand-in for Firebase's FirebaseRemoteConfigSettings (firebase-config), used because Firebase needs Google's
// servers and a merged library manifest. The fetch settings; the stand-in fetches nothing, so it holds none.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {
        // No fetches are made, so there is no interval to keep.
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
