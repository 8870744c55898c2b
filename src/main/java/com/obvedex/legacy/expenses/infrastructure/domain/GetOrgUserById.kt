/*
 * Finds one organisation user by id by searching the list built by GetOrgUsers, on the I/O
 * dispatcher.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.model.startup.OrgUser
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetOrgUserById @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val getOrgUsers: GetOrgUsers
) {

    suspend fun execute(userId: String): OrgUser = withContext(dispatcherProvider.ioDispatcher) {
        // The first user whose mId equals userId is returned; no match, including an empty list,
        // throws IllegalArgumentException instead of returning null.
        getOrgUsers.execute().firstOrNull { user -> user.mId == userId }
            ?: throw IllegalArgumentException("User with $userId was not found")
    }
}
