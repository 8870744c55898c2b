/*
 * Holds a screen's view state in LiveData, which observers read and subclasses replace through
 * updateState.
 */
package com.obvedex.expenses.presentation.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel<ViewState>(initialState: ViewState) : ViewModel() {

  private val _state = MutableLiveData(initialState)
  val state: LiveData<ViewState> = _state

  /**
   * Maps the current state through block; if the current value is null, nothing is set.
   */
  fun updateState(block: (ViewState) -> ViewState) {
    _state.value?.let { currentState ->
      _state.value = block(currentState)
    }
  }
}
