package com.obvedex.identity.core

/**
 * IdentityNetworkException is a generic exception for a request that fails at
 * the network level [ErrorResponse]. An exception is also thrown if the network request
 * doesn't conform to the oauth specification [InvalidResponse]
 */
sealed class IdentityNetworkException : RuntimeException() {
    /**
     * serverMessage may be null, so callers must handle a missing server message.
     */
    class ErrorResponse(val code: Int, val serverMessage: String?) : IdentityNetworkException()

    class InvalidResponse : IdentityNetworkException()
}
