/*
 * Logger that forwards each level to android.util.Log under one fixed tag and announces itself
 * when it is created.
 */
package com.obvedex.identity.core.android

import android.util.Log
import com.obvedex.identity.core.IdentityLogger

@SuppressWarnings("LogConditional", "LogNotTimber")
class IdentityDefaultLogger() : IdentityLogger {
    companion object {
        private const val TAG = "Identity"
    }

    /**
     * This runs in the constructor, so creating the default logger always writes one debug line.
     */
    init {
        debug("No logger specified, using android.util.Log")
    }

    override fun verbose(message: String) {
        Log.v(TAG, message)
    }

    override fun debug(message: String) {
        Log.d(TAG, message)
    }

    override fun info(message: String) {
        Log.i(TAG, message)
    }

    override fun error(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }
}
