package com.obvedex.expenses.domain.exceptions

/**
 * A claim or initial-data call that failed on the way to or from the server; cause keeps the
 * original failure.
 */
class NetworkException(message: String?, cause: Throwable) : Exception(message, cause)
