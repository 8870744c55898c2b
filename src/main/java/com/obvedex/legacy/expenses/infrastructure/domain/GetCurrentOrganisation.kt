/*
 * Looks up the organisation whose id matches the data manager's current organisation id, searching
 * the list from GetOrganisations on the I/O dispatcher; executeRx offers the same lookup as an
 * RxJava Single.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.model.Organisation
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import io.reactivex.Single
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.asSingle
import kotlinx.coroutines.withContext

class GetCurrentOrganisation @Inject constructor(
    private val getOrganisations: GetOrganisations,
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun execute(): Organisation? = withContext(dispatcherProvider.ioDispatcher) {
        // With no current id set, returns null without calling GetOrganisations.
        val currentOrgId = dataManager.currentOrgId ?: return@withContext null
        // Returns the first organisation whose id equals the current id, or null when none does.
        getOrganisations.execute(null).find { it.id == currentOrgId }
    }

    fun executeRx(context: CoroutineContext): Single<Organisation> = GlobalScope
        .async {
            // A null result becomes an IllegalStateException, so the Single fails instead of
            // emitting null, which an RxJava 2 Single cannot carry.
            execute() ?: throw IllegalStateException("No organisation")
        }
        .asSingle(context)
}
