/*
 * Reports dark mode by masking the configuration's uiMode with UI_MODE_NIGHT_MASK. Only
 * UI_MODE_NIGHT_YES gives true; null resources or configuration, night-no and undefined all give
 * false.
 */
package com.obvedex.legacy.expenses.utils

import android.content.res.Configuration
import android.content.res.Resources

object ThemeUtils {
    fun isDarkTheme(resources: Resources?): Boolean {
        val nightMode =
            if (resources != null && resources.configuration != null) {
                resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            } else {
                null
            }
        return (nightMode != null && nightMode == Configuration.UI_MODE_NIGHT_YES)
    }
}
