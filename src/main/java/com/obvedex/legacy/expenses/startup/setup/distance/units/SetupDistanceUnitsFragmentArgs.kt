/*
 * Holds the fragment's single navigation argument, a DistanceUnit that defaults to KILOMETERS.
 * toBundle writes it under the key "distanceUnit", and fromBundle reads it back. A missing key
 * falls back to the default, while a key that is present but null is rejected.
 */
package com.obvedex.legacy.expenses.startup.setup.distance.units

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import java.io.Serializable

data class SetupDistanceUnitsFragmentArgs(
        val distanceUnit: DistanceUnit = DistanceUnit.KILOMETERS
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage method is chosen by runtime type checks; if DistanceUnit were neither
        // Parcelable nor Serializable, the bundle would stay empty and fromBundle would yield
        // KILOMETERS.
        if (Parcelable::class.java.isAssignableFrom(DistanceUnit::class.java)) {
            result.putParcelable("distanceUnit", this.distanceUnit as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DistanceUnit::class.java)) {
            result.putSerializable("distanceUnit", this.distanceUnit as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupDistanceUnitsFragmentArgs {
            // Setting the class loader lets the bundle resolve the stored DistanceUnit class when
            // it unparcels or deserializes the value.
            bundle.classLoader = SetupDistanceUnitsFragmentArgs::class.java.classLoader
            val __distanceUnit : DistanceUnit?
            if (bundle.containsKey("distanceUnit")) {
                if (Parcelable::class.java.isAssignableFrom(DistanceUnit::class.java) ||
                        Serializable::class.java.isAssignableFrom(DistanceUnit::class.java)) {
                    // A value of another type under this key makes the cast throw
                    // ClassCastException.
                    __distanceUnit = bundle.get("distanceUnit") as DistanceUnit?
                    if (__distanceUnit == null) {
                        throw IllegalArgumentException("Argument \"distanceUnit\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DistanceUnit::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Matches the constructor default, so an empty bundle and a no-argument
                // construction give equal objects.
                __distanceUnit = DistanceUnit.KILOMETERS
            }
            return SetupDistanceUnitsFragmentArgs(__distanceUnit)
        }
    }
}
