/*
 * Activity result contract that starts CaptureReceiptActivity with no input and reports the
 * outcome as a boolean.
 */
package com.obvedex.legacy.expenses.expense.capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptActivity.Companion.ARG_SHOULD_RETURN_WITH_RESULT

class CaptureReceipt : ActivityResultContract<Unit, Boolean>() {

  override fun createIntent(context: Context, input: Unit): Intent {
    return Intent(context, CaptureReceiptActivity::class.java).apply {
      // Always sends false, which meets onCreate's need for this extra.
      putExtra(ARG_SHOULD_RETURN_WITH_RESULT, false)
    }
  }

  override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
    // Any code but RESULT_OK, cancellation included, gives false.
    return resultCode == Activity.RESULT_OK
  }

}
