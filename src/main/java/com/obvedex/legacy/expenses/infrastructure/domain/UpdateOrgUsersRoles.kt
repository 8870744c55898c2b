/*
 * Saves role changes for a batch of organisation users in one call. Only users whose expenses role
 * was modified are sent, and the work runs on the I/O dispatcher.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.startup.OrgUser
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class UpdateOrgUsersRoles @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun execute(users: List<OrgUser>) {
        withContext(dispatcherProvider.ioDispatcher) {
            val usersWithModifiedRoles = users.filter { orgUser ->
                orgUser.hasModifiedExpensesRole()
            }
            // When no user was modified, no request is made. For example, three users with one
            // changed role send a one-element list.
            if (usersWithModifiedRoles.isNotEmpty()) {
                dataManager.updateMultipleUserRoles(usersWithModifiedRoles).await()
            }
        }
    }
}
