/*
 * Where a claim was created, carried as its lowercase string value.
 */
package com.obvedex.expenses.presentation.analytics

enum class ClaimCreateSource(val value: String) {
    IN_APP("in_app"),
    SHARE_EXTENSION("share_extension"),
}
