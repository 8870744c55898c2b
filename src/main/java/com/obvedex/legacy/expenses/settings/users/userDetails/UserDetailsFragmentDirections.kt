/*
 * Builds the navigation action from user details to bank accounts. The companion factory returns a
 * NavDirections that pairs the action id with a Bundle holding userId and fullUserName under the
 * same keys that UserDetailsFragmentArgs reads.
 */
package com.obvedex.legacy.expenses.settings.users.userDetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvedex.legacy.expenses.R

class UserDetailsFragmentDirections private constructor() {
    /**
     * Private, so callers only ever see it as NavDirections; being a data class, two actions with
     * equal arguments compare equal.
     */
    private data class ActionUserDetailsFragmentToBankAccountsFragment(
        val userId: String,
        val fullUserName: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_userDetailsFragment_to_bankAccountsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("userId", this.userId)
            result.putString("fullUserName", this.fullUserName)
            return result
        }
    }

    companion object {
        fun actionUserDetailsFragmentToBankAccountsFragment(userId: String,
                fullUserName: String): NavDirections = ActionUserDetailsFragmentToBankAccountsFragment(userId, fullUserName)
    }
}
