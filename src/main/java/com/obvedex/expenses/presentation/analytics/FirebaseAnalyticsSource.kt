/*
 * Sends events to Firebase after fitting them to size limits. String properties are copied into a
 * Bundle, an overlong name is logged and cut, and an oversized parameter set is logged and
 * dropped.
 */
package com.obvedex.expenses.presentation.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import timber.log.Timber

class FirebaseAnalyticsSource @Inject constructor(context: Context) {
    private val firebaseAnalytics: FirebaseAnalytics

    init {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun logEvent(eventName: String, properties: Map<String, String>) {
        val bundle = Bundle()
        // Map keys are unique, so the bundle size equals the number of properties.
        for ((key, value) in properties) bundle.putString(key, value)

        if (eventName.length > maxEventNameLength) {
            Timber.e("Maximum event name length exceeded: $eventName")
        }

        if (bundle.size() > maxCustomParameterSize) {
            Timber.e("Maximum custom parameters exceeded: ${bundle.size()}")
        }

        firebaseAnalytics.logEvent(
            eventName.take(maxEventNameLength),
            if (bundle.isEmpty || bundle.size() > maxCustomParameterSize) null else bundle
        )
    }

    companion object {
        private const val maxEventNameLength = 40
        private const val maxCustomParameterSize = 25
    }
}
