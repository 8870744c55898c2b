/*
 * Events passed to the listener during a login, from its start through the browser steps to
 * success or failure.
 */
package com.obvedex.identity.core.android

sealed class IdentityEvent {
    object StartLogin : IdentityEvent()
    data class BrowserOpened(val packageId: String) : IdentityEvent()
    data class BrowserResult(val packageId: String) : IdentityEvent()
    object LoginSuccess : IdentityEvent()
    data class LoginFailure(val throwable: Throwable) : IdentityEvent()
}
