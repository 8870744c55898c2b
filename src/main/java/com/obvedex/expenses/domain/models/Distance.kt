/*
 * Immutable distance expense; distance, rate, totals, account and description may be null, while
 * unit, billable and tracking items are required.
 */
package com.obvedex.expenses.domain.models

data class Distance(
  val distanceDriven: Double?,
  val distanceUnit: DistanceUnit,
  val rate: Double?,
  val accountId: String? = null,
  val trackingItems: List<TrackingItem>,
  val totalIncludingTax: Double? = null,
  val totalBeforeTax: Double? = null,
  val billable: Billable,
  val description: String?,
)
