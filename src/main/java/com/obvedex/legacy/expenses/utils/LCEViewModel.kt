/*
 * Base ViewModel that publishes screen state as LiveData of LCE, starting at Uninitialized, and
 * one-off events wrapped in Event. Only subclasses can set loading and error. Content and events
 * can also be emitted from outside.
 */
package com.obvedex.legacy.expenses.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class LCEViewModel<S, E> : ViewModel() {
    private val _state = MutableLiveData<LCE<S>>(LCE.Uninitialized)
    val state: LiveData<LCE<S>> = _state

    private val _event = MutableLiveData<Event<E>>()
    val event: LiveData<Event<E>> = _event

    fun emitContent(content: S) {
        _state.value = LCE.Content(content)
    }

    protected fun emitLoading() {
        _state.value = LCE.Loading
    }

    protected fun emitError(error: Throwable) {
        _state.value = LCE.Error(error)
    }

    fun emitEvent(event: E) {
        _event.value = Event(event)
    }
}
