/*
 * Wraps the Places SDK for three lookups: text autocomplete biased toward the device's last
 * location, likely places around the device, and coordinates for a chosen place id. All of them
 * share one autocomplete session token: findPlaces sends it, and fetchPlaceCoordinate hands it to
 * the final request and swaps in a new one. A mutex makes the two searches run one at a time and
 * guards the token swap. Location access is checked before any location call, and ApiException
 * from the SDK is rethrown as RemoteException.
 */
package com.obvedex.legacy.expenses.infrastructure.data.source

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.text.style.TextAppearanceSpan
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.LocationBias
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.infrastructure.domain.errors.RemoteException
import com.obvedex.legacy.expenses.model.Coordinates
import com.obvedex.legacy.expenses.model.Place
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per scope matters because the session token and mutex are per-instance state.
 */
@Singleton
class PlacesDataSource @Inject constructor(
    private val context: Context,
) {

    /**
     * Reused by every findPlaces call until fetchPlaceCoordinate replaces it, and reassigned only
     * while the mutex is held.
     */
    private var currentToken = AutocompleteSessionToken.newInstance()

    /**
     * Kotlin runs initializers in declaration order, so this block runs before placesClient below,
     * whose createClient call expects Places to be initialized already.
     */
    init {
        if (!Places.isInitialized()) {
            val apiInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val apiKey = apiInfo.metaData.getString(PLACES_KEY_METADATA_KEY)
                ?: error("Missing required `$PLACES_KEY_METADATA_KEY` meta-data")
            Places.initialize(context.applicationContext, apiKey)
        }
    }

    private val mutex = Mutex()
    private val placesClient: PlacesClient = Places.createClient(context)

    /**
     * The lock is held across the location lookup and the network await, so overlapping queries
     * finish in order.
     */
    suspend fun findPlaces(query: String): List<Place> = mutex.withLock {
        val locationBias = getLocationBias()
        val request = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(currentToken)
            .setLocationBias(locationBias)
            .setQuery(query)
            .build()
        try {
            val response = placesClient.findAutocompletePredictions(request).await()
            // One span instance styles the matched parts of every prediction's primary and
            // secondary text.
            val span = TextAppearanceSpan(context, R.style.TextAppearance_AppTheme2_SearchHighlight)
            response.autocompletePredictions.map {
                Place(
                    id = it.placeId,
                    primaryLabel = it.getPrimaryText(span),
                    secondaryLabel = it.getSecondaryText(span),
                    coordinates = Coordinates.Unknown
                )
            }
        } catch (e: ApiException) {
            // Only ApiException is wrapped; any other exception propagates unchanged.
            throw RemoteException("Can't retrieve place search result", e)
        }
    }

    /**
     * The lint warning is suppressed because permission is checked at runtime just below.
     */
    @SuppressLint("MissingPermission")
    suspend fun findPlacesAroundMe(): List<Place> = mutex.withLock {
        if (!checkLocationPermission()) {
            return emptyList()
        }
        // Only these three fields are requested, and each one is required by the mapping below.
        val placeFields = listOf(
            com.google.android.libraries.places.api.model.Place.Field.ID,
            com.google.android.libraries.places.api.model.Place.Field.NAME,
            com.google.android.libraries.places.api.model.Place.Field.ADDRESS
        )
        val request = FindCurrentPlaceRequest.builder(placeFields).build()
        try {
            val response = placesClient.findCurrentPlace(request).await()
            // A likelihood missing any of id, name or address is dropped, so five results with one
            // lacking an address give four places in the original order.
            response.placeLikelihoods.asSequence().mapNotNull {
                Place(
                    id = it.place.id ?: return@mapNotNull null,
                    primaryLabel = it.place.name ?: return@mapNotNull null,
                    secondaryLabel = it.place.address ?: return@mapNotNull null,
                    coordinates = Coordinates.Unknown
                )
            }.toList()
        } catch (e: ApiException) {
            throw RemoteException("Can't retrieve place search result", e)
        }
    }

    suspend fun fetchPlaceCoordinate(placeId: String): Coordinates {
        // Fetching a place ends the autocomplete session, so a fresh token is started for the next one
        val token = mutex.withLock {
            val token = currentToken
            currentToken = AutocompleteSessionToken.newInstance()
            token
        }
        val request = FetchPlaceRequest
            .builder(placeId, listOf(com.google.android.libraries.places.api.model.Place.Field.LAT_LNG))
            .setSessionToken(token)
            .build()
        return try {
            // A null latLng raises IllegalStateException, which the ApiException catch does not
            // intercept.
            val latLon = placesClient.fetchPlace(request).await().place.latLng
                ?: error("Places API didn't returned coordinates for place with id $placeId")
            Coordinates.Value(latLon.latitude, latLon.longitude)
        } catch (e: ApiException) {
            throw RemoteException("Can't retrieve place details", e)
        }
    }

    private fun checkLocationPermission() = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Returns null when permission is missing or no last location is cached, and findPlaces then
     * sets a null bias.
     */
    @SuppressLint("MissingPermission")
    suspend fun getLocationBias(): LocationBias? {
        if (!checkLocationPermission()) {
            return null
        }
        val currentLocation = LocationServices.getFusedLocationProviderClient(context)
            .lastLocation
            .await()
            ?: return null
        // Builds a box 0.5 degrees each way, so a location at (48.0, 11.0) gives corners (47.5,
        // 10.5) and (48.5, 11.5).
        val southwest = LatLng(currentLocation.latitude - 0.5, currentLocation.longitude - 0.5)
        val northeast = LatLng(currentLocation.latitude + 0.5, currentLocation.longitude + 0.5)
        return RectangularBounds.newInstance(southwest, northeast)
    }

    companion object {
        /**
         * Manifest meta-data name read once in init when Places is not yet initialized.
         */
        private const val PLACES_KEY_METADATA_KEY = "com.google.android.geo.API_KEY"
    }
}
