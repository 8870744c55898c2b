/*
 * Building a StubApi installs IdentityCore straight away, in init. The first use of adapter builds
 * client, which signs in once with the authorization-code flow and PKCE and keeps the token. Every
 * request then passes through one interceptor that points it at the stub's host, logs it in calls
 * and adds the bearer token and the organisation header. The companion's constants name the seeded
 * user and organisation, and claimId builds the seeded claim ids.
 */
package com.obvedex.expenses.data

import com.obvedex.expenses.data.sources.ExpenseApiAdapterFactory
import com.obvedex.identity.core.IdentityConfig
import com.obvedex.identity.core.IdentityCore
import com.obvedex.identity.core.IdentityCoreEnvironment
import com.obvedex.identity.core.IdentityStorage
import com.obvedex.identity.core.OpenIdConfig
import com.obvedex.identity.core.android.IdentityAndroidRuntime
import com.obvedex.testing.StubServer
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Test helper: signs a seeded user in at the stub (authorize + token exchange) and builds the app's
 * API adapter on a client that sends every call to the stub with that user's token and organisation,
 * as the app's own interceptors do. Also installs IdentityCore on the stub, whose "touch" URL the
 * claim mapper reads.
 */
class StubApi(private val stub: StubServer, email: String = ALICE, private val orgId: String = HARBOUR_BIKES) {
    /** "METHOD path" of each API call, in order. */
    val calls = mutableListOf<String>()

    /**
     * Lazy, so sign-in runs on first use, and its one token is captured for every later request.
     */
    val client: OkHttpClient by lazy {
        val token = signIn(email)
        val base = stub.apiUrl.toHttpUrl()
        OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
            // The call is logged before proceed, so a call that then fails is still in the list.
            calls += "${chain.request().method} ${url.encodedPath}"
            chain.proceed(chain.request().newBuilder().url(url)
                .header("Authorization", "Bearer $token").header("X-OrganisationID", orgId).build())
        }.build()
    }

    val adapter by lazy { ExpenseApiAdapterFactory.create(client) }

    init {
        // Keeps nothing: putConfig discards its argument and getConfig always returns null.
        val storage = object : IdentityStorage {
            override fun getConfig(environmentUrl: String): OpenIdConfig? = null
            override fun putConfig(environmentUrl: String, openIdConfig: OpenIdConfig) = Unit
        }
        IdentityCore.install(IdentityAndroidRuntime(redirectScheme = "test", storage = storage), IdentityConfig(
            IdentityCoreEnvironment("stub", CLIENT_ID, stub.identityUrl, emptyList(), mapOf("touch" to stub.apiUrl)), debug = false))
    }

    private fun signIn(email: String): String {
        // Redirects are not followed, so the Location header of the authorize response, which
        // carries the code, can be read.
        val http = OkHttpClient.Builder().followRedirects(false).build()
        // Two UUID strings of 36 characters each give a 72-character verifier.
        val verifier = "${UUID.randomUUID()}${UUID.randomUUID()}"
        // The challenge is the SHA-256 digest of the verifier in URL-safe Base64 without padding,
        // as code_challenge_method S256 requires.
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val authorize = "${stub.identityUrl}/connect/authorize".toHttpUrl().newBuilder()
            .addQueryParameter("client_id", CLIENT_ID).addQueryParameter("redirect_uri", REDIRECT_URI)
            .addQueryParameter("response_type", "code").addQueryParameter("scope", "openid")
            .addQueryParameter("code_challenge", challenge).addQueryParameter("code_challenge_method", "S256")
            .addQueryParameter("login_hint", email).build()
        val location = http.newCall(Request.Builder().url(authorize).build()).execute().use { it.header("Location")!! }
        val code = Regex("[?&]code=([^&]+)").find(location)!!.groupValues[1]
        val form = FormBody.Builder().add("grant_type", "authorization_code").add("code", code)
            .add("redirect_uri", REDIRECT_URI).add("client_id", CLIENT_ID).add("code_verifier", verifier).build()
        // The token request sends the verifier that the challenge was built from.
        val body = http.newCall(Request.Builder().url("${stub.identityUrl}/connect/token").post(form).build())
            .execute().use { it.body!!.string() }
        return Json.parseToJsonElement(body).jsonObject["access_token"]!!.jsonPrimitive.content
    }

    companion object {
        const val ALICE = "alice.admin@example.test"
        const val ALICE_ID = "a11ce000-0000-4000-8000-000000000001"
        const val HARBOUR_BIKES = "0a000000-0000-4000-8000-00000000000a"
        private const val CLIENT_ID = "test-client"
        private const val REDIRECT_URI = "test://auth"

        /**
         * %02d pads to two digits: claimId(2) is "c1a10000-0000-4000-8000-000000000002", and
         * claimId(15) ends in 000000000015.
         */
        fun claimId(n: Int) = "c1a10000-0000-4000-8000-0000000000%02d".format(n)
    }
}
