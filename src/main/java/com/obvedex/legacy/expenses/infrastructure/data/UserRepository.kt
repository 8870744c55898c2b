/*
 * Builds the in-app review state by combining two remote-config values, the enabled flag and the
 * interval, with the last prompt date stored in preferences. It also writes a new prompt date back
 * to preferences.
 */
package com.obvedex.legacy.expenses.infrastructure.data

import com.obvedex.legacy.expenses.infrastructure.data.source.PreferencesSource
import com.obvedex.legacy.expenses.infrastructure.data.source.RemoteConfigSource
import com.obvedex.legacy.expenses.infrastructure.domain.models.UserInAppReviewState

import java.util.Date

import javax.inject.Inject

class UserRepository @Inject constructor(
    private val remoteConfigSource: RemoteConfigSource,
    private val preferencesSource: PreferencesSource
) {

    /**
     * Reads all three values fresh on each call, with nothing cached here. They are passed to the
     * constructor in the order enabled, prompt date, interval.
     */
    fun getUserInAppReviewState(): UserInAppReviewState {
        val inAppReviewEnabled = remoteConfigSource.isInAppReviewEnabled()
        val inAppReviewInterval = remoteConfigSource.inAppReviewInterval()
        val inAppReviewPromptDate = preferencesSource.getLastInAppReviewPromptDate()

        return UserInAppReviewState(inAppReviewEnabled, inAppReviewPromptDate, inAppReviewInterval)
    }

    fun saveInAppReviewPromptDate(date: Date) {
        preferencesSource.setLastInAppReviewPromptDate(date)
    }
}
