package com.obvedex.expenses.presentation.features.expenses.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvedex.expenses.presentation.R

/**
 * Only the companion factories create directions; this class is never instantiated.
 */
class ExpenseClaimDetailsFragmentDirections private constructor() {

    companion object {

        fun actionExpenseItemDetails(expenseId: String, itemId: String): NavDirections{
            return ActionExpenseItemDetails(expenseId, itemId)
        }

        fun actionStatusHistory(): NavDirections{
            return ActionOnlyNavDirections(R.id.action_status_history)
        }

        fun actionDocument(): NavDirections{
            return ActionOnlyNavDirections(R.id.action_document)
        }
    }

    /**
     * The Bundle keys must match the argument names declared for the destination, or they arrive
     * there empty. Each getArguments call builds a new Bundle.
     */
    private data class ActionExpenseItemDetails(val expenseId: String, val itemId: String) : NavDirections {

        override fun getActionId(): Int = R.id.action_expense_item_details

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("expenseId", this.expenseId)
            result.putString("itemId", this.itemId)
            return result
        }
    }
}
