/*
 * Models a distance-based expense that Jackson serializes through the annotated getters and
 * Android parcels between components. setTrackingItem updates the option of a category that is
 * already present rather than adding a second item for it. finalize recomputes totalBeforeTax from
 * distanceDriven and rate, so it has to run after either of them changes for the total to match.
 */
package com.obvedex.legacy.expenses.model.expense

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.obvedex.legacy.expenses.model.Contact
import com.obvedex.legacy.expenses.model.formatters.DecimalFormatter
import com.obvedex.legacy.expenses.model.formatters.DistanceDrivenNumberFormatter
import com.obvedex.legacy.expenses.utils.roundToFractions
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Distance(
        @get:JsonProperty("accountId")
        var accountId: String? = null,
        @get:JsonProperty("project")
        var project: Project? = null,
        @get:JsonProperty("customerContact")
        var customerContact: Contact? = null,
        @get:JsonProperty("totalBeforeTax")
        var totalBeforeTax: Double? = null,
        @get:JsonProperty("trackingItems")
        var trackingItems: List<TrackingItem>? = null,
        @get:JsonProperty("description")
        var description: String? = null,
        @get:JsonProperty("distanceDriven")
        var distanceDriven: Double? = null,
        @get:JsonProperty("unit")
        var unit: DistanceUnit? = null,
        @get:JsonProperty("rate")
        var rate: Double? = null
) : Parcelable {

    @Deprecated("Do not use this because this UI related formatting should be in UI not in Model")
    val distanceDrivenString: String
        get() = DistanceDrivenNumberFormatter.formatNumber(distanceDriven)

    val formattedRateString: String
        get() = DecimalFormatter.formatNumber(rate, 4)

    /**
     * An existing item is changed in place, which leaves the list reference as it was; otherwise a
     * new list, copied from the old one or empty when it is null, gets the new item appended and
     * replaces trackingItems.
     */
    fun setTrackingItem(categoryId: String, optionId: String) {
        val existingTrackingItem = trackingItems?.find { it.trackingCategoryId == categoryId }

        existingTrackingItem?.let {
            existingTrackingItem.trackingOptionId = optionId
        } ?: run {
            val items = mutableListOf<TrackingItem>()
            trackingItems?.let { items.addAll(it) }
            items.add(TrackingItem(categoryId, optionId))

            trackingItems = items
        }
    }

    /**
     * A null list stays null; when no item has this category, the contents stay the same but a new
     * list is still assigned.
     */
    fun removeTrackingItem(categoryId: String) {
        trackingItems = trackingItems?.filter { it.trackingCategoryId != categoryId }
    }

    /**
     * A missing rate or distance counts as 0.0, so the total becomes 0 rather than null; for
     * example 12.5 × 0.68 = 8.5 before roundToFractions(2).
     */
    fun finalize() {
        (if (rate != null) rate else 0.0)?.let {
            val total = (distanceDriven ?: 0.0) * it
            totalBeforeTax = total.roundToFractions(2)
        }
    }

    companion object {
        const val ERROR_CODE_DISTANCE_MISSING = 210
        const val ERROR_CODE_DISTANCE_INVALID = 211
        const val ERROR_CODE_TAX_TYPE = 212
        const val ERROR_CODE_EXPENSE_CATEGORY = 213
        const val ERROR_CODE_RATE_MISSING = 214
        const val ERROR_CODE_RATE_INVALID = 215
        const val ERROR_CODE_INVALID_EXPENSE_ACCOUNT = 220
    }
}
