package com.obvedex.expenses.domain.exceptions

import com.obvedex.expenses.domain.models.ErrorType

/**
 * A claim action the server refused. errors holds what was parsed from the error body, and is
 * empty when the body named nothing known.
 */
class ExpenseActionException(val errors: List<ErrorType>, exception: Exception) : Exception(exception.message, exception)
