/*
 * Asks the data manager to drop its cached expenses; nothing is returned or awaited.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager

import javax.inject.Inject

class ClearExpensesCache @Inject constructor(
    private val dataManager: DataManager
) {

    fun execute() {
        dataManager.clearCachedExpenses()
    }
}
