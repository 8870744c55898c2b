/*
 * Wraps the shared remote config instance. The constructor sets a one-hour minimum fetch interval
 * and bundled defaults, then starts a fetch-and-activate whose outcome is only logged. The two
 * getters read whatever values are active when called, so early reads may not reflect that fetch.
 */
package com.obvedex.legacy.expenses.infrastructure.data.source

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.obvedex.legacy.expenses.R

import javax.inject.Inject

class RemoteConfigSource @Inject constructor() {

    private val remoteConfig: FirebaseRemoteConfig

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()

        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(MIN_FETCH_INTERVAL)
                .build()
        )

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
            .addOnFailureListener(RemoteConfigFailureListener)
            .addOnSuccessListener(RemoteConfigSuccessListener)
    }

    fun isInAppReviewEnabled() = remoteConfig.getBoolean("in_app_review_enabled")
    fun inAppReviewInterval() = remoteConfig.getLong("in_app_review_interval")

    companion object {
        // This is 60 * 60 seconds, so a fetch within an hour of the last one is served from the
        // cache.
        private const val MIN_FETCH_INTERVAL = 60 * 60L
    }
}
