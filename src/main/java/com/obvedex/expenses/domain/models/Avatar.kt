/*
 * Describes an avatar by initials, background and foreground Ints, and an AvatarShape.
 */
package com.obvedex.expenses.domain.models

data class Avatar(
    val initials: String,
    val background: Int,
    val foreground: Int,
    val shape: AvatarShape,
)
