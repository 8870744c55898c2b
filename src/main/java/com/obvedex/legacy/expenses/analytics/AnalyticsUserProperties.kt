/*
 * Holds the keys for user-level analytics properties: organisation id and theme.
 */
package com.obvedex.legacy.expenses.analytics

object AnalyticsUserProperties {

    const val ORG_ID = "organisationId"
    const val THEME = "theme"

}
