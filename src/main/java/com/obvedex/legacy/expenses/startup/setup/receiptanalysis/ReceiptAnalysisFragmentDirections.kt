/*
 * Defines the navigation actions from the receipt analysis screen to the distance-units setup
 * screen and to the accounts setup screen. Callers get each action from a companion factory, which
 * wraps its arguments in a private NavDirections data class. The navigation component then reads
 * the action id and an argument Bundle from that class. Each argument goes in the Bundle under its
 * property name, stored as Parcelable or Serializable depending on a run-time check of its class.
 */
package com.obvedex.legacy.expenses.startup.setup.receiptanalysis

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.analytics.FlowType
import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewModel
import java.io.Serializable

/**
 * The constructor is private, so the class only serves as a namespace for the companion factories.
 */
class ReceiptAnalysisFragmentDirections private constructor() {
  private data class ActionReceiptAnalysisFragmentToSetupDistanceUnitsFragment(
    val distanceUnit: DistanceUnit = DistanceUnit.KILOMETERS
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_receiptAnalysisFragment_to_setupDistanceUnitsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check is on the declared class, not the value, so every call takes the same branch. If
      // DistanceUnit is neither type, the Bundle comes back empty and the receiving screen sees no
      // "distanceUnit" key.
      if (Parcelable::class.java.isAssignableFrom(DistanceUnit::class.java)) {
        result.putParcelable("distanceUnit", this.distanceUnit as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DistanceUnit::class.java)) {
        result.putSerializable("distanceUnit", this.distanceUnit as Serializable)
      }
      return result
    }
  }

  private data class ActionReceiptAnalysisFragmentToSetupAccountsFragment(
    val type: SetupAccountsViewModel.Type = SetupAccountsViewModel.Type.EXPENSES,
    val flowType: FlowType = FlowType.SETUP
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_receiptAnalysisFragment_to_setupAccountsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Each argument gets its own Parcelable-then-Serializable check, so "type" and "flowType"
      // may be stored in different ways.
      if (Parcelable::class.java.isAssignableFrom(SetupAccountsViewModel.Type::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SetupAccountsViewModel.Type::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      }
      if (Parcelable::class.java.isAssignableFrom(FlowType::class.java)) {
        result.putParcelable("flowType", this.flowType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
        result.putSerializable("flowType", this.flowType as Serializable)
      }
      return result
    }
  }

  companion object {
    /**
     * Calling it with no argument navigates with KILOMETERS.
     */
    fun actionReceiptAnalysisFragmentToSetupDistanceUnitsFragment(distanceUnit: DistanceUnit =
        DistanceUnit.KILOMETERS): NavDirections =
        ActionReceiptAnalysisFragmentToSetupDistanceUnitsFragment(distanceUnit)

    /**
     * With no arguments, the Bundle carries EXPENSES under "type" and SETUP under "flowType".
     */
    fun
        actionReceiptAnalysisFragmentToSetupAccountsFragment(type: SetupAccountsViewModel.Type =
        SetupAccountsViewModel.Type.EXPENSES, flowType: FlowType = FlowType.SETUP): NavDirections =
        ActionReceiptAnalysisFragmentToSetupAccountsFragment(type, flowType)
  }
}
