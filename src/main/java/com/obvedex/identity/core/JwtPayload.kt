package com.obvedex.identity.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the payload section of a JSON Web Token (JWT).
 *
 * Holds the claims of the token; every claim is required when decoding.
 */
@Serializable
data class JwtPayload(
    @SerialName("at_hash") val atHash: String,
    val aud: String,
    @SerialName("auth_time") val authTime: Int,
    val exp: Long,
    val iat: Int,
    val iss: String,
    val nbf: Int,
    val sub: String,
    val email: String,
    @SerialName("family_name") val familyName: String,
    @SerialName("given_name") val givenName: String,
    @SerialName("global_session_id") val globalSessionId: String,
    @SerialName("preferred_username") val preferredUsername: String,
    @SerialName("xero_userid") val xeroUserid: String,
)
