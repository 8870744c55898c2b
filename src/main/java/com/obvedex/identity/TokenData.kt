package com.obvedex.identity

/**
 * A data class which contains OAuth tokens as well as the
 * expiry time of the [accessToken].
 */
public data class TokenData (
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val expiresAt: Long,
)
