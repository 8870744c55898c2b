/*
 * Builds the navigation actions that leave the distance-accounts setup screen. One action goes to
 * the org user roles step and carries no arguments. The other goes to the completion step and
 * carries a DistanceUnit, which defaults to kilometres. The class has a private constructor, so
 * callers obtain actions only through the companion functions.
 */
package com.obvedex.legacy.expenses.startup.setup.accounts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import java.io.Serializable

class SetupAccountsFragmentDirections private constructor() {
  private data class ActionSetupDistanceAccountsFragmentToSetupCompleteFragment(
    val distanceUnit: DistanceUnit = DistanceUnit.KILOMETERS) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_setupDistanceAccountsFragment_to_setupCompleteFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Store the unit as whichever of Parcelable or Serializable it implements
      if (Parcelable::class.java.isAssignableFrom(DistanceUnit::class.java)) {
        result.putParcelable("distanceUnit", this.distanceUnit as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DistanceUnit::class.java)) {
        result.putSerializable("distanceUnit", this.distanceUnit as Serializable)
      }
      // If DistanceUnit implements neither interface, nothing is stored under "distanceUnit" and
      // the returned Bundle is empty.
      return result
    }
  }

  companion object {
    fun actionSetupDistanceAccountsFragmentToSetupOrgUserRolesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setupDistanceAccountsFragment_to_setupOrgUserRolesFragment)

    fun actionSetupDistanceAccountsFragmentToSetupCompleteFragment(distanceUnit: DistanceUnit =
        DistanceUnit.KILOMETERS): NavDirections =
        ActionSetupDistanceAccountsFragmentToSetupCompleteFragment(distanceUnit)
  }
}
