/*
 * Holds one line of an expense claim as a serializable record with optional description, account,
 * tax and amount fields, plus a nested project, contact and tracking items.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

/**
 * The project and customerContact fields have no default value, so every constructor call must
 * pass them, even when they are null.
 */
@Serializable
data class ClaimLineItemEntity(
    val id: String,
    val description: String? = null,
    val accountId: String? = null,
    val taxTypeCode: String? = null,
    val calculationBasedOnTotalIncludingTax: Boolean = true,
    val totalIncludingTax: Double? = null,
    val totalBeforeTax: Double? = null,
    val project: ProjectEntity?,
    val customerContact: ContactEntity?,
    val trackingItems: List<TrackingItemEntity>? = null

)
