/*
 * Parameter keys for Firebase event bundles; EXPENSE_TYPE maps to the key type.
 */
package com.obvedex.expenses.presentation.analytics

object AnalyticsEventParameters {
    const val EXPENSE_TYPE = "type"
    const val NEW_CONTACT = "new_contact"
    const val FILE_TYPE = "file_type"
}
