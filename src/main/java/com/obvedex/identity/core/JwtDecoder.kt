package com.obvedex.identity.core

import java.math.BigInteger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.RSAPublicKeySpec
import java.security.spec.InvalidKeySpecException
import java.security.NoSuchAlgorithmException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual

/**
 * A decoder for Json Web Tokens.
 *
 * The decode method will ensure that the signature is valid before returning the [JwtPayload] properties.
 */
private val tokenDelimiter = '.'

private val verifyAlgorithm = "SHA256withRSA"

private val charset = Charsets.UTF_8

/**
 * Lenient Json parser.
 */
private val json by lazy {
    Json {
        // Tokens may carry claims and header fields that the classes do not model; these are
        // skipped rather than failing the parse.
        ignoreUnknownKeys = true
        serializersModule = SerializersModule {
            contextual(JwtHeader.serializer())
            contextual(JwtPayload.serializer())
        }
    }
}

/**
 * Decodes a Json Web Token and returns the properties from the payload.
 */
internal fun decodeJsonWebToken(base64: IdentityBase64, jwks: List<JsonWebKey>, jwt: String): IdentityJwtPayload {
    val parts = jwt.split(tokenDelimiter)

    // Exactly two dots are required, though "a.b." still passes here with an empty signature part.
    require(parts.size == 3) {
        "Malformed JWT"
    }

    val header = parts[0]
    val payload = parts[1]
    val signature = parts[2]

    // The signature is checked before the payload is decoded, so claims are only read from a
    // verified token.
    require(verify(base64, jwks, header, payload, signature)) {
        "Invalid JWT signature"
    }

    val payloadDecoded = base64.decodeAsString(payload)
    val jwtPayload = json.decodeFromString<JwtPayload>(payloadDecoded)

    return IdentityJwtPayload(
        userId = jwtPayload.xeroUserid,
        email = jwtPayload.email,
        firstName = jwtPayload.givenName,
        lastName = jwtPayload.familyName,
        preferredUsername = jwtPayload.preferredUsername,
        expiresAt = jwtPayload.exp
    )
}

/**
 * Search the [jwks] for a matching public key to verify the JWT header, payload, and signature.
 */
private fun verify(
    base64: IdentityBase64,
    jwks: List<JsonWebKey>,
    header: String,
    payload: String,
    signature: String
): Boolean {
    val jwtHeader = json.decodeFromString<JwtHeader>(base64.decodeAsString(header))
    // Each key whose alg equals the header's is tried; with none, verification fails.
    val rsaJwks = jwks.filter { it.alg == jwtHeader.alg }
    return rsaJwks.any { rsaJwk ->
        val rsa = toRsa(rsaJwk, base64) ?: return@any false
        Signature.getInstance(verifyAlgorithm).run {
            initVerify(rsa)
            // The signed input is the encoded header and payload text joined by '.', not their decoded
            // bytes.
            update(header.toByteArray(charset))
            update(tokenDelimiter.code.toByte())
            update(payload.toByteArray(charset))
            verify(base64.decode(signature))
        }
    }
}

/**
 * Decode a [JsonWebKey] to an RSA Public Key.
 */
private fun toRsa(jwk: JsonWebKey, base64: IdentityBase64): PublicKey? {
    try {
        val keyFactory = KeyFactory.getInstance("RSA")
        // Signum 1 reads the bytes as unsigned, so a leading 0x80 byte still yields a positive
        // modulus.
        val modulus = BigInteger(1, base64.decode(jwk.n))
        val exponent = BigInteger(1, base64.decode(jwk.e))
        return keyFactory.generatePublic(RSAPublicKeySpec(modulus, exponent))
    } catch (ex: InvalidKeySpecException) {
        ex.printStackTrace()
    } catch (ex: NoSuchAlgorithmException) {
        ex.printStackTrace()
    }

    // Null makes verify return false.
    return null
}
