/*
 * Runs a suspending call and wraps its outcome in an ApiResult. On an HttpException, the error
 * body is decoded as ResponseErrors through JsonMapper. parseErrors then maps each error's
 * bad-request type to ErrorType values, and passes validation failures to
 * parseValidationFailureErrors. Only HttpException is caught, so other exceptions reach the
 * caller.
 */
package com.obvedex.expenses.data.utils

import com.obvedex.expenses.data.enities.BadRequestType
import com.obvedex.expenses.data.enities.Error
import com.obvedex.expenses.data.enities.ResponseErrors
import com.obvedex.expenses.domain.models.ErrorType
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType
import retrofit2.HttpException

object ApiUtils {
    suspend fun <T : Any> safeCall(call: suspend () -> T): ApiResult<T> {
        return try {
            val value = call()
            ApiResult.Success(value)
        } catch (exception: HttpException) {
            // A missing response or error body gives an Error with no error types.
            val errorBody = exception.response()?.errorBody()?.string()
            errorBody?.let {
                // A body that fails to decode also gives an empty list instead of throwing.
                ApiResult.Error(exception, runCatching { JsonMapper.json.decodeFromString(ResponseErrors.serializer(), it) }
                    .getOrNull()?.parseErrors() ?: emptyList())
            } ?: ApiResult.Error(exception, emptyList())
        }
    }

    private fun ResponseErrors.parseErrors(): List<ErrorType> {
        return buildList {
            errors.forEach { error ->
                when (error.additionalInfo?.expenseServiceBadRequest?.type) {
                    BadRequestType.MALFORMED_REQUEST ->
                        add(ErrorType.GeneralError)

                    BadRequestType.VALIDATION_FAILURE ->
                        addAll(error.parseValidationFailureErrors())

                    BadRequestType.INVALID_QUERY_PARAMETERS ->
                        add(ErrorType.GeneralError)

                    BadRequestType.SAVE_CONFLICT ->
                        add(ErrorType.SaveConflict)

                    BadRequestType.INVALID_API_VERSION_REQUEST ->
                        add(ErrorType.GeneralError)

                    // Errors with no bad-request type add nothing, so a failed call can carry an
                    // empty list.
                    null -> Unit
                }
            }
        }
    }

    private fun Error.parseValidationFailureErrors(): List<ErrorType> {
        return buildList {
            // Reasons are compared case-insensitively, and unknown reasons are dropped, so a
            // validation failure may add no types.
            additionalInfo?.expenseServiceBadRequest?.problems?.forEach { problem ->
                when (problem.reason.lowercase()) {
                    "purchasedateisbeforehardlockperiod" -> {
                        add(ErrorType.ValidationError(ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_HARD_LOCK))
                    }
                    "purchasedateisbeforesoftlockperiod" -> {
                        add(ErrorType.ValidationError(ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_SOFT_LOCK))
                    }
                }
            }
        }
    }
}
