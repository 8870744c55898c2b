/*
 * Holds one user's data and token data together as one serializable value.
 */
package com.obvedex.identity.core

import kotlinx.serialization.Serializable

@Serializable
data class IdentityData(val userData: UserData, val tokenData: TokenData)
