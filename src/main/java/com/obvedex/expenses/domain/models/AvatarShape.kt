package com.obvedex.expenses.domain.models

/**
 * Shape of an [Avatar].
 */
enum class AvatarShape {
    /**
     * Declaration order sets each ordinal, so reordering these changes ordinal values.
     */
    Rectangle,
    Circle,
}
