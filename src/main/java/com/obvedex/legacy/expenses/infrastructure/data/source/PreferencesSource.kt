/*
 * Keeps the time of the last in-app review prompt in shared preferences as epoch milliseconds, and
 * reads it back as a Date, or as null when nothing was stored.
 */
package com.obvedex.legacy.expenses.infrastructure.data.source

import android.content.SharedPreferences

import androidx.core.content.edit

import java.util.Date

import javax.inject.Inject

class PreferencesSource @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {

    fun getLastInAppReviewPromptDate(): Date? {
        // The default -1 stands for a missing key, so any negative value reads as never prompted.
        val timeInMillis = sharedPreferences.getLong(PREF_KEY_LAST_IAR_PROMPT_DATE, -1)
        return when {
            timeInMillis < 0 -> null
            else -> Date(timeInMillis)
        }
    }

    fun setLastInAppReviewPromptDate(date: Date) = sharedPreferences.edit {
        putLong(PREF_KEY_LAST_IAR_PROMPT_DATE, date.time)
    }

    companion object {
        private const val PREF_KEY_LAST_IAR_PROMPT_DATE = "pref_last_iar_prompt_date"
    }
}
