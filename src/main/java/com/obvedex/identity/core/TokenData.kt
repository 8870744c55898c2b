/*
 * Serializable holder for an access and refresh token pair, their type and expiry.
 */
package com.obvedex.identity.core

import kotlinx.serialization.Serializable

@Serializable
data class TokenData(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val expiresAt: Long,
)
