/*
 * Chooses the kind of place search from the query: a null or empty query calls findPlacesAroundMe,
 * and any other text goes to findPlaces, both on the IO dispatcher.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.infrastructure.data.PlacesRepository
import com.obvedex.legacy.expenses.model.Place
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SearchPlaces @Inject constructor(
    private val placesRepository: PlacesRepository,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute(query: String?): List<Place> = withContext(dispatcherProvider.ioDispatcher) {
        if (query.isNullOrEmpty()) {
            placesRepository.findPlacesAroundMe()
        } else {
            // A query of only spaces, such as " ", is not empty, so it reaches findPlaces
            // unchanged.
            placesRepository.findPlaces(query)
        }
    }
}
