/*
 * Base view model that keeps the current view state and one-shot events as LiveData; subclasses
 * change state by applying a copy function and emit events wrapped so each is handled once.
 */
package com.obvedex.legacy.expenses.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel<ViewState, ViewEvent>(initialState: ViewState) : ViewModel() {
    /** State **/
    private val _state: MutableLiveData<ViewState> = MutableLiveData(initialState)

    val state: LiveData<ViewState> = _state

    /** Event **/
    private val _event: MutableLiveData<Event<ViewEvent>> = MutableLiveData()

    val event: LiveData<Event<ViewEvent>> = _event

    /** Convenience functions **/
    protected fun updateState(block: ViewState.() -> ViewState) {
        // Skips the update if no state value is set.
        val viewState = _state.value ?: return
        _state.value = viewState.block()
    }

    protected fun emitEvent(event: ViewEvent) {
        this._event.value = Event(event)
    }
}
