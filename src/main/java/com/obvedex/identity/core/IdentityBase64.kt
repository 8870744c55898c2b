package com.obvedex.identity.core

/**
 * URL-safe Base64 without padding, as used by JSON Web Tokens and keys.
 */
interface IdentityBase64 {
    fun decode(str: String): ByteArray

    fun decodeAsString(str: String): String
}
