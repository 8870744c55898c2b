/*
 * Maps each of the two distance units to string resources for a short and a spelled-out label, and
 * parses unit names case-insensitively with a fallback.
 */
package com.obvedex.legacy.expenses.model.expense

import com.obvedex.legacy.expenses.R
import java.util.Locale

enum class DistanceUnit {
    KILOMETERS {
        override val abbreviatedResId = R.string.kilometres_unit

        override val spelledOutResId = R.string.kilometres

    },
    MILES {

        override val abbreviatedResId = R.string.miles_unit

        override val spelledOutResId = R.string.miles
    };

    abstract val abbreviatedResId: Int

    abstract val spelledOutResId: Int

    companion object {

        @JvmStatic
        fun tryParse(value: String?, unit: DistanceUnit?): DistanceUnit? {
            // Uppercasing with Locale.ROOT lets "miles" match MILES; a null or unknown value
            // returns the given fallback unit.
            return try {
                value?.uppercase(Locale.ROOT)?.let { valueOf(it) } ?: unit
            } catch (e: IllegalArgumentException) {
                unit
            }
        }
    }
}
