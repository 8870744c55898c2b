/*
 * Active and Archive are singletons, while Unsupported keeps any other status's raw text.
 */
package com.obvedex.expenses.domain.models

sealed class ClaimAccountStatus {
    object Active : ClaimAccountStatus()
    object Archive : ClaimAccountStatus()
    data class Unsupported(val rawStatus: String) : ClaimAccountStatus()
}
