/*
 * Bundles user and token data into one Parcelable by writing both parts straight into the same
 * parcel, user data first. It reads them back in that same order with each part's creator, so
 * changing the order on only one side breaks the round trip.
 */
package com.obvedex.identity.core.android

import android.os.Parcel
import android.os.Parcelable

data class ParcelableIdentityData(val userData: ParcelableUserData, val tokenData: ParcelableTokenData): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        userData.writeToParcel(parcel, 0)
        tokenData.writeToParcel(parcel, 0)
    }

    companion object  CREATOR : Parcelable.Creator<ParcelableIdentityData> {
        override fun createFromParcel(parcel: Parcel): ParcelableIdentityData {
            return ParcelableIdentityData(
                ParcelableUserData.createFromParcel(parcel),
                ParcelableTokenData.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<ParcelableIdentityData?> {
            return arrayOfNulls(size)
        }
    }
}
