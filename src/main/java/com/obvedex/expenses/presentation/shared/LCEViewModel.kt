package com.obvedex.expenses.presentation.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * LCE view model. Supports states and single events.
 *
 * [S] is the state; it only allows a single representation of the data. This is backed by a
 * [LiveData] and starts as [LCE.Uninitialized].
 *
 * [E] is a one time event. This is backed by a [MutableLiveData] with no default value.
 */
abstract class LCEViewModel<S, E : Any> : ViewModel() {
    /**
     * Starts as Uninitialized, so a new observer always receives a state.
     */
    private val _state = MutableLiveData<LCE<S>>(LCE.Uninitialized)
    val state: LiveData<LCE<S>> = _state

    /**
     * Has no initial value, so observers receive nothing until the first event.
     */
    private val _event = MutableLiveData<Event<E>>()
    val event: LiveData<Event<E>> = _event

    /**
     * Every emitter assigns value directly, so it must run on the main thread.
     */
    fun emitContent(content: S) {
        _state.value = LCE.Content(content)
    }

    fun emitLoading() {
        _state.value = LCE.Loading
    }

    fun emitError(error: Throwable) {
        _state.value = LCE.Error(error)
    }

    protected fun E.emitEvent() {
        _event.value = Event(this)
    }

}
