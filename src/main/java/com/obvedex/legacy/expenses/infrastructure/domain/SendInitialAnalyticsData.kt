/*
 * Sends session details to the analytics tracker from the app user, organisation settings, current
 * org id and identity user data. The user and settings are fetched first on the IO dispatcher. The
 * tracker is then updated only when both the org id and the identity user data are non-null;
 * otherwise nothing is sent.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.identity.IdentityIntegration
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SendInitialAnalyticsData @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val dataManager: DataManager,
    private val getAppUser: GetAppUser,
    private val getOrgSettings: GetOrgSettings,
    private val analyticsTracker: LegacyAnalyticsTracker
) {

    suspend fun execute(): Unit = withContext(dispatcherProvider.ioDispatcher) {
        // Both lookups run before the null checks, so they happen even when no session update
        // follows.
        val appUser = getAppUser.execute()
        val expenseSettings = getOrgSettings.execute()
        dataManager.currentOrgId?.let { orgId ->
            IdentityIntegration.repository.getUserData()?.let { userData ->
                analyticsTracker.updateSessionInfo(
                    userId = userData.userId,
                    orgId = orgId,
                    email = appUser.email,
                    name = appUser.displayName,
                    organisationClass = expenseSettings.productClass,
                    organisationRegion = expenseSettings.region,
                    expenseRole = appUser.expenseRole
                )
            }
        }
    }
}
