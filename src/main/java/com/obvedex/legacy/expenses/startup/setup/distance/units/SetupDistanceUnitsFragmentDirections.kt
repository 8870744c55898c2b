/*
 * Builds the navigation directions for the two exits from the distance-units setup screen: one to
 * expense accounts setup and one to distance accounts setup. Each private action class holds a
 * Type and a FlowType, reports a fixed action id, and packs both values into a Bundle under the
 * keys "type" and "flowType". Callers get instances only through the companion factories, which
 * return them as plain NavDirections.
 */
package com.obvedex.legacy.expenses.startup.setup.distance.units

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.analytics.FlowType
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewModel.Type
import java.io.Serializable

/**
 * The private constructor blocks instances of the outer class, so it serves only as a holder for
 * the companion factories.
 */
class SetupDistanceUnitsFragmentDirections private constructor() {
    /**
     * Defaults to Type.EXPENSES with FlowType.SETUP; equal argument pairs compare equal because
     * this is a data class.
     */
    private data class ActionSetupDistanceUnitsFragmentToSetupExpenseAccountsFragment(
        val type: Type = Type.EXPENSES,
        val flowType: FlowType = FlowType.SETUP
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_setupDistanceUnitsFragment_to_setupExpenseAccountsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tested first, so a type implementing both interfaces is written as
            // Parcelable; a type implementing neither leaves the "type" key out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(Type::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Type::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            }
            // The same rule applies to flowType: Parcelable first, then Serializable, otherwise no
            // "flowType" key.
            if (Parcelable::class.java.isAssignableFrom(FlowType::class.java)) {
                result.putParcelable("flowType", this.flowType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
                result.putSerializable("flowType", this.flowType as Serializable)
            }
            return result
        }
    }

    /**
     * Same shape as the expense action, but it defaults to Type.MILEAGE and uses its own action
     * id.
     */
    private data class ActionSetupDistanceUnitsFragmentToSetupDistanceAccountsFragment(
        val type: Type = Type.MILEAGE,
        val flowType: FlowType = FlowType.SETUP
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_setupDistanceUnitsFragment_to_setupDistanceAccountsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Type::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Type::class.java)) {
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
         * Omitting both arguments yields EXPENSES and SETUP.
         */
        fun actionSetupDistanceUnitsFragmentToSetupExpenseAccountsFragment(
            type: Type = Type.EXPENSES,
            flowType: FlowType = FlowType.SETUP
        ): NavDirections =
                ActionSetupDistanceUnitsFragmentToSetupExpenseAccountsFragment(type, flowType)

        /**
         * Omitting both arguments yields MILEAGE and SETUP.
         */
        fun actionSetupDistanceUnitsFragmentToSetupDistanceAccountsFragment(
            type: Type = Type.MILEAGE,
            flowType: FlowType = FlowType.SETUP
        ): NavDirections =
                ActionSetupDistanceUnitsFragmentToSetupDistanceAccountsFragment(type, flowType)
    }
}
