package com.obvedex.legacy.expenses.expense.tripCalculator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.infrastructure.domain.GetDirectionsRoute
import com.obvedex.legacy.expenses.infrastructure.domain.errors.NoDirectionsException
import com.obvedex.legacy.expenses.model.Coordinates
import com.obvedex.legacy.expenses.model.Place
import com.obvedex.legacy.expenses.utils.roundToFractions
import com.obvedex.legacy.expenses.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class DistanceCalculatorViewModel @Inject constructor(
    private val getDistanceBetweenOriginAndDestination: GetDirectionsRoute,
    private val analyticsTracker: LegacyAnalyticsTracker
) : ViewModel() {

    /**
     * The single route request in flight, kept so that clearing a place or starting a newer
     * calculation can cancel it.
     */
    private var distanceCalculationJob: Job? = null

    /**
     * Starts with distance None and no places, so every copy call on _state.value has a non-null
     * base.
     */
    private val _state = MutableLiveData(DistanceCalculatorViewState(DistanceValue.None))
    val state: LiveData<DistanceCalculatorViewState> = _state

    private val _event = MutableLiveData<Event<DistanceCalculatorEvent>>()
    val event: LiveData<Event<DistanceCalculatorEvent>> = _event

    /**
     * Uses setValue, so it must run on the main thread, and the new origin is readable at once by
     * the check below and by calculateDistance.
     */
    fun originLocationProvided(place: Place) {
        _state.value = _state.value?.copy(originPlace = place)
        if (_state.value?.destinationPlace != null) {
            calculateDistance(
                originPlace = place,
                destinationPlace = _state.value?.destinationPlace!!
            )
        }
    }

    /**
     * Mirror of originLocationProvided: choosing a destination starts a calculation when an origin
     * is already set.
     */
    fun destinationLocationProvided(place: Place) {
        _state.value = _state.value?.copy(destinationPlace = place)
        if (_state.value?.originPlace != null) {
            calculateDistance(
                originPlace = _state.value?.originPlace!!,
                destinationPlace = place
            )
        }
    }

    /**
     * Cancelling first stops a pending result from refilling distance after the place is removed;
     * postValue applies the reset asynchronously.
     */
    fun clearOriginLocation() {
        distanceCalculationJob?.cancel()
        _state.postValue(
            _state.value?.copy(
                distance = DistanceValue.None,
                originPlace = null
            )
        )
    }

    fun clearDestinationLocation() {
        distanceCalculationJob?.cancel()
        _state.postValue(
            _state.value?.copy(
                distance = DistanceValue.None,
                destinationPlace = null
            )
        )
    }

    /**
     * Repeats the request for the current pair and does nothing unless both places are set.
     */
    fun recalculateDistance() {
        if (_state.value?.originPlace != null && _state.value?.destinationPlace != null) {
            calculateDistance(_state.value!!.originPlace!!, _state.value!!.destinationPlace!!)
        }
    }

    /**
     * The analytics action is logged on every call, but the event is emitted only when distance
     * holds a loaded Value; in None, Loading or Error nothing is sent.
     */
    fun provideScreenshot(screenshotPath: String) {
        analyticsTracker.logUserActionNoExpenseType("use_calculated_distance")
        (_state.value?.distance as? DistanceValue.Value)?.let {
            val distanceInMeters = it.distance
            _event.postValue(
                Event(
                    DistanceCalculatorEvent.ReturnCalculatedDistanceScreenshot(
                        screenshotPath,
                        (distanceInMeters.toDouble() / METRES_IN_KILOMETRES).roundToFractions(
                            1
                        )!!
                    )
                )
            )
        }
    }

    private fun calculateDistance(originPlace: Place, destinationPlace: Place) {
        // Loading is posted before the previous job is cancelled and the new one is launched.
        _state.postValue(_state.value?.copy(distance = DistanceValue.Loading))
        distanceCalculationJob?.cancel()
        // viewModelScope cancels this job when the view model is cleared.
        distanceCalculationJob = viewModelScope.launch {
            try {
                // Without resolved coordinates for both places, no request is made and the state
                // shows INTERNET_NOT_AVAILABLE.
                if (originPlace.coordinates is Coordinates.Value && destinationPlace.coordinates is Coordinates.Value) {
                    // Equal origin and destination skip the request and go to the catch block as
                    // NoDirectionsException, which gives DIRECTIONS_NOT_AVAILABLE.
                    if (originPlace != destinationPlace) {
                        getDistanceBetweenOriginAndDestination.execute(
                            originPlace.coordinates as Coordinates.Value,
                            destinationPlace.coordinates as Coordinates.Value
                        ).run {
                            _state.postValue(_state.value?.copy(
                                distance = DistanceValue.Value(
                                    distance.text,
                                    distance.value,
                                    points.map {
                                        Coordinates.Value(
                                            it.lat,
                                            it.lng
                                        )
                                    },
                                    listOf(
                                        Coordinates.Value(
                                            bounds.northeast.lat,
                                            bounds.northeast.lng
                                        ),
                                        Coordinates.Value(
                                            bounds.southwest.lat,
                                            bounds.southwest.lng
                                        )
                                    ),
                                    copyrights
                                )
                            ))
                        }
                    } else {
                        throw NoDirectionsException("Same place provided")
                    }
                } else {
                    _state.postValue(
                        _state.value?.copy(
                            distance = DistanceValue.Error(ErrorType.INTERNET_NOT_AVAILABLE)
                        )
                    )
                    Timber.e("Origin place coordinates: $originPlace or destination place coordinates $destinationPlace is None")
                }
            } catch (e: Exception) {
                // Cancellation caused by a clear call or a newer calculation is rethrown, so it is
                // never shown as an error.
                if (e is CancellationException) throw e
                // Only NoDirectionsException means no route; every other failure is reported as
                // INTERNET_NOT_AVAILABLE.
                if (e is NoDirectionsException) {
                    _state.postValue(
                        _state.value?.copy(
                            distance = DistanceValue.Error(ErrorType.DIRECTIONS_NOT_AVAILABLE)
                        )
                    )
                } else {
                    _state.postValue(
                        _state.value?.copy(
                            distance = DistanceValue.Error(ErrorType.INTERNET_NOT_AVAILABLE)
                        )
                    )
                }
                Timber.e(e)
            }
        }
    }

    companion object {
        /**
         * Divisor that turns the route's metre value into kilometres for the returned event.
         */
        private const val METRES_IN_KILOMETRES = 1000
    }
}
