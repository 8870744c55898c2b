/*
 * Builds the cryptographic fixtures for the core tests: fresh 2048-bit RSA key pairs, their public
 * halves as JsonWebKey, claim sets serialized from JwtPayload, and compact JWTs signed with
 * SHA256withRSA. Every key and every token header carries the kid "key-1" and x5t "thumb". A
 * verifier can therefore tell keys apart only by alg and by the signature itself.
 */
package com.obvedex.identity.core

import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** Test helper: RSA keys, their JWK form, and RS256-signed ID tokens. */
object TestTokens {
    /**
     * JWT segments and JWK numbers use base64url without '=' padding.
     */
    private val encoder = Base64.getUrlEncoder().withoutPadding()

    /**
     * Each call generates a new pair, so two calls never share a key.
     */
    fun keyPair(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()

    fun jwk(keyPair: KeyPair, alg: String = "RS256"): JsonWebKey {
        val public = keyPair.public as RSAPublicKey
        return JsonWebKey(alg, unsigned(public.publicExponent), "key-1", "RSA", unsigned(public.modulus), "sig", emptyList(), "thumb")
    }

    /** The claims the core requires, as the provider sends them; the user id is the last one. */
    fun claims(userId: String = "user-1", exp: Long = 4_000_000_000): JsonObject {
        // exp defaults to 4_000_000_000 seconds, well past the current time, so tokens do not
        // expire during the tests.
        val payload = JwtPayload(
            "hash", "client", 1, exp, 1, "issuer", 1, "subject", "ann@example.test",
            "Smith", "Ann", "session", "ann", userId
        )
        return Json.encodeToJsonElement(JwtPayload.serializer(), payload).jsonObject
    }

    /**
     * alg changes only the header; the signature is always SHA256withRSA.
     */
    fun sign(keyPair: KeyPair, claims: JsonObject, alg: String = "RS256"): String {
        val header = encoder.encodeToString("""{"alg":"$alg","kid":"key-1","typ":"JWT","x5t":"thumb"}""".toByteArray())
        val payload = encoder.encodeToString(claims.toString().toByteArray())
        val signature = Signature.getInstance("SHA256withRSA").run {
            initSign(keyPair.private)
            // The signing input is the encoded header and payload joined by a dot, exactly as they
            // appear in the returned token.
            update("$header.$payload".toByteArray())
            sign()
        }
        return "$header.$payload.${encoder.encodeToString(signature)}"
    }

    /**
     * BigInteger.toByteArray is two's complement and adds a leading zero when the top bit is set,
     * so a 2048-bit modulus gives 257 bytes and is cut to 256; exponent 65537 gives 01 00 01 and
     * is kept as is.
     */
    private fun unsigned(value: BigInteger): String {
        val bytes = value.toByteArray()
        return encoder.encodeToString(if (bytes[0] == 0.toByte()) bytes.copyOfRange(1, bytes.size) else bytes)
    }
}
