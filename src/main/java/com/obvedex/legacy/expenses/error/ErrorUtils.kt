package com.obvedex.legacy.expenses.error

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvedex.error.XeroException
import com.obvedex.legacy.expenses.utils.TextUtils

/**
 * Hashes the user and organisation ids before they go to Crashlytics, and clears them when the
 * session ends.
 */
object ErrorUtils {

    private val crashlytics: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()

    @JvmStatic
    fun logError(errorCode: String?, reason: String?, throwable: Throwable?) {
        crashlytics.recordException(XeroException(errorCode, reason, throwable))
    }

    @JvmStatic
    fun updateSessionInfo(userId: String?, orgId: String?) {
        // A null id leaves whatever value was set earlier in place.
        userId.takeIf { it != null }?.let {
            crashlytics.setUserId(TextUtils.getSha1Hash(it))
        }
        orgId.takeIf { it != null }?.let {
            crashlytics.setCustomKey(KEY_ORG_ID, TextUtils.getSha1Hash(it))
        }
    }

    @JvmStatic
    fun clearSessionInfo() {
        // Overwrites both values so later reports are not tied to the previous session.
        crashlytics.setUserId("")
        crashlytics.setCustomKey(KEY_ORG_ID, "")
    }
}

private const val KEY_ORG_ID = "organisationId"
