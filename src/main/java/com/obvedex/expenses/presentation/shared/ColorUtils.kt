/*
 * Parses a color string of 7 or 9 characters into an ARGB int, returning defaultColor for null,
 * empty or malformed input.
 */
package com.obvedex.expenses.presentation.shared

import android.graphics.Color

object ColorUtils {
    @Suppress("DEPRECATION")
    fun parseHexColor(inputColor: String?, defaultColor: Int = Color.TRANSPARENT): Int {
        if (inputColor.isNullOrEmpty()) {
            return defaultColor
        }

        val colorLong = try {
            // The first character is skipped, not checked. A 7-character value gets opaque alpha,
            // so "#FF0000" becomes 0xFFFF0000. Non-hex text throws NumberFormatException, an
            // IllegalArgumentException, and so does any other length.
            var c = inputColor.substring(1).toLong(16)
            when {
                inputColor.length == 7 -> {
                    // Set the alpha value
                    c = c or 0x00000000ff000000
                }
                inputColor.length != 9 -> {
                    throw IllegalArgumentException("Unknown color")
                }
            }
            c
        } catch (e: IllegalArgumentException) {
            return defaultColor
        }
        return colorLong.toInt()
    }
}
