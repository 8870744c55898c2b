/*
 * Stores the user's chosen ExpenseTheme in SharedPreferences under a single key and turns it into
 * AppCompat's default night mode. Each time a theme is applied, it is also reported to analytics
 * as a user property. init reads the stored theme and applies it, while setTheme saves the new
 * choice first and then applies it. getTheme falls back to Light both when nothing is stored and
 * when the stored text is not an enum constant.
 */
package com.obvedex.legacy.expenses.view

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.model.ExpenseTheme
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class ThemeManager @Inject constructor(
    private val preferences: SharedPreferences,
    private val analyticsTracker: LegacyAnalyticsTracker
) {

    fun init() {
        val theme = getTheme()
        applyTheme(theme)
    }

    private fun applyTheme(theme: ExpenseTheme) {
        // Set theme as a user's property
        analyticsTracker.updateUserProperty("theme", theme.name.lowercase(Locale.ENGLISH))
        // Dark forces night mode and System follows the device setting, so Light and every other
        // constant force day mode.
        val mode = when (theme) {
            ExpenseTheme.Dark -> AppCompatDelegate.MODE_NIGHT_YES
            ExpenseTheme.System -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            else -> AppCompatDelegate.MODE_NIGHT_NO
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    fun getTheme(): ExpenseTheme {
        val themeName = preferences.getString(PREF_KEY_THEME, null) ?: return ExpenseTheme.Light

        return try {
            ExpenseTheme.valueOf(themeName)
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Can't parse theme: %s", themeName)
            ExpenseTheme.Light
        }
    }

    /**
     * apply() commits to memory at once and writes to disk in the background, so a getTheme call
     * straight after already sees the new value.
     */
    fun setTheme(theme: ExpenseTheme) {
        preferences.edit()
            .putString(PREF_KEY_THEME, theme.name)
            .apply()

        applyTheme(theme)
    }

    companion object {
        private const val PREF_KEY_THEME = "pref_theme"
    }

}
