/*
 * Screen state: a saving flag, and a crop toggle that stays null until a crop exists.
 */
package com.obvedex.legacy.expenses.expense.capture

data class PhotoPreviewViewState(
    val saving: Boolean = false,
    val cropped: Boolean? = null
)
