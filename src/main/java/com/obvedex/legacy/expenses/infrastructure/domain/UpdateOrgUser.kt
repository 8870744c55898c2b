/*
 * Sends one organisation user's role change to the data manager on the I/O dispatcher. It returns
 * the user object that the data manager hands back, not the one that was passed in.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.startup.OrgUser
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class UpdateOrgUser @Inject constructor(private val dataManager: DataManager,
                                        private val dispatcherProvider: DispatcherProvider) {

    suspend fun execute(orgUser: OrgUser): OrgUser {
        return withContext(dispatcherProvider.ioDispatcher) { dataManager.updateUserRole(orgUser).await() }
    }
}
