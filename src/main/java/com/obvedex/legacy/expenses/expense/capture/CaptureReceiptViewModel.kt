/*
 * Drives the receipt-capture screen: most public methods only post a one-shot event for the screen
 * to act on, while previewFile prepares a picked file. previewFile records the source, logs
 * analytics and sets processing. It then, in viewModelScope, runs PreparePdf or PrepareImage and
 * publishes ShowFilePreview, or OnResizeImageFailed on any failure, clearing processing either
 * way. The remembered source is shared with logUseFile, so logUseFile logs nothing until
 * previewFile has run at least once.
 */
package com.obvedex.legacy.expenses.expense.capture

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.analytics.ReceiptType
import com.obvedex.legacy.expenses.analytics.SelectFileType
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptViewEvent.CreateExpenseWithPhoto
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptViewEvent.OnCreateExpenseClaimManually
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptViewEvent.OnDraftExpenseClaimCreated
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptViewEvent.OnResizeImageFailed
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptViewEvent.PickDocument
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptViewEvent.ShowFilePreview
import com.obvedex.legacy.expenses.infrastructure.domain.PrepareImage
import com.obvedex.legacy.expenses.infrastructure.domain.PreparePdf
import com.obvedex.legacy.expenses.utils.Event

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class CaptureReceiptViewModel
@Inject
constructor(
  private val prepareImage: PrepareImage,
  private val preparePdf: PreparePdf,
  private val analyticsTracker: LegacyAnalyticsTracker
) : ViewModel() {

  // Set by previewFile and read by logUseFile; it stays null until the first preview.
  private var documentSource: DocumentSource? = null

  private val _state = MutableLiveData(CaptureReceiptViewState())
  val state: LiveData<CaptureReceiptViewState> = _state

  private val _event = MutableLiveData<Event<CaptureReceiptViewEvent>>()
  val event: LiveData<Event<CaptureReceiptViewEvent>> = _event

  // Copies the current state, so the processing flag is kept and only the return flag changes.
  fun shouldReturnWithResultProvided(shouldReturnWithResult: Boolean) {
    _state.value =
        _state.value?.copy(shouldReturnWithResult = shouldReturnWithResult)
  }

  fun createExpenseClaimManually() {
    _event.value = Event(OnCreateExpenseClaimManually)
  }

  fun createExpenseWithPhoto(photoUri: String) {
    _event.value = Event(CreateExpenseWithPhoto(photoUri))
  }

  fun pickDocument() {
    _event.value = Event(PickDocument)
  }

  fun deliverSuccessResult() {
    _event.value = Event(OnDraftExpenseClaimCreated)
  }

  // Maps the last previewed source to its analytics file type; for example, Gallery logs LIBRARY.
  fun logUseFile() {
    documentSource?.also { source ->
      val file =
          when (source) {
            DocumentSource.Camera -> SelectFileType.PHOTO
            DocumentSource.Gallery -> SelectFileType.LIBRARY
            DocumentSource.PdfFiles -> SelectFileType.PDF
          }

      analyticsTracker.logSelectFile(file)
    }
  }

  fun previewFile(rawFileUri: String, croppedFileUri: String?, source: DocumentSource) {
    documentSource = source

    val type =
        when (source) {
          DocumentSource.Camera -> ReceiptType.PHOTO
          DocumentSource.Gallery -> ReceiptType.LIBRARY
          DocumentSource.PdfFiles -> ReceiptType.PDF
        }

    // Logged on every preview call before preparation starts, so files that later fail are counted
    // too.
    analyticsTracker.logCreateNewExpense("expense", type)

    // Raised before the coroutine starts, so the screen shows progress while preparation runs.
    updateState { copy(processing = true) }
    viewModelScope.launch {
      // Failures while preparing the file or publishing the preview are both reported as a resize failure
      runCatching {
        // PDF picks go to PreparePdf, and Camera and Gallery picks go to PrepareImage; the
        // returned URI replaces rawFileUri in the preview.
        val fileUri =
            if (source == DocumentSource.PdfFiles) {
              preparePdf.execute(rawFileUri)
            } else {
              prepareImage.execute(rawFileUri)
            }
        // processing is cleared before the event is posted, on both the success path and the
        // failure path.
        updateState { copy(processing = false) }
        _event.value =
            Event(ShowFilePreview(fileUri, croppedFileUri, source == DocumentSource.PdfFiles))
      }
          .onFailure { exception ->
            Timber.e(exception, "Can't resize image")
            updateState { copy(processing = false) }
            _event.value = Event(OnResizeImageFailed)
          }
    }
  }

  // Applies block to the current state; if the state is null, the update is skipped rather than
  // building a fresh state.
  private inline fun updateState(block: CaptureReceiptViewState.() -> CaptureReceiptViewState) {
    val value = _state.value ?: return
    _state.value = value.block()
  }
}
