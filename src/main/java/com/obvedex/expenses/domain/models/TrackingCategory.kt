/*
 * A named tracking category together with the list of options it offers.
 */
package com.obvedex.expenses.domain.models

data class TrackingCategory(
    val id: String,
    val name: String,
    val options: List<TrackingCategoryOption>,
)
