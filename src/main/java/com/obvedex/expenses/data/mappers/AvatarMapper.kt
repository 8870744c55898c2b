/*
 * Builds domain avatars from initials and hex color strings, turning each color into an ARGB Int.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.domain.models.Avatar
import com.obvedex.expenses.domain.models.AvatarShape

fun createAvatar(
    initials: String,
    bgColor: String?,
    fgColor: String?,
    shape: AvatarShape,
) = Avatar(
    initials = initials,
    background = bgColor.parseHexColor(),
    foreground = fgColor.parseHexColor(),
    shape = shape,
)

// Parses "#RRGGBB" (opaque) or "#AARRGGBB"; falls back to defaultValue on null or invalid input.
private fun String?.parseHexColor(defaultValue: Int = 0): Int {
    // drop(1) removes the first character whatever it is, while the length check uses the full
    // string. For example, "#336699" gives 0x336699, ORed to 0xFF336699. Bad digits throw
    // NumberFormatException, which is caught as an IllegalArgumentException.
    return this?.let {
        try {
            val color = it.drop(1).toLong(16)
            when (it.length) {
                9 -> return color.toInt()
                7 -> return color.or(0xFF000000).toInt()
                else -> throw IllegalArgumentException("Unknown color")
            }
        } catch (e: IllegalArgumentException) {
            defaultValue
        }
    } ?: defaultValue
}
