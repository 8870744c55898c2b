/*
 * Android runtime that runs async work on new threads, decodes URL-safe Base64 and offers a login
 * activity-result contract. The logger default is evaluated first, so the default event listener
 * reuses that same logger instance.
 */
package com.obvedex.identity.core.android

import android.util.Base64
import androidx.activity.result.contract.ActivityResultContract
import com.obvedex.identity.core.AsyncExecutor
import com.obvedex.identity.core.IdentityBase64
import com.obvedex.identity.core.IdentityLogger
import com.obvedex.identity.core.IdentityRuntime
import com.obvedex.identity.core.IdentityStorage
import kotlin.concurrent.thread

class IdentityAndroidRuntime internal constructor(
    val redirectScheme: String,
    override val logger: IdentityLogger = IdentityDefaultLogger(),
    val eventListener: IdentityEventListener = DefaultEventListener(logger),
    override val storage: IdentityStorage
) : IdentityRuntime() {
    /**
     * Each call starts a fresh thread and returns at once; nothing awaits the work, and its
     * exceptions stay on that thread.
     */
    override val async = object : AsyncExecutor {
        override fun executeAsync(async: () -> Unit) {
            thread {
                async()
            }
        }
    }

    /**
     * The getter builds a new decoder on every access; input must be URL-safe Base64 with no
     * padding.
     */
    override val base64: IdentityBase64
        get() = object : IdentityBase64 {
            override fun decode(str: String): ByteArray {
                return Base64.decode(str, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            }

            override fun decodeAsString(str: String): String {
                return String(decode(str), Charsets.UTF_8)
            }
        }

    fun login(): ActivityResultContract<Unit, IdentityLoginResult> =
        IdentityLoginContract()
}
