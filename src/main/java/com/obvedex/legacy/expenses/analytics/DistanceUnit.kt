/*
 * Lists the distance units, each with a short string: km or miles.
 */
package com.obvedex.legacy.expenses.analytics

enum class DistanceUnit(val value: String) {

    KILOMETERS("km"),
    MILES("miles")

}
