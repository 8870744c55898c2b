/*
 * Supplies the user's organisations through a read-through cache: a cached list is returned as it
 * is; otherwise the API is called, each result is reduced to its id and name, and the list is
 * stored and returned. The current organisation id is read separately from the platform cache data
 * source.
 */
package com.obvedex.expenses.data.repositories

import com.obvedex.expenses.data.sources.ExpensesApiAdapter
import com.obvedex.expenses.data.sources.cache.CacheProvider
import com.obvedex.expenses.domain.models.UserOrganisation
import com.obvedex.expenses.domain.repositories.OrgRepository
import com.obvedex.expenses.domain.sources.PlatformCacheDataSource

class OrgRepositoryImpl(
    private val platformCacheDataSource: PlatformCacheDataSource,
    private val expensesApiAdapter: ExpensesApiAdapter,
    private val cacheProvider: CacheProvider
) : OrgRepository {

    override fun getCurrentOrgId(): String? = platformCacheDataSource.getCurrentOrgId()

    override suspend fun getOrganisations(): List<UserOrganisation> {

        val orgCache = cacheProvider.provideCacheInstance<List<UserOrganisation>>()

        val organisations = orgCache.retrieve()

        // An empty cached list counts as a hit; only null triggers a network fetch.
        if (organisations != null) return organisations

        val organisationsResult = expensesApiAdapter.getUserOrganisations()

        val cacheableUserOrganisations = organisationsResult.results
            .map { UserOrganisation(it.id, it.name) }

        // The list is stored before it is returned so the next call is served from the cache; if
        // the API call throws, nothing is stored.
        orgCache.store(cacheableUserOrganisations)

        return cacheableUserOrganisations

    }

}
