package com.obvedex.expenses.presentation.features.expenses.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvedex.expenses.presentation.R

class LoadingFragmentDirections private constructor() {

    companion object {

        fun actionLoadingFragmentToExpenseClaimDetailsFragment(expenseId: String): NavDirections {
            return ActionLoadingFragmentToExpenseClaimDetailsFragment(expenseId)
        }

        fun actionLoadingFragmentToAnalysingClaimFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_loadingFragment_to_analysingClaimFragment)
        }

        fun actionLoadingFragmentToErrorFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_loadingFragment_to_errorFragment)
        }
    }

    /**
     * The "expenseId" key must match the argument name the claim details destination reads. Data
     * class equality compares actions by `expenseId`.
     */
    private data class ActionLoadingFragmentToExpenseClaimDetailsFragment(val expenseId: String) : NavDirections {

        override fun getActionId(): Int = R.id.action_loadingFragment_to_expenseClaimDetailsFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("expenseId", this.expenseId)
            return result
        }
    }
}
