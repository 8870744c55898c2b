package com.obvedex.identity.error

/**
 * Represents critical error states within the Identity library.
 */
sealed class IdentityUnrecoverableError {
    /**
     * An error occurred while attempting to refresh the access token.
     *
     * @param code The error code.
     * @param message A descriptive message about the error for logging and debugging purposes.
     */
    data class TokenRefreshFailed(val code: Int, val message: String?) : IdentityUnrecoverableError()
}
