/*
 * Holds one claim line; only id, tax flag, billTo and tracking items are non-null.
 */
package com.obvedex.expenses.domain.models

data class ClaimItem(
    val id: String,
    val description: String?,
    val accountId: String?,
    val taxTypeCode: String?,
    val isTaxIncluded: Boolean,
    val total: Double?,
    val billTo: Billable,
    val trackingItems: List<TrackingItem>
)
