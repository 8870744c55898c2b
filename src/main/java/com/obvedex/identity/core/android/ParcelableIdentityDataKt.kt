/*
 * Converts field by field in both directions between the core IdentityData and its Parcelable
 * mirror, for example to pass results between Android components. Arguments are positional, so the
 * constructors' parameter order must match the order used here. A field added to the core types
 * must be copied in both functions, and written to the parcel, to survive a round trip.
 */
@file:JvmName("ParcelableIdentityDataKt")

package com.obvedex.identity.core.android

import com.obvedex.identity.core.IdentityData
import com.obvedex.identity.core.TokenData
import com.obvedex.identity.core.UserData

fun IdentityData.toParcelable(): ParcelableIdentityData =
    ParcelableIdentityData(
        ParcelableUserData(userData.userId,
            userData.email,
            userData.firstName,
            userData.lastName,
            userData.preferredUsername),
        ParcelableTokenData(tokenData.accessToken,
            tokenData.refreshToken,
            tokenData.tokenType,
            tokenData.expiresAt)
    )

fun ParcelableIdentityData.toIdentityData(): IdentityData =
    IdentityData(
        UserData(userData.userId,
            userData.email,
            userData.firstName,
            userData.lastName,
            userData.preferredUsername),
        TokenData(tokenData.accessToken,
            tokenData.refreshToken,
            tokenData.tokenType,
            tokenData.expiresAt)
    )
