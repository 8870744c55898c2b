/*
 * Looks up a place's stored coordinates on the IO dispatcher and returns a copy of the place
 * carrying them.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.infrastructure.data.PlacesRepository
import com.obvedex.legacy.expenses.model.Coordinates
import com.obvedex.legacy.expenses.model.Place
import com.obvedex.legacy.expenses.utils.DispatcherProvider

import javax.inject.Inject

import kotlinx.coroutines.withContext

class UpdatePlaceWithCoordinates @Inject constructor(
    private val placesRepository: PlacesRepository,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun execute(place: Place): Place {

        return withContext(dispatcherProvider.ioDispatcher) {
            val coordinates = placesRepository.getPlaceCoordinates(place.id)
            // A missing lookup result becomes Coordinates.Unknown, so the returned place never
            // holds null coordinates; the caller's place object is not modified.
            place.copy(coordinates = coordinates ?: Coordinates.Unknown)
        }
    }
}
