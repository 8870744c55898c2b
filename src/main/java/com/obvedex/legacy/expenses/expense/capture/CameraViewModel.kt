/*
 * Holds the camera screen's permission state as LiveData, starting with permissionDenied false.
 * Each callback replaces the value with a copy that changes only that flag, through setValue, so
 * calls must come from the main thread.
 */
package com.obvedex.legacy.expenses.expense.capture

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class CameraViewModel @Inject constructor() : ViewModel() {
  private val _state = MutableLiveData(CameraViewState(permissionDenied = false))
  val state: LiveData<CameraViewState> = _state

  fun permissionGranted() {
    val state = _state.value
    if (state != null) {
      _state.value = state.copy(permissionDenied = false)
    }
  }

  fun permissionDenied() {
    val state = _state.value
    if (state != null) {
      _state.value = state.copy(permissionDenied = true)
    }
  }
}
