/*
 * Holds a user's id, email, first and last name and preferred username as a Parcelable. It writes
 * and reads them as five strings in a fixed order.
 */
package com.obvedex.identity.core.android

import android.os.Parcel
import android.os.Parcelable

data class ParcelableUserData(
    val userId: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val preferredUsername: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The field order here is the wire layout, so adding or moving a field means changing
     * createFromParcel the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(preferredUsername)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableUserData> {
        override fun createFromParcel(parcel: Parcel): ParcelableUserData {
            // Each readString()!! throws NullPointerException if the parcel holds a null at that
            // slot, such as one written by a different layout.
            return ParcelableUserData(
                userId = parcel.readString()!!,
                email = parcel.readString()!!,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                preferredUsername = parcel.readString()!!
            )
        }

        /**
         * Returns a typed array of null slots that the framework fills.
         */
        override fun newArray(size: Int): Array<ParcelableUserData?> {
            return arrayOfNulls(size)
        }
    }
}
