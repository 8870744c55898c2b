/*
 * Shows an Android BiometricPrompt to unlock the app, letting the user fall back to the device
 * PIN, pattern or password, and turns its callbacks into BiometricResult values for the caller's
 * onResult. The prompt and its callback are built lazily the first time launch or cancel runs, so
 * the fragment must be attached by then. Callbacks run on the main thread. cancel first detaches
 * the callback's state and then cancels the prompt, so callbacks arriving later are dropped.
 */
package com.obvedex.identity.ui.main

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.obvedex.identity.IdentityIntegration
import com.obvedex.identity.isDeviceSecure

internal class BiometricLockContract(
    private val fragment: Fragment,
    onResult: (BiometricResult) -> Unit
) {

    @Suppress("FunctionName")
    private val callback by lazy {
        AuthenticationCallback(fragment, onResult)
    }

    @Suppress("FunctionName")
    private val biometricPrompt by lazy {
        // requireContext throws if the fragment is not attached when this is first read; the main
        // executor puts every callback on the main thread.
        BiometricPrompt(fragment, ContextCompat.getMainExecutor(fragment.requireContext()), callback)
    }

    fun launch() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Unlock ${IdentityIntegration.applicationName}")
            .setSubtitle("We've locked the app to protect your data")
            .setDeviceCredentialAllowed(true)
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    fun cancel() {
        // Clearing state first means an error callback that follows the cancellation finds no
        // state and reports nothing to onResult.
        callback.cancel()
        biometricPrompt.cancelAuthentication()
    }
    
    private class AuthenticationCallback(
        fragment: Fragment,
        onResult: (BiometricResult) -> Unit
    ) : BiometricPrompt.AuthenticationCallback() {
        
        /**
         * Non-null until cancel sets it to null; after that, every override below does nothing.
         * Being a data class lets the lets below destructure it.
         */
        private var state: AuthCallbackState? = AuthCallbackState(fragment, onResult)
        
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // Error codes are grouped into results, and the log line is written before any result
            // is reported.
            state?.let { (fragment, onResult) ->
                IdentityIntegration.core.runtime.logger.debug(buildBiometricErrorLogMessage(errorCode, errString))
                @Suppress("MagicNumber")
                when (errorCode) {
                    // Passing conditions such as a timeout or a system cancel map to
                    // ErrorRetryable.
                    1 /* ERROR_HW_UNAVAILABLE */,
                    2 /* ERROR_UNABLE_TO_PROCESS */,
                    3 /* ERROR_TIMEOUT */, 
                    5 /* ERROR_CANCELED */ -> onResult(BiometricResult.ErrorRetryable)
                    // Both temporary and permanent lockout map to ErrorLockout.
                    7 /* ERROR_LOCKOUT */,
                    9  /* ERROR_LOCKOUT_PERMANENT */ -> onResult(BiometricResult.ErrorLockout)
                    // Cases where the device cannot offer biometrics or a credential at all map to
                    // plain Error.
                    4 /* ERROR_NO_SPACE */,
                    8 /* ERROR_VENDOR */,
                    11 /* ERROR_NO_BIOMETRICS */,
                    12 /* ERROR_HW_NOT_PRESENT */,
                    14 /* ERROR_NO_DEVICE_CREDENTIAL */ -> onResult(BiometricResult.Error)
                    // A user dismissal counts as Cancelled only on a secure device; with no screen
                    // lock set, the same dismissal yields Error.
                    10 /* ERROR_USER_CANCELED */,
                    13 /* ERROR_NEGATIVE_BUTTON */ -> {
                        if (fragment.requireContext().isDeviceSecure()) {
                            onResult(BiometricResult.Cancelled)
                        } else {
                            onResult(BiometricResult.Error)
                        }
                    }
                }
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            state?.let { (_, onResult) ->
                IdentityIntegration.core.runtime.logger.debug("BIOMETRIC_RESULT: Authentication succeeded")
                onResult(BiometricResult.Success)
            }
        }

        /**
         * A single unrecognised attempt is only logged, and onResult is not called.
         */
        override fun onAuthenticationFailed() {
            state?.let { (fragment, onResult) ->
                IdentityIntegration.core.runtime.logger.debug("BIOMETRIC_RESULT: Authentication failed")
            }
        }
        
        fun cancel() {
            state = null
        }

        /**
         * Codes missing from the table keep their number, so code 6 logs "BIOMETRIC_RESULT:
         * ERROR_UNKNOWN_CODE_6, Msg: …".
         */
        @Suppress("MagicNumber")
        private fun buildBiometricErrorLogMessage(code: Int, msg: CharSequence): String =
            "BIOMETRIC_RESULT: ${when (code) {
                1 -> "ERROR_HW_UNAVAILABLE"
                2 -> "ERROR_UNABLE_TO_PROCESS"
                3 -> "ERROR_TIMEOUT"
                4 -> "ERROR_NO_SPACE"
                5 -> "ERROR_CANCELED"
                7 -> "ERROR_LOCKOUT"
                8 -> "ERROR_VENDOR"
                9 -> "ERROR_LOCKOUT_PERMANENT"
                10 -> "ERROR_USER_CANCELED"
                11 -> "ERROR_NO_BIOMETRICS"
                12 -> "ERROR_HW_NOT_PRESENT"
                13 -> "ERROR_NEGATIVE_BUTTON"
                14 -> "ERROR_NO_DEVICE_CREDENTIAL"
                else -> "ERROR_UNKNOWN_CODE_$code"
            }}, Msg: $msg"
            
        /**
         * Keeps the fragment and the result callback together, so one null assignment drops both.
         */
        private data class AuthCallbackState(
            val fragment: Fragment,
            val onResult: (BiometricResult) -> Unit
        )
    }
}
