/*
 * Fetches a route between two optional coordinates on the IO dispatcher and turns server error
 * responses into typed exceptions. When the call fails with a RetrofitException, the error body is
 * parsed as JSON and its developerMessage field decides the outcome. The exact text "Can't find
 * route" becomes NoDirectionsException, and any other message becomes IllegalStateException
 * wrapping the original error.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.error.retrofit.RetrofitException
import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.infrastructure.domain.errors.NoDirectionsException
import com.obvedex.legacy.expenses.model.Coordinates
import com.obvedex.legacy.expenses.model.Directions
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await

import javax.inject.Inject

import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class GetDirectionsRoute @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun execute(
        originCoordinates: Coordinates.Value?,
        destinationCoordinates: Coordinates.Value?
    ): Directions = withContext(dispatcherProvider.ioDispatcher) {
        try {
            dataManager.getDirections(
                originCoordinates,
                destinationCoordinates
            ).await()
        } catch (e: RetrofitException) {
            // If developerMessage is absent or null, an IllegalStateException with no cause is
            // thrown. A body that is not a JSON object fails earlier, in the parser or in the
            // jsonObject cast.
            val developerMessage = Json.parseToJsonElement(
                e.response.errorBody()
                    ?.string()
                    .orEmpty()
            )
                .jsonObject["developerMessage"]
                ?.jsonPrimitive
                ?.contentOrNull ?: throw IllegalStateException()

            // Matching is exact and case-sensitive, so any other wording goes to the else branch.
            when (developerMessage) {
                "Can't find route" -> throw NoDirectionsException(cause = e)
                else -> throw IllegalStateException(e)
            }
        }
    }
}
