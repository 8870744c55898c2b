/*
 * Carries the userId and fullUserName navigation arguments for the bank accounts screen, writing
 * them to a Bundle and reading them back with strict checks.
 */
package com.obvedex.legacy.expenses.settings.users.bankaccounts

import android.os.Bundle
import androidx.navigation.NavArgs

data class BankAccountsFragmentArgs(
  val userId: String,
  val fullUserName: String
) : NavArgs {
  /**
   * Uses the same keys that fromBundle reads, so its output can be read back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userId", this.userId)
    result.putString("fullUserName", this.fullUserName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BankAccountsFragmentArgs {
      // Sets the class loader before any values are read out of the bundle.
      bundle.classLoader = BankAccountsFragmentArgs::class.java.classLoader
      // Both keys are required: a missing key or a null value throws IllegalArgumentException.
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __fullUserName : String?
      if (bundle.containsKey("fullUserName")) {
        __fullUserName = bundle.getString("fullUserName")
        if (__fullUserName == null) {
          throw IllegalArgumentException("Argument \"fullUserName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fullUserName\" is missing and does not have an android:defaultValue")
      }
      return BankAccountsFragmentArgs(__userId,
          __fullUserName)
    }
  }
}
