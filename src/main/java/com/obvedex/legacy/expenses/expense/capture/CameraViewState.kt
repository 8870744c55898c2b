/*
 * Immutable camera screen state recording whether permission was refused.
 */
package com.obvedex.legacy.expenses.expense.capture

data class CameraViewState(
  val permissionDenied: Boolean
)
