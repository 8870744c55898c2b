/*
 * Reports a fixed shared-file event to the Intercom client, with no parameters.
 */
package com.obvedex.expenses.presentation.analytics

import io.intercom.android.sdk.Intercom

class IntercomAnalyticsSource {

    fun logShareIntoExpenses() {
        Intercom.client().logEvent("Shared file")
    }
}
