/*
 * Holds the photo preview screen's state and turns user actions into state changes and one-shot
 * events. State starts with saving false and cropped null. cropImageProvided sets cropped to true,
 * and only after that can switchCropView toggle it. saveForLater marks saving and, in a coroutine,
 * submits the cropped or original URI to transcribeExpenseClaim. It logs which one was used, emits
 * OnSaveSucceed or OnSaveFailed, then clears saving.
 */
package com.obvedex.legacy.expenses.expense.capture

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.infrastructure.domain.TranscribeExpenseClaim
import com.obvedex.legacy.expenses.utils.Event

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class PhotoPreviewViewModel @Inject constructor(
    private val transcribeExpenseClaim: TranscribeExpenseClaim,
    private val analyticsTracker: LegacyAnalyticsTracker
) : ViewModel() {

    private val _state = MutableLiveData(PhotoPreviewViewState())
    val state: LiveData<PhotoPreviewViewState> = _state

    private val _event = MutableLiveData<Event<PhotoPreviewViewEvent>>()
    val event: LiveData<Event<PhotoPreviewViewEvent>> = _event

    fun cropImageProvided() {
        val viewState = _state.value ?: throw IllegalStateException("Missing view state")
        _state.value = viewState.copy(cropped = true)
    }

    fun switchCropView() {
        val viewState = _state.value ?: throw IllegalStateException("Missing view state")
        // Does nothing while cropped is null, so toggling only works once a cropped image was
        // provided; true becomes false and false becomes true.
        viewState.cropped?.let { value ->
            _state.value = viewState.copy(cropped = !value)
        }
    }

    fun saveForLater(originalPhotoUri: String, croppedPhotoUri: String?, isPdf: Boolean) {

        // Set before launching so the screen shows saving at once; the final call resets it
        // whether the save succeeded or failed.
        updateSavingState(true)
        viewModelScope.launch {
            try {
                val viewState = _state.value ?: throw IllegalStateException("Missing view state")

                // The cropped URI is used only if cropped is true and a URI was passed; for
                // example, cropped true with a null croppedPhotoUri falls back to the original.
                // The analytics flag records which one was sent.
                if (viewState.cropped == true && croppedPhotoUri != null) {
                    transcribeExpenseClaim.execute(croppedPhotoUri, isPdf)
                    analyticsTracker.logCreateTranscribingExpense(true)
                } else {
                    transcribeExpenseClaim.execute(originalPhotoUri, isPdf)
                    analyticsTracker.logCreateTranscribingExpense(false)
                }
                _event.value = Event(PhotoPreviewViewEvent.OnSaveSucceed)
            } catch (error: Throwable) {
                Timber.e(error, "Can't save expense claim for transcribe")
                _event.value = Event(PhotoPreviewViewEvent.OnSaveFailed)
            }
            updateSavingState(false)
        }
    }

    fun addDetailsNow() {
        val viewState = _state.value ?: throw IllegalStateException("Missing view state")
        // A null cropped, meaning no crop was provided, is reported as not using the cropped
        // photo.
        _event.value = Event(PhotoPreviewViewEvent.AddDetailsNow(viewState.cropped ?: false))
    }

    private fun updateSavingState(saving: Boolean) {
        val viewState = _state.value ?: throw IllegalStateException("Missing view state")
        _state.value = viewState.copy(saving = saving)
    }
}
