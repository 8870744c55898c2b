/*
 * Holds one project record with contact display fields and an optional list of errors, and lets it
 * cross both JSON and Android parcels. Jackson annotations name each property, and a hand-written
 * Parcelable pair moves it through a Parcel: writeToParcel writes the fields in a fixed order, and
 * Creator reads them back in that same order.
 */
package com.obvedex.legacy.expenses.model.expense

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.obvedex.legacy.expenses.model.error.Error
import kotlinx.serialization.Serializable

@JsonInclude(JsonInclude.Include.NON_NULL)
@Serializable
data class Project(
        @get:JsonProperty("id") var id: String? = null,
        @get:JsonProperty("name") var name: String? = null,
        @get:JsonProperty("contactId") var contactId: String? = null,
        @get:JsonProperty("contactName") var contactName: String? = null,
        @get:JsonProperty("status") var status: String? = null,
        @get:JsonProperty("contactAvatarColor") var contactAvatarColor: String? = null,
        @get:JsonProperty("contactAvatarTextColor") var contactAvatarTextColor: String? = null,
        @get:JsonProperty("contactInitials") var contactInitials: String? = null,
        @get:JsonProperty("errors") var errors: List<Error?>? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Project> = Creator()
    }

    class Creator : Parcelable.Creator<Project> {
        override fun createFromParcel(parcel: Parcel): Project {
            // The eight strings are read in the order writeToParcel writes them, so reordering
            // either side would put values into the wrong fields.
            return Project(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    // Presence flag, then size, then a presence flag before each element
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        // For example, errors [e, null] is written as 1, 2, 1, e's data, 0, and
                        // reads back as a two-element list whose second entry is null.
                        ArrayList<Error?>(size).apply {
                            repeat(size) {
                                add(if (parcel.readInt() != 0) Error.CREATOR.createFromParcel(parcel) else null)
                            }
                        }
                    } else null)
        }

        override fun newArray(size: Int): Array<Project?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(contactId)
        parcel.writeString(contactName)
        parcel.writeString(status)
        parcel.writeString(contactAvatarColor)
        parcel.writeString(contactAvatarTextColor)
        parcel.writeString(contactInitials)
        // apply returns the non-null list, so the elvis branch runs only for a null list; an empty
        // list writes 1 then 0.
        errors?.apply {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach { error ->
                if (error != null) {
                    parcel.writeInt(1)
                    error.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } ?: parcel.writeInt(0)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
