/*
 * Models one mileage claim as an immutable value, so changes mean copying; purchaseDate defaults
 * to the moment of construction.
 */
package com.obvedex.expenses.domain.models

import java.util.Date

data class MileageClaim(
    val id: Id = Id.Undefined(),
    val spentBy: User,
    val description: String? = null,
    val expenseAccount: ClaimAccount? = null,
    val billTo: Billable,
    val purchaseDate: Date = Date(),
    val currency: ClaimCurrency,
    val folder: Folder? = null,
    val status: ClaimStatus,
    val document: Document? = null,
    val total: Double,
    val distanceDriven: Double? = null,
    val distanceUnit: DistanceUnit,
    val rate: Double? = null,
    val trackingCategories: List<TrackingCategoryValue> = emptyList(),
    val statusHistory: List<ClaimEvent>,
)
