/*
 * Maps a distance unit to its short label; Unknown units throw IllegalStateException, so callers
 * must filter them out first.
 */
package com.obvedex.expenses.presentation.formatters

import android.content.res.Resources
import com.obvedex.expenses.domain.models.DistanceUnit
import com.obvedex.expenses.presentation.R

fun DistanceUnit.format(resources: Resources): String {
    return when (this) {
        DistanceUnit.KILOMETERS -> resources.getString(R.string.km)
        DistanceUnit.MILES -> resources.getString(R.string.mi)
        is DistanceUnit.Unknown -> throw IllegalStateException("Unknown value")
    }
}
