package com.obvedex.expenses

import android.app.Application
import android.content.Context
import com.obvedex.expenses.clearcache.ClearCacheRepository
import com.obvedex.expenses.data.repositories.InitialDataRepository
import com.obvedex.expenses.data.sources.ExpensesApiAdapter
import com.obvedex.expenses.data.sources.FileDataSource
import com.obvedex.expenses.data.sources.VersionHeader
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
import com.obvedex.expenses.domain.usecases.*
import com.obvedex.expenses.presentation.analytics.AnalyticsTracker
import com.obvedex.expenses.presentation.analytics.FirebaseAnalyticsSource
import com.obvedex.expenses.presentation.analytics.IntercomAnalyticsSource
import com.obvedex.expenses.presentation.datasources.PlatformCacheDataSourceImpl
import com.obvedex.expenses.presentation.datasources.PlatformFileManagerImpl
import com.obvedex.expenses.presentation.features.document.DocumentViewModel
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsViewModel
import com.obvedex.expenses.presentation.features.expenses.view.analysingClaim.AnalysingClaimViewModel
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditDetailsViewModel
import com.obvedex.expenses.presentation.features.mileage.view.MileageClaimDetailsViewModel
import com.obvedex.expenses.presentation.features.shareintoexpenses.ShareIntoExpensesViewModel
import com.obvedex.expenses.presentation.features.status.StatusHistoryViewModel
import com.obvedex.expenses.presentation.pickers.accountpicker.AccountPickerViewModel
import com.obvedex.expenses.presentation.pickers.billablePicker.BillablePickerViewModel
import com.obvedex.expenses.presentation.pickers.trackingCategoryPicker.TrackingCategoryPickerViewModel
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Renaming this file points the app at a different SharedPreferences store, so values saved under
 * the old name are no longer read.
 */
private const val APP_PREFERENCES_FILE = "expenses_params.pref"

/**
 * Definitions resolve lazily on first get(), so registration order here does not matter, but every
 * type a constructor asks for must be bound in some loaded module or resolution fails at runtime.
 */
