/*
 * Holds the expense id for the details screen and moves it into and out of a Bundle under the key
 * "expenseId". fromBundle throws IllegalArgumentException when the key is absent or its value is
 * null, so any instance it returns has a non-null id.
 */
package com.obvedex.expenses.presentation.features.expenses.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ExpenseClaimDetailsFragmentArgs(
  val expenseId: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("expenseId", this.expenseId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExpenseClaimDetailsFragmentArgs {
      bundle.classLoader = ExpenseClaimDetailsFragmentArgs::class.java.classLoader
      val __expenseId : String?
      if (bundle.containsKey("expenseId")) {
        __expenseId = bundle.getString("expenseId")
        if (__expenseId == null) {
          throw IllegalArgumentException("Argument \"expenseId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"expenseId\" is missing and does not have an android:defaultValue")
      }
      return ExpenseClaimDetailsFragmentArgs(__expenseId)
    }
  }
}
