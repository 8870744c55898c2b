/*
 * Lists the two flow kinds, setup and settings, which carry no string value.
 */
package com.obvedex.legacy.expenses.analytics

enum class FlowType {
    SETUP,
    SETTINGS
}
