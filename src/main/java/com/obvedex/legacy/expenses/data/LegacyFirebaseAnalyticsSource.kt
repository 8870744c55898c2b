/*
 * Sends analytics events and user identity to Firebase Analytics. Each event's name length and
 * parameter count are checked before sending, and user and organisation ids pass through sha1Hash
 * first.
 */
package com.obvedex.legacy.expenses.data

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvedex.legacy.expenses.error.ErrorUtils
import com.obvedex.legacy.expenses.utils.sha1Hash
import javax.inject.Inject

class LegacyFirebaseAnalyticsSource @Inject constructor(context: Context) {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun logEvent(eventName: String, properties: Map<String, String>) {
        val bundle = Bundle()
        properties.forEach { bundle.putString(it.key, it.value) }
        if (maxEventNameLength < eventName.length) {
            ErrorUtils.logError("exp_4004", "Maximum event name length exceeded: $eventName", null)
        }

        if (maxCustomParameterSize < bundle.size()) {
            ErrorUtils.logError("exp_4004", "Maximum custom parameters exceeded: ${bundle.size()}", null)
        }

        // Oversized input is reported but still sent. A 45-character name goes out as its first 40
        // characters. A map of 26 entries, like an empty map, sends the event with no parameters.
        firebaseAnalytics.logEvent(eventName.take(maxEventNameLength),
                if (bundle.isEmpty || maxCustomParameterSize < bundle.size()) null else bundle)
    }

    fun setUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId?.let { it.sha1Hash })
    }

    fun setOrganisationId(orgId: String?) {
        firebaseAnalytics.setUserProperty("organisationId", orgId?.let { it.sha1Hash })
    }

    /**
     * Unlike the two id setters, the value is sent as given, with no hashing.
     */
    fun setUserProperty(property: String, value: String?) {
        firebaseAnalytics.setUserProperty(property, value)
    }

    companion object {
        private const val maxEventNameLength = 40
        private const val maxCustomParameterSize = 25
    }
}
