/*
 * Fetches the organisation bank accounts from the data manager's initial data, awaiting it on the
 * I/O dispatcher so the caller's thread is not used.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.expense.OrganisationBankAccount
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetBankAccounts @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun execute(): List<OrganisationBankAccount> =
        withContext(dispatcherProvider.ioDispatcher) {
            // Takes only the bank-account list from the initial data; GetCurrencies reads its
            // currency groups from the same object.
            dataManager.initialData.await().organisationBankAccounts
        }
}
