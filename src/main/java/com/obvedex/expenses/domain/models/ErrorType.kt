/*
 * Error categories: a validation failure with its type, a save conflict, or a general error.
 */
package com.obvedex.expenses.domain.models

sealed class ErrorType {
  class ValidationError(
    val validationErrorType: ExpenseValidationErrorType,
  ) : ErrorType()

  object SaveConflict : ErrorType()

  object GeneralError : ErrorType()
}
