/*
 * Builds the Koin modules that wire the app's dependency graph. dataModule and presentationModule
 * are functions because they capture runtime objects: an already configured OkHttpClient and the
 * Application, whose content resolver, cache directory and shared preferences feed the platform
 * bindings. domainModule needs no such input, so it is a plain value. Koin resolves each
 * definition on first request, so the order of declarations inside a module does not matter, but
 * every type a definition asks for must be declared in some loaded module.
 */
package com.obvedex.expenses

import android.app.Application
import android.content.Context
import com.obvedex.expenses.clearcache.ClearCacheRepository
import com.obvedex.expenses.data.repositories.InitialDataRepository
import com.obvedex.expenses.data.sources.ExpensesApiAdapter
import com.obvedex.expenses.data.sources.FileDataSource
import com.obvedex.expenses.data.sources.cache.CacheProvider
import com.obvedex.expenses.domain.repositories.AppFeaturesRepository
import com.obvedex.expenses.domain.repositories.AuthenticationRepository
import com.obvedex.expenses.domain.repositories.BillableRepository
import com.obvedex.expenses.domain.repositories.CacheRepository
import com.obvedex.expenses.domain.repositories.ClaimsRepository
import com.obvedex.expenses.domain.repositories.ExpenseAccountsRepository
import com.obvedex.expenses.domain.repositories.FileRepository
import com.obvedex.expenses.domain.repositories.OrgRepository
import com.obvedex.expenses.domain.repositories.OrgSettingsRepository
import com.obvedex.expenses.domain.repositories.TaxRatesRepository
import com.obvedex.expenses.domain.repositories.TrackingCategoriesRepository
import com.obvedex.expenses.domain.repositories.UserRepository
import com.obvedex.expenses.domain.sources.AuthenticationDataSource
import com.obvedex.expenses.domain.sources.PlatformCacheDataSource
import com.obvedex.expenses.domain.sources.PlatformFileManager
import com.obvedex.expenses.presentation.analytics.AnalyticsTracker
import com.obvedex.expenses.presentation.analytics.FirebaseAnalyticsSource
import com.obvedex.expenses.presentation.analytics.IntercomAnalyticsSource
import com.obvedex.expenses.presentation.datasources.PlatformCacheDataSourceImpl
import com.obvedex.expenses.presentation.datasources.PlatformFileManagerImpl
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Name of the private shared preferences file behind PlatformCacheDataSource; renaming it makes
 * the app open a new, empty file, so values already stored under the old name are no longer read.
 */
private const val APP_PREFERENCES_FILE = "expenses_params.pref"

/**
 * The client is built by the caller and handed in, so Koin never constructs one itself; the
 * application is captured by the lambdas below and read when each binding is first resolved.
 */
fun dataModule(okHttpClient: OkHttpClient, application: Application): Module = module {
    single<CacheProvider>(definition = CacheProviderDefinition)
    // Returns the captured instance, so every request for OkHttpClient in the graph yields the
    // same object passed to dataModule.
    single<OkHttpClient> { okHttpClient }
    // A factory, so each consumer gets its own adapter instance, while all of them share the
    // singleton client.
    factory<ExpensesApiAdapter>(definition = ExpensesApiAdapterDefinition)
    // A single, because its one cache serves every repository interface bound to it below.
    single<InitialDataRepository>(definition = InitialDataRepositoryDefinition)
    single<ExpenseAccountsRepository>(definition = ExpenseAccountsRepositoryDefinition)
    single<TaxRatesRepository>(definition = TaxRatesRepositoryDefinition)
    single<TrackingCategoriesRepository>(definition = TrackingCategoriesRepositoryDefinition)
    single<UserRepository>(definition = UserRepositoryDefinition)
    single<AppFeaturesRepository>(definition = AppFeaturesRepositoryDefinition)
    single<OrgSettingsRepository>(definition = OrgSettingsRepositoryDefinition)
    single<FileRepository>(definition = FileRepositoryDefinition)
    single<AuthenticationRepository>(definition = AuthenticationRepositoryDefinition)
    single<ClearCacheRepository>(definition = ClearCacheRepositoryDefinition)
    single<ClaimsRepository>(definition = ClaimsRepositoryDefinition)
    single<AuthenticationDataSource>(definition = AuthenticationDataSourceDefinition)
    // File work runs on Dispatchers.IO, keeping blocking content resolver and disk access off the
    // main thread.
    single<PlatformFileManager> { PlatformFileManagerImpl(
        contentResolver = application.contentResolver,
        ioDispatcher = Dispatchers.IO,
        cacheDir = application.cacheDir
    ) }
    // MODE_PRIVATE keeps the preferences file readable only by this app.
    single<PlatformCacheDataSource> { PlatformCacheDataSourceImpl(
        sharedPreferences = application.getSharedPreferences(APP_PREFERENCES_FILE, Context.MODE_PRIVATE)
    ) }
    single<OrgRepository>(definition = OrgRepositoryDefinition)
    single<BillableRepository>(definition = BillableRepositoryDefinition)
    single<CacheRepository>(definition = CacheRepositoryDefinition)
    // Uses the same application.cacheDir as PlatformFileManagerImpl, so both write under one cache
    // directory.
    single<FileDataSource> { FileDataSource(application.cacheDir) }
}

/**
 * The analytics sources and the view models. The view models take their use cases from
 * domainModule, so this module only works when loaded together with domainModule and dataModule.
 */
fun presentationModule(application: Application): Module = module {
    // analytics
    single<IntercomAnalyticsSource>(definition = IntercomAnalyticsSourceDefinition)
    // Built with the application context captured when presentationModule was called.
    single<FirebaseAnalyticsSource> { FirebaseAnalyticsSource(application) }
    // A factory, so each injection site receives a new tracker rather than a shared one.
    factory<AnalyticsTracker>(definition = AnalyticsTrackerFactory)

    // view models
    // The two detail view models and the edit one take the claim id as their definition parameter.
    viewModel(definition = ExpenseClaimDetailsViewModelFactory)
    // Koin's viewModel DSL creates these through the Android ViewModel machinery, so each instance
    // lives as long as its ViewModelStoreOwner and survives configuration changes.
    viewModel(definition = MileageClaimDetailsViewModelFactory)
    viewModel(definition = StatusHistoryViewModelFactory)
    viewModel(definition = AccountPickerViewModelFactory)
    viewModel(definition = DocumentViewModelFactory)
    viewModel(definition = TrackingCategoryPickerViewModelFactory)
    viewModel(definition = AnalysingClaimViewModelDefinition)
    viewModel(definition = MileageClaimEditDetailsViewModelFactory)
    viewModel(definition = ShareIntoExpensesViewModelFactory)
    viewModel(definition = BillablePickerViewModelFactory)
}

/**
 * The use cases, each a singleton over the repositories from dataModule; DomainModule lists them.
 */
val domainModule: Module = module(moduleDeclaration = DomainModule)
