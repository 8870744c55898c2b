package com.obvedex.identity.error

import android.app.Activity

/**
 * Defines the contract for handling unrecoverable errors in the Identity library.
 * Implementations of this interface should handle the specific type of an
 * unrecoverable error and its context, such as displaying the error UI to the user.
 */
interface IdentityErrorHandler {
    /**
     * Called when an unrecoverable error occurs.
     *
     * The implementation should decide how to react to this error.
     *
     * @param activity The current activity in which the error occurred. Can be null.
     * @param error The specific [IdentityUnrecoverableError] that occurred.
     */
    fun onUnrecoverableError(activity: Activity?, error: IdentityUnrecoverableError)
}
