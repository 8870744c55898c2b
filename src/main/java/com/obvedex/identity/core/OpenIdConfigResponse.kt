/*
 * Holds an OpenID Connect provider's discovery document as a kotlinx.serialization data class,
 * mapping each snake_case JSON key to a camelCase property through @SerialName. Callers decode the
 * JSON into it and then read endpoint URLs and supported-value lists directly, since it has no
 * behaviour or shared state.
 */
package com.obvedex.identity.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-nullable and has no default, so decoding throws when any of these twenty
 * keys is missing or null. For example, a provider that leaves out check_session_iframe makes the
 * whole response fail to decode instead of giving a partial object.
 */
@Serializable
data class OpenIdConfigResponse(
    @SerialName("authorization_endpoint")
    val authorizationEndpoint: String,
    @SerialName("backchannel_logout_session_supported")
    val backchannelLogoutSessionSupported: Boolean,
    @SerialName("backchannel_logout_supported")
    val backchannelLogoutSupported: Boolean,
    @SerialName("check_session_iframe")
    val checkSessionIframe: String,
    @SerialName("code_challenge_methods_supported")
    val codeChallengeMethodsSupported: List<String>,
    @SerialName("end_session_endpoint")
    val endSessionEndpoint: String,
    @SerialName("frontchannel_logout_session_supported")
    val frontchannelLogoutSessionSupported: Boolean,
    @SerialName("frontchannel_logout_supported")
    val frontchannelLogoutSupported: Boolean,
    @SerialName("grant_types_supported")
    val grantTypesSupported: List<String>,
    @SerialName("id_token_signing_alg_values_supported")
    val idTokenSigningAlgValuesSupported: List<String>,
    @SerialName("introspection_endpoint")
    val introspectionEndpoint: String,
    @SerialName("issuer")
    val issuer: String,
    @SerialName("jwks_uri")
    val jwksUri: String,
    @SerialName("response_modes_supported")
    val responseModesSupported: List<String>,
    @SerialName("response_types_supported")
    val responseTypesSupported: List<String>,
    @SerialName("revocation_endpoint")
    val revocationEndpoint: String,
    @SerialName("subject_types_supported")
    val subjectTypesSupported: List<String>,
    @SerialName("token_endpoint")
    val tokenEndpoint: String,
    @SerialName("token_endpoint_auth_methods_supported")
    val tokenEndpointAuthMethodsSupported: List<String>,
    @SerialName("userinfo_endpoint")
    val userinfoEndpoint: String
)
