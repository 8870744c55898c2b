/*
 * Saves a user's bank account ids through DataManager on the IO dispatcher, then copies them onto
 * the cached app user when that user is the one being edited.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.startup.UserSettings
import com.obvedex.legacy.expenses.utils.await
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SaveBankAccounts @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute(bankAccountIds: List<String>, userId: String) =
        withContext(dispatcherProvider.ioDispatcher) {
            dataManager.updateUserSettings(
                    userId,
                    UserSettings(
                        bankAccountIds
                    )
                ).await()
            // This runs only after the update call completes, so if the update throws, the cached
            // user keeps its old ids.
            val initialData = dataManager.initialData.await()
            val appUser = initialData.appUser
            if (appUser.id == userId) {
                appUser.bankAccountIds = bankAccountIds
            }
            // Makes Unit the lambda's last value, so execute returns Unit.
            Unit
        }

}
