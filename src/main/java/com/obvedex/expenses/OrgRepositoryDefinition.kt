/*
 * Creates OrgRepositoryImpl for Koin from three scope lookups: the PlatformCacheDataSource, the
 * ExpensesApiAdapter and the CacheProvider.
 */
package com.obvedex.expenses

import com.obvedex.expenses.data.repositories.OrgRepositoryImpl
import com.obvedex.expenses.data.sources.ExpensesApiAdapter
import com.obvedex.expenses.data.sources.cache.CacheProvider
import com.obvedex.expenses.domain.repositories.OrgRepository
import com.obvedex.expenses.domain.sources.PlatformCacheDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrgRepositoryDefinition : Function2<Scope, DefinitionParameters, OrgRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrgRepository {
        val platformDataSource = scope.get<PlatformCacheDataSource>()
        val expensesApiAdapter = scope.get<ExpensesApiAdapter>()
        val cacheProvider = scope.get<CacheProvider>()
        // Unlike InitialDataRepositoryDefinition, the whole CacheProvider is passed in rather than
        // a single typed cache instance; each of the three lookups needs its own binding in the
        // scope.
        return OrgRepositoryImpl(platformDataSource, expensesApiAdapter, cacheProvider)
    }
}
