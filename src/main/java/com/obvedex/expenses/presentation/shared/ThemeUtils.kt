package com.obvedex.expenses.presentation.shared

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Reports night mode, and gives false when resources or their configuration are null.
 */
object ThemeUtils {
    fun isDarkTheme(resources: Resources?): Boolean {
        val currentNightMode = resources?.configuration?.uiMode
        // The mask keeps only the night bits of uiMode before comparing.
        return currentNightMode != null && (currentNightMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
    }
}
