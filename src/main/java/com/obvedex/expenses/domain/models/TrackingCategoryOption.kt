/*
 * One selectable option, by id and name, within a tracking category.
 */
package com.obvedex.expenses.domain.models

data class TrackingCategoryOption(
    val id: String,
    val name: String
)
