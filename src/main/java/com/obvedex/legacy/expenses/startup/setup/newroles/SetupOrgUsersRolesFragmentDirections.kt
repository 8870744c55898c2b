/*
 * Builds the navigation action from the org user roles screen to the setup complete screen,
 * carrying a distance unit that defaults to kilometres.
 */
package com.obvedex.legacy.expenses.startup.setup.newroles

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.expense.DistanceUnit

import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class SetupOrgUsersRolesFragmentDirections private constructor() {
  private data class ActionSetupOrgUserRolesFragmentToSetupCompleteFragment(val
      distanceUnit: DistanceUnit = DistanceUnit.KILOMETERS) : NavDirections {
    override fun getActionId(): Int = R.id.action_setupOrgUserRolesFragment_to_setupCompleteFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Chooses the Bundle method by the type's runtime interfaces, and if DistanceUnit were
      // neither, the bundle would be returned without a distanceUnit entry.
      if (Parcelable::class.java.isAssignableFrom(DistanceUnit::class.java)) {
        result.putParcelable("distanceUnit", this.distanceUnit as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DistanceUnit::class.java)) {
        result.putSerializable("distanceUnit", this.distanceUnit as Serializable)
      }
      return result
    }
  }

  companion object {
    /**
     * Equivalent to
     * `actionSetupOrgUserRolesFragmentToSetupCompleteFragment(DistanceUnit.KILOMETERS)`
     */
    fun actionSetupOrgUserRolesFragmentToSetupCompleteFragment(distanceUnit: DistanceUnit =
        DistanceUnit.KILOMETERS): NavDirections =
        ActionSetupOrgUserRolesFragmentToSetupCompleteFragment(distanceUnit)
  }
}
