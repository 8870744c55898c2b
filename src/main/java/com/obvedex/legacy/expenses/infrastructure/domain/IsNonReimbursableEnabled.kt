/*
 * Reports whether non-reimbursable expenses are enabled by reading that flag from the features
 * that GetAppFeatures returns.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.utils.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class IsNonReimbursableEnabled @Inject constructor(
    private val getAppFeatures: GetAppFeatures,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute(): Boolean {
        // The feature lookup runs on the IO dispatcher rather than in the caller's context.
        return withContext(dispatcherProvider.ioDispatcher) {
            return@withContext getAppFeatures.execute().isNonReimbursableExpensesEnabled
        }
    }
}
