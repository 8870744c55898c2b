/*
 * Pairs a validation error type with the optional line item it concerns.
 */
package com.obvedex.expenses.domain.models

data class ExpenseValidationError(val errorType: ExpenseValidationErrorType,
                                  val lineItemId: String? = null)
