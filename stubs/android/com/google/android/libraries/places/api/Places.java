// Stand-in for the Google Places SDK's Places (com.google.android.libraries.places), used because the served
// Places versions (6.x) lack the API the code calls and the real one talks to Google's servers. initialize keeps
// the API key; createClient gives a client that searches the place list in places.json beside LocalPlacesClient.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.LocalPlacesClient;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty");
        }
        Places.apiKey = apiKey;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new LocalPlacesClient(context.getApplicationContext());
    }
}
