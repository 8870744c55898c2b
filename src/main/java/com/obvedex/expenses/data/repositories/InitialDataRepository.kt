/*
 * Serves several domain repository interfaces from one cached initial-data payload. Each getter
 * calls retrieveInitialData, which returns the cached entity, or fetches it from the remote source
 * and stores it when the cache is empty. The getter then maps its slice of that entity to domain
 * models. Absent collections become an empty list or null. clearCache empties the cache, so the
 * next getter call fetches again.
 */
package com.obvedex.expenses.data.repositories

import com.obvedex.expenses.clearcache.ClearCacheRepository
import com.obvedex.expenses.data.enities.InitialDataEntity
import com.obvedex.expenses.data.mappers.mapStringToDistanceUnit
import com.obvedex.expenses.data.mappers.mapToDomain
import com.obvedex.expenses.data.sources.ExpensesApiAdapter
import com.obvedex.expenses.data.sources.cache.CacheInstance
import com.obvedex.expenses.domain.models.AppFeatures
import com.obvedex.expenses.domain.models.AppUser
import com.obvedex.expenses.domain.models.ClaimAccount
import com.obvedex.expenses.domain.models.DistanceUnit
import com.obvedex.expenses.domain.models.LockDates
import com.obvedex.expenses.domain.models.OrgSubscriber
import com.obvedex.expenses.domain.models.TaxRate
import com.obvedex.expenses.domain.models.TrackingCategory
import com.obvedex.expenses.domain.repositories.AppFeaturesRepository
import com.obvedex.expenses.domain.repositories.CacheRepository
import com.obvedex.expenses.domain.repositories.ExpenseAccountsRepository
import com.obvedex.expenses.domain.repositories.OrgSettingsRepository
import com.obvedex.expenses.domain.repositories.TaxRatesRepository
import com.obvedex.expenses.domain.repositories.TrackingCategoriesRepository
import com.obvedex.expenses.domain.repositories.UserRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class InitialDataRepository(
    private val remoteDataSource: ExpensesApiAdapter,
    private val localDataSource: CacheInstance<InitialDataEntity>,
) : ExpenseAccountsRepository,
    TaxRatesRepository,
    TrackingCategoriesRepository,
    UserRepository,
    AppFeaturesRepository,
    OrgSettingsRepository,
    CacheRepository,
    ClearCacheRepository {
    /**
     * Makes concurrent first callers wait, so one fetch fills the cache and the rest read it; the
     * lock is held across the network call.
     */
    private val callMutex = Mutex()

    /**
     * Returns the first category whose id matches; null when categories are absent or none match.
     */
    override suspend fun getExpenseAccount(id: String): ClaimAccount? = retrieveInitialData().expenseCategories?.firstOrNull { it.id == id }?.let {
        it.mapToDomain()
    }

    /**
     * Keeps only categories flagged for expense claims, in source order.
     */
    override suspend fun listExpenseAccountsForExpenseClaims(): List<ClaimAccount> = retrieveInitialData().expenseCategories?.filter { it.showInExpenseClaims }?.map { it.mapToDomain() } ?: emptyList()

    override suspend fun listExpenseAccountsForDistanceClaims(): List<ClaimAccount> = retrieveInitialData().expenseCategories?.filter { it.showInDistanceClaims }?.map { it.mapToDomain() } ?: emptyList()

    // Tax rates are looked up by their type.
    override suspend fun getTaxRate(id: String): TaxRate? = retrieveInitialData().taxRates?.firstOrNull { it.type == id }?.let { it.mapToDomain() }

    /**
     * Null tax rates give an empty list rather than an error.
     */
    override suspend fun listTaxRates(): List<TaxRate> = retrieveInitialData().taxRates?.map { it.mapToDomain() } ?: emptyList()

    /**
     * Unlike the list getters, a missing value here throws IllegalStateException instead of
     * returning a default.
     */
    override suspend fun getLockDates(): LockDates = retrieveInitialData().lockDates?.let { it.mapToDomain() } ?: error("Lock dates are not available")

    /**
     * orgSettings is read without a null check, so the stored unit string is mapped directly.
     */
    override suspend fun getDistanceClaimUnit(): DistanceUnit = mapStringToDistanceUnit(retrieveInitialData().orgSettings.defaultDistanceClaimsUnit)

    override suspend fun getDefaultCurrency(): String? = retrieveInitialData().orgSettings.baseCurrencyCode

    override suspend fun getSubscriberDetails(): OrgSubscriber = retrieveInitialData().organisationSubscriber.mapToDomain()

    override suspend fun getTrackingCategories(): List<TrackingCategory> = retrieveInitialData().trackingCategories?.map { it.mapToDomain() } ?: emptyList()

    override suspend fun getAppUser(): AppUser = retrieveInitialData().viewer.mapToDomain()

    override suspend fun getAppFeatures(): AppFeatures = retrieveInitialData().appFeatures.mapToDomain()

    /**
     * Runs without taking callMutex and is not a suspend function.
     */
    override fun clearCache() = localDataSource.clear()

    // Serves the cached data, fetching and caching it under the lock when absent.
    private suspend fun retrieveInitialData() = callMutex.withLock {
        // If the remote call throws, nothing is stored and the exception reaches the caller;
        // withLock still releases the mutex.
        localDataSource.retrieve() ?: remoteDataSource.getInitialData().also { localDataSource.store(it) }
    }
}
