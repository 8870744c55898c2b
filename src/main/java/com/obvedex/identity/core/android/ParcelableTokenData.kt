/*
 * Carries an access token, refresh token, token type and expiry as a Parcelable so the values can
 * be passed between Android components. The parcel holds no field names, so writeToParcel and the
 * CREATOR must handle the fields in the same order.
 */
package com.obvedex.identity.core.android

import android.os.Parcel
import android.os.Parcelable

data class ParcelableTokenData(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val expiresAt: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeString(tokenType)
        parcel.writeLong(expiresAt)
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. If a string comes back null,
     * the !! throws NullPointerException instead of producing a partial object.
     */
    companion object CREATOR : Parcelable.Creator<ParcelableTokenData> {
        override fun createFromParcel(parcel: Parcel): ParcelableTokenData {
            return ParcelableTokenData(
                accessToken = parcel.readString()!!,
                refreshToken = parcel.readString()!!,
                tokenType = parcel.readString()!!,
                expiresAt = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ParcelableTokenData?> {
            return arrayOfNulls(size)
        }
    }
}
