/*
 * Outcomes that BiometricLockContract reports for one biometric unlock attempt.
 */
package com.obvedex.identity.ui.main

sealed class BiometricResult {
    object Success : BiometricResult()
    object Cancelled : BiometricResult()
    object ErrorRetryable : BiometricResult()
    object ErrorLockout : BiometricResult()
    object Error : BiometricResult()
}
