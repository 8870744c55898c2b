package com.obvedex.identity

/**
 * Told of sign-in, sign-out and unlock; add one to [IdentityIntegration.authListeners].
 */
interface IdentityAuthListener {
    fun onLogin(userId: String)

    fun onLogout(userId: String)

    fun onUnlock(lockMethod: LockMethod)
}
