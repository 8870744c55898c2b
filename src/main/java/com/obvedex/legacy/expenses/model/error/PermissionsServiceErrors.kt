/*
 * Carries the list of error messages from a permissions service response. Jackson builds it
 * through the @JsonCreator constructor from the exceptionMessages property. For Android Parcels,
 * the list is written as a string list, and CREATOR reads it back into a new instance.
 */
package com.obvedex.legacy.expenses.model.error

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

@Serializable
data class PermissionsServiceErrors
    @JsonCreator
    constructor(
        @JsonProperty("exceptionMessages") val exceptionMessages: List<String?>?,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeStringList(exceptionMessages)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<PermissionsServiceErrors> {
                    override fun createFromParcel(parcel: Parcel) =
                        PermissionsServiceErrors(
                            parcel.createStringArrayList(),
                        )

                    override fun newArray(size: Int) = arrayOfNulls<PermissionsServiceErrors>(size)
                }
        }
    }
