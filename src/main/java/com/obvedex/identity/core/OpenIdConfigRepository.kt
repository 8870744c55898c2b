/*
 * Fetches and caches an OpenID provider's discovery document together with its signing keys, keyed
 * by environment URL. On a storage miss or an explicit refresh, the discovery document is fetched
 * first and its jwksUri drives the key fetch. Both are merged into one OpenIdConfig and written to
 * storage. A failed fetch throws before storage is written.
 */
package com.obvedex.identity.core

class OpenIdConfigRepository(
    private val runtime: IdentityRuntime,
    private val identityAdapter: IdentityAdapter
) {
    @Throws(Exception::class)
    fun configFor(environmentUrl: String): OpenIdConfig {
        val cached = runtime.storage.getConfig(environmentUrl)
        // A null from storage means there is no entry yet, which triggers a network fetch; a
        // stored entry is returned without checking its age.
        return cached ?: updateConfigFor(environmentUrl)
    }

    @Throws(Exception::class)
    fun updateConfigFor(environmentUrl: String): OpenIdConfig {
        val config = refreshConfig(environmentUrl)
        // Keys are fetched second because their URL comes from the discovery document.
        val jwkSet = refreshJwks(config.jwksUri)
        val updated = OpenIdConfig(
            authorizationEndpoint = config.authorizationEndpoint,
            backchannelLogoutSessionSupported = config.backchannelLogoutSessionSupported,
            backchannelLogoutSupported = config.backchannelLogoutSupported,
            checkSessionIframe = config.checkSessionIframe,
            codeChallengeMethodsSupported = config.codeChallengeMethodsSupported,
            endSessionEndpoint = config.endSessionEndpoint,
            frontchannelLogoutSessionSupported = config.frontchannelLogoutSessionSupported,
            frontchannelLogoutSupported = config.frontchannelLogoutSupported,
            grantTypesSupported = config.grantTypesSupported,
            idTokenSigningAlgValuesSupported = config.idTokenSigningAlgValuesSupported,
            introspectionEndpoint = config.introspectionEndpoint,
            issuer = config.issuer,
            jwksUri = config.jwksUri,
            jwks = jwkSet.keys.map {
                JsonWebKey(
                    alg = it.alg,
                    e = it.e,
                    kid = it.kid,
                    kty = it.kty,
                    n = it.n,
                    use = it.use,
                    x5c = it.x5c,
                    x5t = it.x5t,
                )
            },
            responseModesSupported = config.responseModesSupported,
            responseTypesSupported = config.responseTypesSupported,
            revocationEndpoint = config.revocationEndpoint,
            subjectTypesSupported = config.subjectTypesSupported,
            tokenEndpoint = config.tokenEndpoint,
            tokenEndpointAuthMethodsSupported = config.tokenEndpointAuthMethodsSupported,
            userinfoEndpoint = config.userinfoEndpoint,
        )
        // This runs only after both fetches succeed, so later configFor calls for this URL skip
        // the network.
        runtime.storage.putConfig(environmentUrl, updated)
        return updated
    }

    /**
     * The discovery path is appended as is, so an environmentUrl ending in a slash yields a double
     * slash.
     */
    private fun refreshConfig(environmentUrl: String): OpenIdConfigResponse =
        identityAdapter.getOpenIdConfig("$environmentUrl/.well-known/openid-configuration")
            .execute()
            .unwrapOrThrow()

    private fun refreshJwks(uri: String): JsonWebKeysResponse {
        val response = identityAdapter.getJwk(uri).execute().unwrapOrThrow()
        // An empty key set is thrown as an invalid response rather than stored.
        if (response.keys.isEmpty()) {
            throw IdentityNetworkException.InvalidResponse()
        }
        return response
    }
}
