package com.obvedex.identity.ui.main

/**
 * Passed to the [IdentityResultContract] when launching the
 * IdentityIntegrationActivity.
 *
 * [LOGIN] is used to request to start the login flow.
 * [LOCK] is used to request to start the lock flow.
 * [LOGOUT] is used to request to logout of the user currently logged in.
 * [ERROR] is used to request to start the error flow.
 */
internal enum class IdentityRequest {
    /**
     * Sent as a Serializable intent extra, so constants are matched by name.
     */
    LOGIN,
    LOGOUT,
    LOCK,
    ERROR
}
