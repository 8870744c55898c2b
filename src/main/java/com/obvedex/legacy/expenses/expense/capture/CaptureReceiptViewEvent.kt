/*
 * One-shot messages that CaptureReceiptViewModel publishes, each wrapped in Event, telling the
 * screen what to do next.
 */
package com.obvedex.legacy.expenses.expense.capture

sealed class CaptureReceiptViewEvent {
  object PickDocument : CaptureReceiptViewEvent()
  object OnDraftExpenseClaimCreated : CaptureReceiptViewEvent()
  /**
   * originalPhotoUri receives the prepared file's URI, not the raw pick.
   */
  data class ShowFilePreview(
      val originalPhotoUri: String,
      val croppedPhotoUri: String?,
      val isPdf: Boolean
  ) : CaptureReceiptViewEvent()

  object OnCreateExpenseClaimManually : CaptureReceiptViewEvent()
  data class CreateExpenseWithPhoto(val photoUri: String) : CaptureReceiptViewEvent()
  object OnResizeImageFailed : CaptureReceiptViewEvent()
}
