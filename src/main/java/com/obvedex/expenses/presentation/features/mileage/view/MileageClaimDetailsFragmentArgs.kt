package com.obvedex.expenses.presentation.features.mileage.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the details screen; expenseId is required and non-null.
 */
data class MileageClaimDetailsFragmentArgs(
    val expenseId: String
) : NavArgs {
    /**
     * Writes under the same "expenseId" key that fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("expenseId", this.expenseId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MileageClaimDetailsFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = MileageClaimDetailsFragmentArgs::class.java.classLoader
            val __expenseId : String?
            if (bundle.containsKey("expenseId")) {
                __expenseId = bundle.getString("expenseId")
                if (__expenseId == null) {
                    throw IllegalArgumentException("Argument \"expenseId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"expenseId\" is missing and does not have an android:defaultValue")
            }
            return MileageClaimDetailsFragmentArgs(__expenseId)
        }
    }
}
