/*
 * Screen state: file preparation in progress, plus the return-with-result flag.
 */
package com.obvedex.legacy.expenses.expense.capture

data class CaptureReceiptViewState(
  val processing: Boolean = false,
  val shouldReturnWithResult: Boolean = false
)
