/*
 * Turns the raw team expense entities into a map of user lists keyed by expense group type,
 * matching each entity's id against an ExpensesGroupType's groupTypeId on the I/O dispatcher.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.User
import com.obvedex.legacy.expenses.model.expense.list.ExpensesGroupType
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetTeamExpenses @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun execute(): Map<ExpensesGroupType, List<User>> {
        return withContext(dispatcherProvider.ioDispatcher) {
            val rawTeamExpenses = dataManager.rawTeamExpenses.await()

            val result = mutableMapOf<ExpensesGroupType, List<User>>()
            for (entity in rawTeamExpenses) {
                // An id with no matching constant aborts the whole call with
                // IllegalArgumentException rather than being skipped.
                val group = ExpensesGroupType.values().firstOrNull { it.groupTypeId == entity.id }
                    ?: throw IllegalArgumentException("Unknown type of group expense")
                // A null user list becomes empty, and a repeated id overwrites the earlier entry,
                // so the last entity wins.
                result[group] = entity.users ?: listOf()
            }

            result
        }
    }
}
