package com.obvedex.identity.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key set at the discovery document's jwks_uri.
 */
@Serializable
data class JsonWebKeysResponse(val keys: List<JsonWebKeyResponse>)

@Serializable
data class JsonWebKeyResponse(
    val alg: String,
    val e: String,
    val kid: String,
    val kty: String,
    val n: String,
    val use: String,
    @SerialName("x5c") val x5c: List<String>,
    val x5t: String,
)

/**
 * One key as kept inside the cached [OpenIdConfig].
 */
@Serializable
data class JsonWebKey(
    val alg: String,
    val e: String,
    val kid: String,
    val kty: String,
    val n: String,
    val use: String,
    val x5c: List<String>,
    val x5t: String,
)
