@file:JvmName("AvatarUtils")

package com.obvedex.legacy.expenses.utils

import android.graphics.Color

/**
 * A null or unparseable colour string gives the default instead of throwing.
 */
fun String?.parseColor(default: Int = -8340252) = try {
    this?.run { Color.parseColor(this) } ?: default
} catch (e: IllegalArgumentException) {
    default
}
