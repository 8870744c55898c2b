/*
 * Carries the optional expense id to the edit details destination by writing it to a Bundle and
 * reading it back under the expenseId key.
 */
package com.obvedex.expenses.presentation.features.mileage.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class MileageClaimEditDetailsFragmentArgs(val expenseId: String? = null) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("expenseId", this.expenseId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MileageClaimEditDetailsFragmentArgs {
            bundle.classLoader = MileageClaimEditDetailsFragmentArgs::class.java.classLoader
            // A missing key gives null, so a null id written by toBundle reads back the same as an
            // empty bundle.
            val __expenseId : String? = if (bundle.containsKey("expenseId")) {
                bundle.getString("expenseId")
            } else {
                null
            }
            return MileageClaimEditDetailsFragmentArgs(__expenseId)
        }
    }
}
