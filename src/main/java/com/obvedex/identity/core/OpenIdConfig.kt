/*
 * Holds an OpenID provider's discovery settings (endpoint URLs, supported methods and algorithms,
 * and signing keys) as one immutable record that kotlinx.serialization can encode and decode.
 */
package com.obvedex.identity.core

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding throws when any key is missing, and the jwks list is read
 * through JsonWebKey's serializer.
 */
@Serializable
data class OpenIdConfig(
    val authorizationEndpoint: String,
    val backchannelLogoutSessionSupported: Boolean,
    val backchannelLogoutSupported: Boolean,

    val checkSessionIframe: String,
    val codeChallengeMethodsSupported: List<String>,
    val endSessionEndpoint: String,
    val frontchannelLogoutSessionSupported: Boolean,
    val frontchannelLogoutSupported: Boolean,
    val grantTypesSupported: List<String>,
    val idTokenSigningAlgValuesSupported: List<String>,
    val introspectionEndpoint: String,
    val issuer: String,
    val jwksUri: String,
    val jwks: List<JsonWebKey>,
    val responseModesSupported: List<String>,
    val responseTypesSupported: List<String>,
    val revocationEndpoint: String,
    val subjectTypesSupported: List<String>,
    val tokenEndpoint: String,
    val tokenEndpointAuthMethodsSupported: List<String>,
    val userinfoEndpoint: String,
)
