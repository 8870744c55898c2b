/*
 * Reads the current app user from the repository and returns only the expenses part of that user's
 * permissions.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.permissions.ExpensesPermissions
import com.obvedex.expenses.domain.repositories.UserRepository

class GetExpensesPermissions constructor(
    private val userRepository: UserRepository
) {
    suspend fun execute(): ExpensesPermissions {
        return userRepository.getAppUser().permissions.expenses
    }
}
