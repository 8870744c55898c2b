/*
 * Builds the InitialDataRepository that the cache, clear cache, expense accounts, org settings,
 * tax rates and tracking categories definitions reuse. It resolves the API adapter and a
 * CacheProvider from the scope, asks the provider for a cache typed to InitialDataEntity, and
 * passes both to the repository.
 */
package com.obvedex.expenses

import com.obvedex.expenses.data.enities.InitialDataEntity
import com.obvedex.expenses.data.repositories.InitialDataRepository
import com.obvedex.expenses.data.sources.ExpensesApiAdapter
import com.obvedex.expenses.data.sources.cache.CacheProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InitialDataRepositoryDefinition : Function2<Scope, DefinitionParameters, InitialDataRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InitialDataRepository {
        val expensesApiAdapter = scope.get<ExpensesApiAdapter>()
        val cacheProvider = scope.get<CacheProvider>()
        // Only this typed cache instance reaches the repository, not the provider itself.
        val cacheInstance = cacheProvider.provideCacheInstance<InitialDataEntity>()
        return InitialDataRepository(expensesApiAdapter, cacheInstance)
    }
}
