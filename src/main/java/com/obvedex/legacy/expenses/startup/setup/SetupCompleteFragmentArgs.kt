/*
 * Carries the distance unit chosen earlier in setup into SetupCompleteFragment, in the form
 * Navigation expects of NavArgs. toBundle and fromBundle mirror each other under the key
 * "distanceUnit". A missing key falls back to KILOMETERS, the same as the constructor default.
 */
package com.obvedex.legacy.expenses.startup.setup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import java.io.Serializable

data class SetupCompleteFragmentArgs(
    val distanceUnit: DistanceUnit = DistanceUnit.KILOMETERS
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // DistanceUnit's type is checked at run time. If it is neither Parcelable nor
        // Serializable, the key is left out and fromBundle will read KILOMETERS.
        if (Parcelable::class.java.isAssignableFrom(DistanceUnit::class.java)) {
            result.putParcelable("distanceUnit", this.distanceUnit as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DistanceUnit::class.java)) {
            result.putSerializable("distanceUnit", this.distanceUnit as Serializable)
        }
        return result
    }

    companion object {
        @SuppressWarnings("unchecked")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupCompleteFragmentArgs {
            // Set first so the bundle can unparcel a DistanceUnit stored as a Parcelable.
            bundle.classLoader = SetupCompleteFragmentArgs::class.java.classLoader
            val __distanceUnit: DistanceUnit
            if (bundle.containsKey("distanceUnit")) {
                if (Parcelable::class.java.isAssignableFrom(DistanceUnit::class.java) || Serializable::class.java.isAssignableFrom(
                        DistanceUnit::class.java
                    )
                ) {
                    // A key that is present but holds null throws instead of falling back to the
                    // default. A value of some other type fails the cast with a
                    // ClassCastException.
                    __distanceUnit = bundle.get("distanceUnit") as DistanceUnit?
                        ?: throw IllegalArgumentException("Argument \"distanceUnit\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        DistanceUnit::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __distanceUnit = DistanceUnit.KILOMETERS
            }
            return SetupCompleteFragmentArgs(__distanceUnit)
        }
    }
}