fun dataModule(okHttpClient: OkHttpClient, application: Application): Module = module {
    single<CacheProvider> { CacheProvider() }
    // Binds the caller's client as a singleton so every get() for OkHttpClient shares its
    // connection pool and configuration.
    single<OkHttpClient> { okHttpClient }
    // A factory, so each consumer gets its own adapter instance, while all of them share the
    // singleton client and the same version header.
    factory<ExpensesApiAdapter> { ExpensesApiAdapter(
        okHttpClient = get(),
        baseUrl = BuildConfig.API_BASE_URL,
        versionHeader = VersionHeader(
            versionName = BuildConfig.VERSION_NAME,
            versionNumber = BuildConfig.VERSION_CODE.toInt(),
            platform = "android"
        )
    ) }
    // Positional get() calls are resolved by each parameter's type, so adding or reordering
    // constructor parameters needs no change here as long as each type is bound.
    single<InitialDataRepository> { InitialDataRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
    single<ExpenseAccountsRepository> { ExpenseAccountsRepository(get(), get()) }
    single<TaxRatesRepository> { TaxRatesRepository(get(), get(), get()) }
    single<TrackingCategoriesRepository> { TrackingCategoriesRepository(get(), get()) }
    single<UserRepository> { UserRepository(get(), get()) }
    single<AppFeaturesRepository> { AppFeaturesRepository(get(), get()) }
    single<OrgSettingsRepository> { OrgSettingsRepository(get(), get()) }
    single<FileRepository> { FileRepository(get()) }
    single<AuthenticationRepository> { AuthenticationRepository(get(), get()) }
    single<ClearCacheRepository> { ClearCacheRepository(get(), get()) }
    single<ClaimsRepository> { ClaimsRepository(get(), get(), get()) }
    single<AuthenticationDataSource> { AuthenticationDataSource(get()) }
    // Content resolver and cache-directory access block, so the manager is handed the IO
    // dispatcher rather than choosing its own.
    single<PlatformFileManager> { PlatformFileManagerImpl(
        contentResolver = application.contentResolver,
        dispatcher = Dispatchers.IO,
        cacheDirectory = application.cacheDir
    ) }
    // MODE_PRIVATE keeps the preferences file readable only by this app.
    single<PlatformCacheDataSource> { PlatformCacheDataSourceImpl(
        sharedPreferences = application.getSharedPreferences(APP_PREFERENCES_FILE, Context.MODE_PRIVATE)
    ) }
    single<OrgRepository> { OrgRepository(get(), get()) }
    single<BillableRepository> { BillableRepository(get(), get()) }
    single<CacheRepository> { CacheRepository(get(), get()) }
    // Shares the app cache directory with PlatformFileManager, and the system may clear that
    // directory, so nothing stored there can be relied on to persist.
    single<FileDataSource> { FileDataSource(application.cacheDir) }
}

/**
 * IntercomAnalyticsSource pulls use cases bound in domainModule, so this module only works when
 * loaded together with domainModule and dataModule.
 */
fun presentationModule(application: Application): Module = module {
    // analytics
    single<IntercomAnalyticsSource> { IntercomAnalyticsSource(
        platformCacheDataSource = get(),
        getOrgSettingsUseCase = get(),
        getDefaultExpenseAccountUseCase = get(),
        getAllTrackingCategoriesUseCase = get(),
    ) }
    // A single, so one instance created with the application context lives for the whole process.
    single<FirebaseAnalyticsSource> { FirebaseAnalyticsSource(application) }
    // Each injection gets a new tracker, but both sources behind it are singletons, so trackers
    // share their state.
    factory<AnalyticsTracker> { AnalyticsTracker(
        firebaseAnalyticsSource = get(),
        intercomAnalyticsSource = get(),
    ) }

    // view models
    viewModel { ExpenseClaimDetailsViewModel(get()) }
    // Koin's viewModel definitions tie each instance to its owner's ViewModelStore, so it survives
    // configuration changes and is cleared with that owner.
    viewModel { MileageClaimDetailsViewModel(get()) }
    viewModel { StatusHistoryViewModel(get()) }
    viewModel { AccountPickerViewModel(get()) }
    viewModel { DocumentViewModel(get()) }
    viewModel { TrackingCategoryPickerViewModel(get()) }
    viewModel { AnalysingClaimViewModel(get()) }
    viewModel { MileageClaimEditDetailsViewModel(get()) }
    viewModel { ShareIntoExpensesViewModel(get()) }
    viewModel { BillablePickerViewModel(get()) }
}

/**
 * Use cases are factories, so each injection builds a fresh one, while the repositories they wrap
 * are singletons from dataModule.
 */
val domainModule: Module = module {
    factory<LoadProfileUseCase> { LoadProfileUseCase(get(), get()) }
    // Named arguments keep this from depending on parameter order; each sub-use-case is a fresh
    // factory instance.
    factory<GetRequiredDataUseCase> { GetRequiredDataUseCase(
        getOrgSettingsUseCase = get(),
        getDefaultExpenseAccountUseCase = get(),
        getAppFeaturesUseCase = get(),
        getAllExpenseAccountsUseCase = get(),
        getAllTaxRatesUseCase = get(),
        getAllTrackingCategoriesUseCase = get(),
        getAllBillablesUseCase = get(),
    ) }
    factory<GetOrgSettingsUseCase> { GetOrgSettingsUseCase(get()) }
    factory<GetAllTrackingCategoriesUseCase> { GetAllTrackingCategoriesUseCase(get()) }
    factory<GetTrackingCategoryUseCase> { GetTrackingCategoryUseCase(get()) }
    factory<GetAllAppFeaturesUseCase> { GetAllAppFeaturesUseCase(get()) }
    factory<ObserveAppFeaturesUseCase> { ObserveAppFeaturesUseCase(get()) }
    factory<GetDefaultExpenseAccountUseCase> { GetDefaultExpenseAccountUseCase(get()) }
    factory<ObserveDefaultExpenseAccountUseCase> { ObserveDefaultExpenseAccountUseCase(get()) }
    factory<RefreshDefaultExpenseAccountUseCase> { RefreshDefaultExpenseAccountUseCase(get()) }
    factory<GetExpenseAccountUseCase> { GetExpenseAccountUseCase(get()) }
    factory<GetAllExpenseAccountsUseCase> { GetAllExpenseAccountsUseCase(get()) }
    factory<DeleteCacheDataUseCase> { DeleteCacheDataUseCase(get()) }
    factory<GetTaxRateUseCase> { GetTaxRateUseCase(get()) }
    factory<GetAllTaxRatesUseCase> { GetAllTaxRatesUseCase(get()) }
    factory<GetMileageRatesUseCase> { GetMileageRatesUseCase(get()) }
    factory<ObserveCurrentUserUseCase> { ObserveCurrentUserUseCase(get()) }
    factory<PlatformGetCurrentUserUseCase> { PlatformGetCurrentUserUseCase(get()) }
    factory<PlatformIsLoggedInUseCase> { PlatformIsLoggedInUseCase(get()) }
    factory<LoadExpenseClaimUseCase> { LoadExpenseClaimUseCase(get()) }
    factory<LoadClaimsUseCase> { LoadClaimsUseCase(get()) }
    factory<LoadMileageClaimUseCase> { LoadMileageClaimUseCase(get()) }
    factory<LoadMileageClaimDetailsUseCase> { LoadMileageClaimDetailsUseCase(get()) }
    factory<SubmitClaimUseCase> { SubmitClaimUseCase(get()) }
    factory<LoadExpenseClaimDetailsUseCase> { LoadExpenseClaimDetailsUseCase(get()) }
    factory<SaveExpenseClaimUseCase> { SaveExpenseClaimUseCase(get()) }
    factory<SaveMileageClaimUseCase> { SaveMileageClaimUseCase(get()) }
    factory<ClearSavedExpenseClaimUseCase> { ClearSavedExpenseClaimUseCase(get()) }
    factory<GetAllBillablesUseCase> { GetAllBillablesUseCase(get()) }
    factory<GetBillableUseCase> { GetBillableUseCase(get())}
    factory<ObserveFileShareUseCase> { ObserveFileShareUseCase(get()) }
    factory<StoreFileShareUseCase> { StoreFileShareUseCase(get()) }
    factory<ProcessFileShareUseCase> { ProcessFileShareUseCase(get()) }
    factory<RefreshOrgSettingsUseCase> { RefreshOrgSettingsUseCase(get()) }
    factory<RefreshAppFeaturesUseCase> { RefreshAppFeaturesUseCase(get()) }
    factory<RefreshExpenseAppUseCase> { RefreshExpenseAppUseCase(get()) }
    factory<RefreshClaimsListUseCase> { RefreshClaimsListUseCase(get()) }
    factory<RefreshMileageClaimListUseCase> { RefreshMileageClaimListUseCase(get()) }
}
