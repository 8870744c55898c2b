/*
 * Logs the user out on the IO dispatcher in this order: it unregisters from push notifications,
 * deletes the Firebase instance id, clears the cache, resets the data manager and then clears the
 * identity user. A failure in either of the first two steps is only logged. An exception from the
 * cache, data manager or identity step stops any steps that come after it.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.google.firebase.iid.FirebaseInstanceId
import com.obvedex.expenses.clearcache.ClearCacheRepository
import com.obvedex.identity.IdentityIntegration
import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import org.koin.core.component.KoinComponent
import timber.log.Timber

class LogOut @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) : KoinComponent {

    /**
     * Looked up lazily from Koin's root scope on first use, not injected through the constructor
     * like the other dependencies.
     */
    private val clearCacheRepository: ClearCacheRepository by lazy {
        getKoin().scopeRegistry.rootScope.get()
    }

    suspend fun execute() {
        return withContext(dispatcherProvider.ioDispatcher) {
            try {
                dataManager.unregisterFromPushNotifications().await()
            } catch (e: Exception) {
                // failure is only logged, logout continues
                Timber.e(e)
            }

            try {
                FirebaseInstanceId.getInstance().deleteInstanceId()
            } catch (e: Exception) {
                Timber.e(e)
            }

            clearCacheRepository.clearCache()

            dataManager.onLogout()
            IdentityIntegration.repository.clearUser()
        }
    }
}
