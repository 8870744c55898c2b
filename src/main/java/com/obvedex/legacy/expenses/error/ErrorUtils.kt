/*
 * Records errors in Firebase Crashlytics as AppException and tags crash sessions with user and
 * organisation ids passed through sha1Hash. updateSessionInfo sets those two fields and
 * clearSessionInfo resets them.
 */
package com.obvedex.legacy.expenses.error

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvedex.error.AppException
import com.obvedex.legacy.expenses.utils.sha1Hash

object ErrorUtils {

    /**
     * The getter calls getInstance on every access instead of holding a reference.
     */
    private val crashlytics: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()

    @JvmStatic
    fun logError(errorCode: String?, reason: String?, throwable: Throwable?) {
        crashlytics.recordException(AppException(errorCode, reason, throwable))
    }

    @JvmStatic
    fun updateSessionInfo(userId: String?, orgId: String?) {
        // A null id skips the call, so the value set earlier stays attached to the session.
        userId.takeIf { it != null }?.let {
            crashlytics.setUserId(it.sha1Hash)
        }
        orgId.takeIf { it != null }?.let {
            crashlytics.setCustomKey(KEY_ORG_ID, it.sha1Hash)
        }
    }

    @JvmStatic
    fun clearSessionInfo() {
        crashlytics.setUserId("")
        crashlytics.setCustomKey(KEY_ORG_ID, "")
    }
}

private const val KEY_ORG_ID = "organisationId"
