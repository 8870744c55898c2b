/*
 * Pairs a tracking category id with a tracking option id. Jackson names both in JSON through the
 * getter annotations, and the pair crosses Android component boundaries as a Parcelable of two
 * nullable strings.
 */
package com.obvedex.legacy.expenses.model.expense

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class TrackingItem(
        @get:JsonProperty("trackingCategoryId")
        var trackingCategoryId: String? = null,

        @get:JsonProperty("trackingOptionId")
        var trackingOptionId: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trackingCategoryId)
        parcel.writeString(trackingOptionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingItem> {
        override fun createFromParcel(parcel: Parcel): TrackingItem {
            // Reads the two strings in the order writeToParcel wrote them, category first and then
            // option.
            return TrackingItem(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TrackingItem?> {
            return arrayOfNulls(size)
        }
    }

}
