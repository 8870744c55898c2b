/*
 * Provides a null-or-empty check, plus SHA-1 and SHA-256 properties that hash a string into
 * lowercase hex.
 */
@file:JvmName("TextUtils")

package com.obvedex.legacy.expenses.utils

import java.security.MessageDigest

@Deprecated("Use Kotlin String extension instead")
fun isEmpty(str: CharSequence?): Boolean {
    return str == null || str.isEmpty()
}

val String.sha1Hash: String
    get() = hash(this, "SHA-1")

val String.sha256Hash: String
    get() = hash(this, "SHA-256")

/**
 * Masking with 0xff maps each signed byte to 0..255, so byte -1 becomes "ff" and every byte yields
 * two hex digits.
 */
private fun hash(text: String, hashAlgorithm: String): String {
    return MessageDigest
        .getInstance(hashAlgorithm)
        .digest(text.toByteArray())
        .joinToString("") { String.format("%02x", it.toInt() and 0xff) }
}
