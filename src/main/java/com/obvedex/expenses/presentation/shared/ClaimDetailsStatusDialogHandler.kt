/*
 * Turns each ActionLoadingState the caller passes to refreshStatusDialog into one status dialog: a
 * progress dialog while loading, which is switched in place to success or error if it is still
 * showing. After a fixed delay, the Listener is told the outcome was shown so that the caller can
 * move on or reset state. Delayed callbacks share one main-looper Handler, and every refresh and
 * clearListeners removes all of them, so only the latest state's callback can fire.
 */
package com.obvedex.expenses.presentation.shared

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.features.expenses.view.ActionType
import com.obvedex.expenses.presentation.views.StatusDialog

class ClaimDetailsStatusDialogHandler(
  private val context: Context,
  private val listener: Listener
) {

  companion object {
    private const val ERROR_VISIBILITY_DELAY = 1000L
    private const val SUCCESS_EXIT_DELAY = 2000L
    private const val STATUS_DIALOG_TAG = "status-dialog-tag"
  }

  private val handler: Handler = Handler(Looper.getMainLooper())
  private var statusDialog: StatusDialog? = null

  fun refreshStatusDialog(actionState: ActionLoadingState?) {
    // Drops callbacks from an earlier state; for example, a new Loading arriving within 2000 ms of
    // a Success stops successDelayFinished from firing.
    handler.removeCallbacksAndMessages(null)
    when (actionState) {
      null, ActionLoadingState.Idle -> {
        // Dismiss dialog and reset to null.
        statusDialog?.dismiss()
        statusDialog = null
      }
      is ActionLoadingState.Success -> {
        // Show success dialog then notify the listener.
        handleSuccessStateDialog(actionState)
      }
      is ActionLoadingState.Error -> {
        // Show error dialog then call callback listener.
        handleErrorStateDialog(actionState)
      }
      is ActionLoadingState.Loading -> {
        // Show a fresh loading dialog.
        handleLoadingStateDialog(actionState)
      }
    }
  }

  /**
   * Removes pending delayed callbacks but leaves the dialog as it is; call this when the owner
   * goes away so that the listener is not invoked afterwards.
   */
  fun clearListeners() {
    handler.removeCallbacksAndMessages(null)
  }

  private fun handleLoadingStateDialog(loadingState: ActionLoadingState.Loading) {
    // Dismisses any earlier dialog so that only one status dialog is on screen; the new one is not
    // cancelable while the action runs.
    statusDialog?.dismiss()

    statusDialog = StatusDialog(context, StatusDialog.DialogType.PROGRESS, STATUS_DIALOG_TAG)
    // ANALYZE and SAVE share the progress and failure strings, but each has its own success
    // string.
    val message = when (loadingState.actionType) {
      ActionType.ANALYZE -> context.getString(R.string.saving)
      ActionType.DELETE -> context.getString(R.string.deleting_expense)
      ActionType.APPROVE -> context.getString(R.string.approving_expense)
      ActionType.DECLINE -> context.getString(R.string.declining_expense)
      ActionType.SUBMIT -> context.getString(R.string.submitting_expense)
      ActionType.SAVE -> context.getString(R.string.saving)
    }
    statusDialog?.setContentText(message)
    statusDialog?.setCancelable(false)
    statusDialog?.show()
  }

  private fun handleErrorStateDialog(errorState: ActionLoadingState.Error) {
    // A visible progress dialog is turned into an error dialog in place; otherwise a new,
    // non-cancelable error dialog is created.
    if (statusDialog?.isShowing == true) {
      statusDialog?.changeAlertType(StatusDialog.DialogType.ERROR, STATUS_DIALOG_TAG)
    } else {
      statusDialog = StatusDialog(context, StatusDialog.DialogType.ERROR, STATUS_DIALOG_TAG)
      statusDialog?.setCancelable(false)
    }

    val errorMessage = when (errorState.actionType) {
      ActionType.ANALYZE -> context.getString(R.string.failed_to_save_expense)
      ActionType.DELETE -> context.getString(R.string.failed_to_delete_expense)
      ActionType.APPROVE -> context.getString(R.string.failed_to_approve_expense)
      ActionType.DECLINE -> context.getString(R.string.failed_to_decline_expense)
      ActionType.SUBMIT -> context.getString(R.string.failed_to_submit_expense)
      ActionType.SAVE -> context.getString(R.string.failed_to_save_expense)
    }
    statusDialog?.setContentText(errorMessage)
    statusDialog?.show()

    // The listener is called after 1000 ms; the dialog stays open until a later refresh dismisses
    // or replaces it.
    handler.postDelayed({
      listener.errorActionStateHandled()
    }, ERROR_VISIBILITY_DELAY)
  }

  private fun handleSuccessStateDialog(successState: ActionLoadingState.Success) {
    if (statusDialog?.isShowing == true) {
      statusDialog?.changeAlertType(StatusDialog.DialogType.SUCCESS, STATUS_DIALOG_TAG)
    } else {
      statusDialog = StatusDialog(context, StatusDialog.DialogType.SUCCESS, STATUS_DIALOG_TAG)
      statusDialog?.setCancelable(false)
    }

    val successMessage = when (successState.actionType) {
      ActionType.ANALYZE -> context.getString(R.string.saved_and_being_analyzed)
      ActionType.DELETE -> context.getString(R.string.deleted_expense)
      ActionType.APPROVE -> context.getString(R.string.approved_expense)
      ActionType.DECLINE -> context.getString(R.string.declined_expense)
      ActionType.SUBMIT -> context.getString(R.string.submitted_expense)
      ActionType.SAVE -> context.getString(R.string.saved_expense)
    }
    statusDialog?.setContentText(successMessage)
    statusDialog?.show()

    // For example, Loading(DELETE) followed by Success(DELETE) shows the deleted message, then
    // calls successDelayFinished at 2000 ms unless another refresh comes first.
    handler.postDelayed({
      listener.successDelayFinished()
    }, SUCCESS_EXIT_DELAY)
  }

  /**
   * Both callbacks run on the main thread, after the delays above.
   */
  interface Listener {
    fun successDelayFinished()
    fun errorActionStateHandled()
  }

}
