@file:JvmName("AvatarUtils")

package com.obvedex.legacy.expenses.utils

import android.graphics.Color

/**
 * A null, empty or unparseable colour string gives the default instead of throwing.
 */
fun String?.parseColor(default: Int = Constants.AVATAR_BG_DEFAULT) = try {
    this?.takeIf { it.isNotEmpty() }?.run { Color.parseColor(this) } ?: default
} catch (e: IllegalArgumentException) {
    default
}
