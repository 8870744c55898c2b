/*
 * Awaits the raw organisation users and the initial data on the I/O dispatcher, then filters them
 * with OrgUser.createOrgUsersDictionary and returns the resulting values as a list.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.startup.OrgUser
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetOrgUsers @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute() = withContext(dispatcherProvider.ioDispatcher) {
        // A null user list ends the call with IllegalStateException through error().
        val organisationUsers = dataManager.getOrgUsers().await()
            ?: error("Failed loading org users")
        val appUser = dataManager.getInitialData().await().getAppUser()

        // The initial data is awaited again, here for the subscriber whose email goes to the
        // filter.
        val subscriber = dataManager.getInitialData().await().subscriber

        // A null dictionary also raises IllegalStateException.
        val filtered = OrgUser.createOrgUsersDictionary(organisationUsers, appUser.id, subscriber.email, true)
            ?: error("Could not filter users")

        // Only the dictionary's values are returned; its keys are dropped.
        filtered.values.toList()
    }
}
