/*
 * Result of a remote call: a non-null value, or an exception with parsed error types.
 */
package com.obvedex.expenses.data.utils

import com.obvedex.expenses.domain.models.ErrorType

sealed class ApiResult<out T> {
    data class Success<out T : Any>(val result: T) : ApiResult<T>()
    data class Error(val exception: Exception, val errors: List<ErrorType>): ApiResult<Nothing>()
}
