/*
 * A tracking category with one option as its value, which may be null.
 */
package com.obvedex.expenses.domain.models

data class TrackingCategoryValue(
    val id: String,
    val name: String,
    val value: TrackingCategoryOption?
)
