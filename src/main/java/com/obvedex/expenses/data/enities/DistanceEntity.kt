/*
 * Holds one driven-distance expense record, with its rate, tax totals and linked project, contact
 * and tracking items, in a form kotlinx.serialization can encode.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

/**
 * The distanceDriven, unit, rate and project fields have no defaults, so every constructor call
 * must pass them, even as null.
 */
@Serializable
data class DistanceEntity(
    val id: String? = null,
    val distanceDriven: Double?,
    val unit: String?,
    val accountId: String? = null,
    val trackingItems: List<TrackingItemEntity>? = null,
    val rate: Double?,
    val customerContact: ContactEntity? = null,
    val project: ProjectEntity?,
    val calculationBasedOnTotalIncludingTax: Boolean? = null,
    val taxTypeCode: String? = null,
    val totalIncludingTax: Double? = null,
    val totalBeforeTax: Double? = null,
    val description: String? = null,
)
