// Stand-in for the Google Places SDK's places client, used because the served Places versions lack the API the
// code calls and the real one talks to Google's servers. It answers from the place list places.json (beside this
// file, on the class path): autocomplete matches the query case-insensitively in a place's name or address (places
// in a RectangularBounds bias first, at most 5); findCurrentPlace gives the 5 places nearest the device's last known
// location; fetchPlace finds a place by id. Each place carries only the fields the request asked for.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.model.RectangularBounds;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalPlacesClient implements PlacesClient {
    private static final int MAX_RESULTS = 5;
    private static List<Place> placeList;

    private final Context context;

    public LocalPlacesClient(Context context) {
        this.context = context;
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        // Matching here is a plain substring test on name and address, unlike the real client,
        // whose predictions come from Google's servers; a null or blank query gives an empty list,
        // and the task comes back already complete.
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<Place> hits = new ArrayList<>();
        if (!query.isEmpty()) {
            for (Place place : places()) {
                if (place.getName().toLowerCase(Locale.ROOT).contains(query)
                        || place.getAddress().toLowerCase(Locale.ROOT).contains(query)) {
                    hits.add(place);
                }
            }
        }
        if (request.getLocationBias() instanceof RectangularBounds) {
            RectangularBounds bias = (RectangularBounds) request.getLocationBias();
            hits.sort(Comparator.comparing(place -> !bias.contains(place.getLatLng())));
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Place place : hits.subList(0, Math.min(MAX_RESULTS, hits.size()))) {
            predictions.add(AutocompletePrediction.builder(place.getId()).setPrimaryText(place.getName())
                    .setSecondaryText(place.getAddress()).setMatchedQuery(query).build());
        }
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }

    @Override
    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
        // The newest last-known fix over all providers stands in for the location the real client
        // works out itself; if no provider has one, the task fails.
        Location here = lastKnownLocation();
        if (here == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "No device location")));
        }
        List<Place> nearest = new ArrayList<>(places());
        nearest.sort(Comparator.comparingDouble(place -> metresTo(here, place)));
        nearest = nearest.subList(0, Math.min(MAX_RESULTS, nearest.size()));
        // Likelihoods are derived from distance here rather than returned by a server: closeness
        // is 1/(1 + km), so places 0 m and 1000 m away score 1 and 0.5, and dividing by the total
        // 1.5 gives 2/3 and 1/3.
        double total = 0;
        for (Place place : nearest) {
            total += closeness(here, place);
        }
        List<PlaceLikelihood> likelihoods = new ArrayList<>();
        for (Place place : nearest) {
            likelihoods.add(PlaceLikelihood.newInstance(only(place, request.getPlaceFields()), closeness(here, place) / total));
        }
        return Tasks.forResult(FindCurrentPlaceResponse.newInstance(likelihoods));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Place place : places()) {
            if (place.getId().equals(request.getPlaceId())) {
                return Tasks.forResult(FetchPlaceResponse.newInstance(only(place, request.getPlaceFields())));
            }
        }
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.ERROR, "NOT_FOUND: no place with id " + request.getPlaceId())));
    }

    private Location lastKnownLocation() {
        LocationManager locationManager = context.getSystemService(LocationManager.class);
        Location latest = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                latest = location;
            }
        }
        return latest;
    }

    private static float metresTo(Location here, Place place) {
        float[] result = new float[1];
        Location.distanceBetween(here.getLatitude(), here.getLongitude(),
                place.getLatLng().latitude, place.getLatLng().longitude, result);
        return result[0];
    }

    private static double closeness(Location here, Place place) {
        return 1.0 / (1.0 + metresTo(here, place) / 1000.0);
    }

    /**
     * Only these four fields are copied, so any other requested field comes back null, though the
     * real client fills many more.
     */
    private static Place only(Place place, List<Place.Field> fields) {
        return Place.builder()
                .setId(fields.contains(Place.Field.ID) ? place.getId() : null)
                .setName(fields.contains(Place.Field.NAME) ? place.getName() : null)
                .setAddress(fields.contains(Place.Field.ADDRESS) ? place.getAddress() : null)
                .setLatLng(fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null)
                .build();
    }

    private static synchronized List<Place> places() {
        if (placeList == null) {
            try (InputStream in = LocalPlacesClient.class.getResourceAsStream("places.json")) {
                if (in == null) {
                    throw new IllegalStateException("places.json is not on the class path");
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                List<Place> loaded = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    loaded.add(Place.builder().setId(item.getString("id")).setName(item.getString("name"))
                            .setAddress(item.getString("address"))
                            .setLatLng(new LatLng(item.getDouble("lat"), item.getDouble("lng"))).build());
                }
                placeList = loaded;
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Can't read places.json", e);
            }
        }
        return placeList;
    }
}
