/*
 * Holds one process-wide client for an OpenID Connect provider. It exchanges authorization codes
 * for tokens, refreshes and revokes them, and decodes each returned ID token into user data. The
 * companion keeps the instance made by install, forwards every call to it, and throws until
 * install has run. Construction starts a background fetch of the provider's OpenID configuration,
 * which token calls later read through the repository for the selected environment's identity URL.
 */
package com.obvedex.identity.core

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

internal class IdentityCore private constructor(
    val runtime: IdentityRuntime,
    val config: IdentityConfig
) {
    private val openIdRepository by lazy {
        OpenIdConfigRepository(runtime, identityAdapter)
    }

    /**
     * Unknown keys are ignored so extra fields in provider responses do not fail decoding; the
     * contextual serializers cover the OpenID, key set and token response types.
     */
    val json by lazy {
        Json {
            ignoreUnknownKeys = true

            serializersModule = SerializersModule {
                contextual(OpenIdConfigResponse::class, OpenIdConfigResponse.serializer())
                contextual(JsonWebKeysResponse::class, JsonWebKeysResponse.serializer())
                contextual(JsonWebKeyResponse::class, JsonWebKeyResponse.serializer())
                contextual(AccessTokenResponse::class, AccessTokenResponse.serializer())
            }
        }
    }

    /**
     * Built on first use by the repository or a token call; with config.debug set, full request
     * and response bodies go to the runtime's verbose logger.
     */
    private val identityAdapter: IdentityAdapter by lazy {
        val okHttpClient = OkHttpClient.Builder().apply {
            if (config.debug) {
                addInterceptor(HttpLoggingInterceptor { message -> runtime.logger.verbose(message) }.apply {
                    level = HttpLoggingInterceptor.Level.BODY
                })
            }
        }.build()

        // Retrofit needs a base URL, but each adapter call here passes its own url argument taken
        // from the OpenID configuration.
        Retrofit.Builder()
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .client(okHttpClient)
            .baseUrl("http://localhost/")
            .build()
            .create(IdentityAdapter::class.java)
    }

    /**
     * Property initialisers run in declaration order, so the lazy delegates above already exist
     * when initialise schedules the fetch.
     */
    init {
        initialise()
    }

    private fun initialise() {
        runtime.logger.debug("Initialising ${config.selectedEnvironment.id}")

        // The fetch runs on the runtime's async executor, and runCatching discards any exception
        // from the update, so a failed fetch is not reported here.
        runtime.async.executeAsync {
            runtime.logger.debug("Updating openid-configuration")

            runCatching {
                openIdRepository.updateConfigFor(environmentUrl = config.selectedEnvironment.identityUrl)
            }
        }
    }

    /**
     * Changes the shared config before re-running initialise, so the new fetch and later token
     * calls use the new environment's identity URL and client ID.
     */
    private fun changeEnvironment(environment: IdentityCoreEnvironment) {
        config.selectedEnvironment = environment
        initialise()
    }

    private fun getOpenIdConfig(): OpenIdConfig {
        return openIdRepository.configFor(environmentUrl = config.selectedEnvironment.identityUrl)
    }

    /**
     * Posts the authorization code and verifier to the token endpoint, then decodes the returned
     * ID token against the configured key set to fill UserData.
     */
    private fun createToken(clientId: String, authCode: String, redirectScheme: String, verifier: String): IdentityData {
        val openIdConfig = getOpenIdConfig()

        val response = identityAdapter.createAccessToken(
            url = openIdConfig.tokenEndpoint,
            clientId = clientId,
            redirectUri = "$redirectScheme://auth",
            authCode = authCode,
            verifier = verifier,
        ).execute().unwrapOrThrow()

        val jwtPayload = decodeJsonWebToken(runtime.base64, openIdConfig.jwks, response.idToken)

        // expiresIn is treated as seconds and turned into an absolute epoch-millisecond time;
        // expiresIn 3600 gives now plus 3,600,000, and 1000L keeps the product a Long.
        return IdentityData(
            userData = UserData(
                userId = jwtPayload.userId,
                email = jwtPayload.email,
                firstName = jwtPayload.firstName,
                lastName = jwtPayload.lastName,
                preferredUsername = jwtPayload.preferredUsername
            ),
            tokenData = TokenData(
                accessToken = response.accessToken,
                refreshToken = response.refreshToken,
                tokenType = response.tokenType,
                expiresAt = System.currentTimeMillis() + (response.expiresIn * 1000L)
            )
        )
    }

    /**
     * Takes the client ID from the selected environment rather than from the caller, and rebuilds
     * both user and token data from the new response.
     */
    private fun refreshToken(identityData: IdentityData): IdentityData {
        runtime.logger.debug("Refreshing token")

        val openIdConfig = getOpenIdConfig()

        val response = identityAdapter.refreshAccessToken(
            url = openIdConfig.tokenEndpoint,
            clientId = config.selectedEnvironment.clientId,
            refreshToken = identityData.tokenData.refreshToken
        ).execute().unwrapOrThrow()

        runtime.logger.debug("Token refreshed")

        val jwtPayload = decodeJsonWebToken(runtime.base64, openIdConfig.jwks, response.idToken)

        return IdentityData(
            userData = UserData(
                userId = jwtPayload.userId,
                email = jwtPayload.email,
                firstName = jwtPayload.firstName,
                lastName = jwtPayload.lastName,
                preferredUsername = jwtPayload.preferredUsername
            ),
            tokenData = TokenData(
                accessToken = response.accessToken,
                refreshToken = response.refreshToken,
                tokenType = response.tokenType,
                expiresAt = System.currentTimeMillis() + (response.expiresIn * 1000L)
            )
        )
    }

    /**
     * Sends the stored refresh token to the revocation endpoint; whatever unwrapOrThrow throws
     * reaches the caller.
     */
    private fun revokeToken(identityData: IdentityData) {
        runtime.logger.debug("Revoking token")

        val openIdConfig = getOpenIdConfig()

        identityAdapter.revokeRefreshToken(
            url = openIdConfig.revocationEndpoint,
            clientId = config.selectedEnvironment.clientId,
            refreshToken = identityData.tokenData.refreshToken
        ).execute().unwrapOrThrow()

        runtime.logger.debug("Token revoked")
    }

    companion object {
        /**
         * Each install replaces this instance, and every accessor below throws
         * IllegalStateException while it is null.
         */
        private var core: IdentityCore? = null

        val runtime: IdentityRuntime
            get() {
                return core?.runtime ?: throw IllegalStateException("You must call install first")
            }

        val config: IdentityConfig
            get() {
                return core?.config ?: throw IllegalStateException("You must call install first")
            }

        /**
         * apply returns the companion itself, so further calls can be chained after install.
         */
        fun install(
            runtime: IdentityRuntime,
            config: IdentityConfig
        ) = apply {
            core = IdentityCore(runtime, config)
        }

        fun changeEnvironment(environment: IdentityCoreEnvironment) {
            core?.changeEnvironment(environment) ?: throw IllegalStateException("You must call install first")
        }

        fun getOpenIdConfig(): OpenIdConfig {
            return core?.getOpenIdConfig() ?: throw IllegalStateException("You must call install first")
        }

        fun createToken(clientId: String, authCode: String, redirectScheme: String, verifier: String): IdentityData {
            return core?.createToken(
                clientId = clientId,
                authCode = authCode,
                redirectScheme = redirectScheme,
                verifier = verifier,
            ) ?: throw IllegalStateException("You must call install first")
        }

        fun refreshToken(identityData: IdentityData): IdentityData {
            return core?.refreshToken(identityData = identityData) ?: throw IllegalStateException("You must call install first")
        }

        fun revokeToken(identityData: IdentityData) {
            core?.revokeToken(identityData = identityData) ?: throw IllegalStateException("You must call install first")
        }
    }
}
