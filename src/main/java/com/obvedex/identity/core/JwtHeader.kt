/*
 * Holds a decoded JWT header; signature verification reads only alg, which picks the candidate
 * keys by their alg.
 */
package com.obvedex.identity.core

import kotlinx.serialization.Serializable

/**
 * None of the four fields has a default, so a header missing any of them fails to decode.
 */
@Serializable
internal class JwtHeader(
    val alg: String,
    val kid: String,
    val typ: String,
    val x5t: String,
)
