/*
 * Fetches one user's raw expenses response on the I/O dispatcher and builds a UserExpenses from
 * its summary, its folders and a map of expense groups keyed by ExpensesGroupType. Each group
 * entity's id is resolved through groupTypeId in the same way as for team expenses.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.expense.ExpensesGroup
import com.obvedex.legacy.expenses.model.expense.UserExpenses
import com.obvedex.legacy.expenses.model.expense.list.ExpensesGroupType
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetUserExpenses @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun execute(userId: String): UserExpenses {
        return withContext(dispatcherProvider.ioDispatcher) {
            val rawUserExpenses = dataManager
                .getRawUserExpensesResponse(userId)
                .await()
            // A null group list is treated as an error rather than an empty result, so the call
            // throws instead of returning.
            val expensesGroupsEntities = rawUserExpenses.expensesGroups
                ?: throw IllegalArgumentException("Expense groups are null")
            // Summary and folders are passed through as they are.
            val summary = rawUserExpenses.summary
            val folders = rawUserExpenses.folders

            val result = mutableMapOf<ExpensesGroupType, ExpensesGroup>()
            for (entity in expensesGroupsEntities) {
                val group = ExpensesGroupType.values().firstOrNull { it.groupTypeId == entity.id }
                    ?: throw IllegalArgumentException("Unknown type of group expense")
                // Each group keeps its expense list, with null turned into empty, and its showMore
                // flag; a repeated id replaces the earlier group.
                result[group] =
                    ExpensesGroup(entity.expenses ?: listOf(), entity.showMore)
            }

            UserExpenses(summary, folders, result)
        }
    }
}
