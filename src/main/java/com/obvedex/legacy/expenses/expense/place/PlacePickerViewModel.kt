/*
 * Backs a place picker screen: typed queries pass through a channel and a debounce before a search
 * runs, and a chosen place is enriched with coordinates. Search results, errors and loading flags
 * are written into one state LiveData. The outcome of a details fetch goes out separately on an
 * event LiveData. Every state write goes through updateState, which copies the current value.
 */
package com.obvedex.legacy.expenses.expense.place

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obvedex.legacy.expenses.infrastructure.domain.SearchPlaces
import com.obvedex.legacy.expenses.infrastructure.domain.UpdatePlaceWithCoordinates
import com.obvedex.legacy.expenses.model.Place
import com.obvedex.legacy.expenses.utils.Event

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

import timber.log.Timber

class PlacePickerViewModel @Inject constructor(
    private val searchPlaces: SearchPlaces,
    private val updatePlaceWithCoordinates: UpdatePlaceWithCoordinates
) : ViewModel() {

    private val _state = MutableLiveData(PlacePickerViewState())
    val state: LiveData<PlacePickerViewState> = _state

    private val _event = MutableLiveData<Event<PlacePickerViewEvent>>()
    val event: LiveData<Event<PlacePickerViewEvent>> = _event

    /**
     * Buffers at most one query; the flow started in init reads from it.
     */
    internal val searchQueryChannel: BroadcastChannel<String> = BroadcastChannel<String>(1)

    private var searchJob: Job? = null

    init {
        viewModelScope.launch {
            searchQueryChannel.asFlow()
                .debounce(300)
                .collect { query ->
                    proceedWithSearch(query)
                }
        }
    }

    fun search(query: String) = viewModelScope.launch {
        searchQueryChannel.send(query)
    }

    fun fetchPlaceDetails(place: Place) {
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                val placeWithDetails = updatePlaceWithCoordinates.execute(place)
                _event.value = Event(PlacePickerViewEvent.OnFetchDetailsSuccess(placeWithDetails))
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Can't update $place")
                _event.value = Event(PlacePickerViewEvent.OnFetchDetailsFailure)
            }
            // Runs after either branch, so loading is cleared on both success and failure.
            updateState { it.copy(isLoading = false) }
        }

    }

    internal fun proceedWithSearch(query: String) {
        updateState { it.copy(query = query, hasError = false, isLoading = true) }
        // Cancelling the previous search stops its late results from overwriting those of the
        // newer query.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                val places = searchPlaces.execute(query)
                updateState { it.copy(places = places, hasError = false, isLoading = false) }
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Can't get places for query: $query")
                updateState { it.copy(hasError = true, isLoading = false) }
            }
        }
    }

    private fun updateState(newState: (PlacePickerViewState) -> PlacePickerViewState) {
        // If the state is ever null, the update is dropped rather than applied to a default.
        val currentState = _state.value ?: return
        _state.value = newState(currentState)
    }
}
