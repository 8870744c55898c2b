package com.obvedex.error

/**
 * The exception the app records for a logged error: the error code (e.g. "exp_4001") and what
 * went wrong form the message, and the original failure is kept as the cause.
 */
class AppException(
    val errorCode: String?,
    val reason: String?,
    cause: Throwable?
) : Exception(listOfNotNull(errorCode, reason).joinToString(": "), cause)
