/*
 * Tests IdentityCore against a MockWebServer that plays an OpenID provider. The provider serves
 * discovery, a JWKS built from test keys, and a token endpoint that returns whatever tokenResponse
 * holds while recording each form body. setUp starts the server and installs the core with an
 * Android runtime whose storage caches OpenIdConfig per environment URL in a map. The tests cover
 * the code exchange, signature and key checks, malformed claims, error mapping and the PKCE
 * challenge. Tests change jwks and tokenResponse before calling the core, and the dispatcher reads
 * them at request time.
 */
package com.obvedex.identity.core

import android.app.Application
import com.obvedex.identity.core.android.IdentityAndroidRuntime
import com.obvedex.identity.core.android.createCodeChallenge
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityCoreTest {
    /**
     * The single key pair whose public half the JWKS advertises by default; tokens signed with any
     * other pair must fail verification.
     */
    private val keys = TestTokens.keyPair()
    private val server = MockWebServer()
    private val tokenRequests = mutableListOf<String>()
    /**
     * These are var fields because each test replaces them before calling the core, and the
     * dispatcher reads their current values for every request.
     */
    private var tokenResponse = MockResponse()
    private var jwks = """{"keys":[${jwkJson(TestTokens.jwk(keys))}]}"""

    /**
     * An in-memory OpenIdConfig cache; clearing configs forces the next call to fetch discovery
     * and keys from the server again.
     */
    private val storage = object : IdentityStorage {
        val configs = mutableMapOf<String, OpenIdConfig>()
        override fun getConfig(environmentUrl: String) = configs[environmentUrl]
        override fun putConfig(environmentUrl: String, openIdConfig: OpenIdConfig) {
            configs[environmentUrl] = openIdConfig
        }
    }
    private val runtime = IdentityAndroidRuntime(redirectScheme = "expenses-test", storage = storage)

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Each answer closes its connection, so no kept-alive socket holds up the server's shutdown.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/.well-known/openid-configuration" -> MockResponse().setBody(discovery())
                "/keys" -> MockResponse().setBody(jwks)
                "/token" -> tokenResponse.also { tokenRequests += request.body.readUtf8() }
                else -> MockResponse().setResponseCode(404)
            }.setSocketPolicy(SocketPolicy.DISCONNECT_AT_END)
        }
        server.start()
        // trimEnd drops the trailing slash of the server URL so the core can append paths such as
        // "/token" to the environment URL.
        val url = server.url("/").toString().trimEnd('/')
        IdentityCore.install(runtime, IdentityConfig(IdentityCoreEnvironment("test", "client-1", url, listOf("api"), emptyMap()), debug = false))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `an authorization code becomes the user and a token that expires after expires_in`() {
        tokenResponse = tokenResponse(TestTokens.sign(keys, TestTokens.claims(userId = "user-42")), expiresIn = 1800)
        val before = System.currentTimeMillis()

        val data = IdentityCore.createToken("client-1", "code-1", "expenses-test", "verifier-1")

        assertEquals("user-42", data.userData.userId)
        assertEquals("ann@example.test", data.userData.email)
        assertEquals("access-1", data.tokenData.accessToken)
        // expires_in is in seconds: 1800 × 1000 gives 1_800_000 ms, added to a time taken between
        // before and now.
        assertTrue(data.tokenData.expiresAt in before + 1_800_000..System.currentTimeMillis() + 1_800_000)
        val form = tokenRequests.single()
        assertTrue(form, form.contains("code=code-1") && form.contains("code_verifier=verifier-1") &&
            form.contains("grant_type=authorization_code") && form.contains("redirect_uri=expenses-test%3A%2F%2Fauth"))
    }

    @Test
    fun `a token signed by another key is refused`() {
        // A freshly generated pair is not in the JWKS, so the signature check fails with "Invalid
        // JWT signature".
        tokenResponse = tokenResponse(TestTokens.sign(TestTokens.keyPair(), TestTokens.claims()))
        val error = assertThrows(IllegalArgumentException::class.java) {
            IdentityCore.createToken("client-1", "code-1", "expenses-test", "verifier-1")
        }
        assertEquals("Invalid JWT signature", error.message)
    }

    @Test
    fun `the key is chosen by the header's alg, and a token without a matching key is refused`() {
        val other = TestTokens.keyPair()
        // Every JWK from TestTokens has the kid "key-1", so only alg tells these two apart; the
        // RS512 key comes first and must be skipped for an RS256 header.
        jwks = """{"keys":[${jwkJson(TestTokens.jwk(other, alg = "RS512"))},${jwkJson(TestTokens.jwk(keys))}]}"""
        tokenResponse = tokenResponse(TestTokens.sign(keys, TestTokens.claims(userId = "user-7")))
        assertEquals("user-7", IdentityCore.createToken("client-1", "code", "expenses-test", "v").userData.userId)

        // The only key here is marked RS512, so no key matches the RS256 header and decoding
        // throws IllegalArgumentException.
        val noMatch = listOf(TestTokens.jwk(keys, alg = "RS512"))
        assertThrows(IllegalArgumentException::class.java) {
            decodeJsonWebToken(runtime.base64, noMatch, TestTokens.sign(keys, TestTokens.claims()))
        }
    }

    @Test
    fun `malformed tokens and tokens lacking a required claim are refused`() {
        val jwks = listOf(TestTokens.jwk(keys))
        val token = TestTokens.sign(keys, TestTokens.claims())
        assertThrows(IllegalArgumentException::class.java) {
            // Dropping the last dot-separated segment removes the signature, leaving a token with
            // two parts.
            decodeJsonWebToken(runtime.base64, jwks, token.substringBeforeLast('.'))
        }
        // Removing email makes the payload fail JwtPayload decoding with SerializationException,
        // which shows the claim is required.
        val withoutEmail = JsonObject(TestTokens.claims() - "email")
        assertThrows(SerializationException::class.java) {
            decodeJsonWebToken(runtime.base64, jwks, TestTokens.sign(keys, withoutEmail))
        }
    }

    @Test
    fun `error responses become IdentityNetworkException`() {
        tokenResponse = MockResponse().setResponseCode(400).setBody("invalid_grant")
        val error = assertThrows(IdentityNetworkException.ErrorResponse::class.java) {
            IdentityCore.createToken("client-1", "code-1", "expenses-test", "verifier-1")
        }
        assertEquals(400, error.code)
        assertEquals("invalid_grant", error.serverMessage)

        // The config was cached by the first call, so it is cleared to make getOpenIdConfig fetch
        // again, and an empty key set then yields InvalidResponse.
        storage.configs.clear()
        jwks = """{"keys":[]}"""
        assertThrows(IdentityNetworkException.InvalidResponse::class.java) { IdentityCore.getOpenIdConfig() }
    }

    @Test
    fun `the PKCE challenge is the unpadded URL-safe SHA-256 of the verifier`() {
        // A fixed verifier and its expected challenge pin the encoding: 32 SHA-256 bytes become 43
        // base64url characters with no '=' padding.
        assertEquals("eo2_j8DKPEav_WSF1tBxBzADB1P_Dj5TP1wezR9yA2U", createCodeChallenge("dBjftJeZ4CVP-mJ0kxyLbXmgT2j6Zi3cxmnSfh0B1PG"))
    }

    private fun tokenResponse(idToken: String, expiresIn: Long = 3600) = MockResponse().setBody(
        """{"id_token":"$idToken","access_token":"access-1","refresh_token":"refresh-1","token_type":"Bearer","expires_in":$expiresIn}"""
    )

    /**
     * The key is written field by field in the JWKS JSON shape, with x5c as an empty array.
     */
    private fun jwkJson(k: JsonWebKey) =
        """{"alg":"${k.alg}","e":"${k.e}","kid":"${k.kid}","kty":"${k.kty}","n":"${k.n}","use":"${k.use}","x5c":[],"x5t":"${k.x5t}"}"""

    /**
     * Discovery points every endpoint at the mock server; only jwks_uri and token_endpoint are
     * served, and the other paths answer 404.
     */
    private fun discovery(): String {
        val base = server.url("/").toString().trimEnd('/')
        val endpoints = listOf("authorization_endpoint" to "/authorize", "check_session_iframe" to "/session", "end_session_endpoint" to "/logout",
            "introspection_endpoint" to "/introspect", "jwks_uri" to "/keys", "revocation_endpoint" to "/revoke",
            "token_endpoint" to "/token", "userinfo_endpoint" to "/userinfo")
            .joinToString(",") { (k, v) -> "\"$k\":\"$base$v\"" }
        val lists = listOf("code_challenge_methods_supported", "grant_types_supported", "id_token_signing_alg_values_supported",
            "response_modes_supported", "response_types_supported", "subject_types_supported", "token_endpoint_auth_methods_supported")
            .joinToString(",") { "\"$it\":[]" }
        val flags = listOf("backchannel_logout_session_supported", "backchannel_logout_supported",
            "frontchannel_logout_session_supported", "frontchannel_logout_supported").joinToString(",") { "\"$it\":true" }
        return """{$endpoints,$lists,$flags,"issuer":"$base"}"""
    }
}
