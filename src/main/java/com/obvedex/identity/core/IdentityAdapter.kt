package com.obvedex.identity.core

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The OpenID Connect endpoints; each call takes the full URL from the discovery document.
 */
interface IdentityAdapter {
    @GET
    fun getOpenIdConfig(@Url url: String): Call<OpenIdConfigResponse>

    @GET
    fun getJwk(@Url url: String): Call<JsonWebKeysResponse>

    @FormUrlEncoded
    @POST
    fun createAccessToken(
        @Url url: String,
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("code") authCode: String,
        @Field("code_verifier") verifier: String,
        @Field("grant_type") grantType: String = "authorization_code",
    ): Call<AccessTokenResponse>

    @FormUrlEncoded
    @POST
    fun refreshAccessToken(
        @Url url: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token",
    ): Call<AccessTokenResponse>

    @FormUrlEncoded
    @POST
    fun revokeRefreshToken(
        @Url url: String,
        @Field("client_id") clientId: String,
        @Field("token") refreshToken: String,
        @Field("token_type_hint") tokenTypeHint: String = "refresh_token",
    ): Call<Unit>
}

/**
 * The body of a successful response; an error status becomes [IdentityNetworkException.ErrorResponse]
 * and a missing body [IdentityNetworkException.InvalidResponse].
 */
internal fun <T> Response<T>.unwrapOrThrow(): T {
    if (!isSuccessful) {
        throw IdentityNetworkException.ErrorResponse(code(), errorBody()?.string() ?: message())
    }
    return body() ?: throw IdentityNetworkException.InvalidResponse()
}
