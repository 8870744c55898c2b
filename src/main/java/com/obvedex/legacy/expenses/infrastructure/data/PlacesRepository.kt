/*
 * Thin suspend wrapper that forwards place search, nearby lookup and coordinate fetches to
 * PlacesDataSource, with no caching or mapping.
 */
package com.obvedex.legacy.expenses.infrastructure.data

import com.obvedex.legacy.expenses.infrastructure.data.source.PlacesDataSource
import com.obvedex.legacy.expenses.model.Coordinates
import com.obvedex.legacy.expenses.model.Place

import javax.inject.Inject

class PlacesRepository @Inject constructor(
    private val placesDataSource: PlacesDataSource
) {

    suspend fun findPlaces(query: String): List<Place> = placesDataSource.findPlaces(query)

    suspend fun findPlacesAroundMe(): List<Place> = placesDataSource.findPlacesAroundMe()

    /**
     * A null result from the data source is passed through unchanged for callers to handle.
     */
    suspend fun getPlaceCoordinates(placeId: String): Coordinates? =
        placesDataSource.fetchPlaceCoordinate(placeId)
}
