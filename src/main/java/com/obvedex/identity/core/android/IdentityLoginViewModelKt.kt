@file:JvmName("IdentityLoginViewModelKt")

package com.obvedex.identity.core.android

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest

// PKCE S256 challenge: unpadded URL-safe Base64 of the SHA-256 of the verifier
internal fun createCodeChallenge(codeVerifier: String): String =
    Base64.encodeToString(
        MessageDigest
            .getInstance("SHA-256")
            .also { msgDigest ->
                msgDigest.update(codeVerifier.toByteArray(Charset.forName("utf-8")))
            }
            .digest(),
        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
    )
