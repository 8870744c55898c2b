/*
 * Returns the currency groups from the data manager's initial data on the I/O dispatcher, and
 * throws instead of returning a list when that data reports errors.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.expense.currency.CurrencyGroup
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetCurrencies @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun execute(): List<CurrencyGroup> = withContext(dispatcherProvider.ioDispatcher) {
        val groupedCurrencies = dataManager.initialData.await().groupedCurrencies
        // When the grouped result carries errors, callers get an IllegalStateException that names
        // them, not any currency groups.
        if (groupedCurrencies.hasErrors()) {
            throw IllegalStateException(
                "Error during requesting currencies: ${groupedCurrencies.errors}")
        }
        groupedCurrencies.currencyGroups
    }
}
