/*
 * Reduces the current app user's permissions to the two expense-association flags for billable and
 * projects.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.BillablePermissions
import com.obvedex.expenses.domain.repositories.UserRepository

class GetBillablePermissions(private val userRepository: UserRepository) {
    suspend fun execute() : BillablePermissions {
        val appUser = userRepository.getAppUser()

        // Arguments are positional, so the billable flag must come first and the projects flag
        // second.
        return BillablePermissions(
            appUser.permissions.billable.canAssociateWithExpense,
            appUser.permissions.projects.canAssociateWithExpense,
        )
    }
}
