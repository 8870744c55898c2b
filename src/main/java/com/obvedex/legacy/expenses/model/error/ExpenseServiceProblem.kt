/*
 * Holds one problem from a bad-request response, naming a property and the reason it was rejected.
 * Jackson fills it from JSON, and its parcel form is just the two strings in order, which
 * ExpenseServiceBadRequest also writes and reads inline.
 */
package com.obvedex.legacy.expenses.model.error

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

@Serializable
data class ExpenseServiceProblem @JsonCreator constructor(
    @JsonProperty("property") val property: String,
    @JsonProperty("reason") val reason: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseServiceProblem> =
            object : Parcelable.Creator<ExpenseServiceProblem> {
                override fun createFromParcel(source: Parcel): ExpenseServiceProblem {
                    // Reads property before reason, the order writeToParcel uses; a null string
                    // makes !! throw NullPointerException.
                    return ExpenseServiceProblem(
                        property = source.readString()!!,
                        reason = source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ExpenseServiceProblem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(property)
        dest.writeString(reason)
    }
}
