/*
 * Builds the NavDirections for the action from the user list to the user details screen. The
 * private constructor leaves the companion function as the only way to create one.
 */
package com.obvedex.legacy.expenses.settings.users

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvedex.legacy.expenses.R

class UserListFragmentDirections private constructor() {
  private data class ActionUserListFragmentToUserDetailsFragment(
    public val userId: String,
    public val fullUserName: String
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_userListFragment_to_userDetailsFragment

    /**
     * The argument keys are userId and fullUserName, and the receiving screen must read these
     * exact names.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("userId", this.userId)
      result.putString("fullUserName", this.fullUserName)
      return result
    }
  }

  public companion object {
    public fun actionUserListFragmentToUserDetailsFragment(userId: String, fullUserName: String):
        NavDirections = ActionUserListFragmentToUserDetailsFragment(userId, fullUserName)
  }
}
