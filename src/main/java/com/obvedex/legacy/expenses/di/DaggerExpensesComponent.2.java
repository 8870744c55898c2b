package com.obvedex.legacy.expenses.di;

import android.content.Context;
import android.content.SharedPreferences;
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker_Factory;
import com.obvedex.legacy.expenses.api.ExpenseApiFactory;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.data.LegacyFirebaseAnalyticsSource;
import com.obvedex.legacy.expenses.data.LegacyIntercomAnalyticsSource;
import com.obvedex.legacy.expenses.di.home.user.UserExpensesModule_ContributeTeamExpensesFragment;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeBankAccountPickerActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeBillablePickerActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeCaptureReceiptActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeContactPickerActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeCurrencyPickerActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeFolderExpensesActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeGroupExpensesActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeHomeActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeManageTeamActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeOrganisationPickerActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributePlacePickerActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeSetupAccountsActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeSetupExpensesActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeSplashActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeTripCalculatorActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeUserExpensesActivity;
import com.obvedex.legacy.expenses.di.setup.MileageSetupDialogModule_ContributeSetupMileageDialogFragment;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesViewModel;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesViewModel_Factory;
import com.obvedex.legacy.expenses.infrastructure.data.source.PlacesDataSource;
import com.obvedex.legacy.expenses.infrastructure.data.source.PlacesDataSource_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.CanExpenseBeOpenedInEditMode;
import com.obvedex.legacy.expenses.infrastructure.domain.CanExpenseBeOpenedInEditMode_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIfUserIsAppUser;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIfUserIsAppUser_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceClaimUnit;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceClaimUnit_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceUnitSetupInfo;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceUnitSetupInfo_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgSettings;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgSettings_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrganisations;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrganisations_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserExpenses;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserExpenses_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.NeedAnyDistanceSettingsToSetup;
import com.obvedex.legacy.expenses.infrastructure.domain.NeedAnyDistanceSettingsToSetup_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveAppUserDialogCloseChoice;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveAppUserDialogCloseChoice_Factory;
import com.obvedex.legacy.expenses.permission.PermissionsManager;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel_Factory;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogViewModel;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogViewModel_Factory;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Wires the expenses object graph. The fields hold providers rather than objects, so nothing is
 * built until get() is called. Providers wrapped in DoubleCheck create their object on the first
 * get() and return that same instance for the life of this component. The unwrapped ones build a
 * new object on every get().
 */
public final class DaggerExpensesComponent implements ExpensesComponent {
  /**
   * Each subcomponent factory provider below serves one contributed activity or fragment. A screen
   * can only be injected if its provider is assigned in initialize.
   */
  private Provider<ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent.Factory> setupExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent.Factory> manageTeamActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent.Factory> setupAccountsActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent.Factory> groupExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent.Factory> folderExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent.Factory> distanceCalculatorActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeBankAccountPickerActivity.BankAccountPickerActivitySubcomponent.Factory> bankAccountPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent.Factory> contactPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent.Factory> currencyPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent.Factory> captureReceiptActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeOrganisationPickerActivity.OrganisationPickerActivitySubcomponent.Factory> organisationPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributePlacePickerActivity.PlacePickerActivitySubcomponent.Factory> placePickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent.Factory> legacyBillablePickerActivitySubcomponentFactoryProvider;

  private Provider<MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent.Factory> mileageSetupDialogFragmentSubcomponentFactoryProvider;

  /**
   * The providers from here through provideDispatcherProvider are wrapped in DoubleCheck in
   * initialize. Every consumer therefore shares a single context, preferences, data manager,
   * interceptor, API factory, permissions manager, analytics source and dispatcher provider.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private Provider<Interceptor> provideRequestInterceptorProvider;

  private Provider<ExpenseApiFactory> provideApiFactoryProvider;

  private Provider<PermissionsManager> providePermissionsManagerProvider;

  private Provider<LegacyFirebaseAnalyticsSource> provideFirebaseAnalyticsSourceProvider;

  private Provider<LegacyIntercomAnalyticsSource> provideIntercomAnalyticsDataSourceProvider;

  private Provider<DispatcherProvider> provideDispatcherProvider;

  /**
   * The use-case and view-model providers from here on are not wrapped. Each injection gets its
   * own instance, built on top of the shared objects above.
   */
  private Provider<GetCurrentOrganisation> getCurrentOrganisationProvider;

  private Provider<GetUserPermissions> getUserPermissionsProvider;

  private Provider<GetOrgSettings> getOrgSettingsProvider;

  private Provider<GetDistanceUnitSetupInfo> getDistanceUnitSetupInfoProvider;

  private Provider<LegacyAnalyticsTracker> legacyAnalyticsTrackerProvider;

  private Provider<SetupExpensesViewModel> setupExpensesViewModelProvider;

  private Provider<SaveAppUserDialogCloseChoice> saveAppUserDialogCloseChoiceProvider;

  private Provider<MileageSetupDialogViewModel> mileageSetupDialogViewModelProvider;

  private Provider<GetUserExpenses> getUserExpensesProvider;

  private Provider<NeedAnyDistanceSettingsToSetup> needAnyDistanceSettingsToSetupProvider;

  private Provider<GetDistanceClaimUnit> getDistanceClaimUnitProvider;

  private Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider;

  private Provider<CheckIfUserIsAppUser> checkIfUserIsAppUserProvider;

  private Provider<UserExpensesViewModel> userExpensesViewModelProvider;

  private Provider<PlacesDataSource> placesDataSourceProvider;

  private Provider<GetOrganisations> getOrganisationsProvider;

  /**
   * Must run before any provider field is read, since every field starts out null. Order matters:
   * each create() call captures the provider object it is handed at that moment. A dependency must
   * therefore be assigned on an earlier line than any create() that takes it. Passing a field that
   * is still null would only fail on the first get(), not here.
   */
  private void initialize(final ExpensesModule expensesModuleParam) {
    // Each anonymous provider returns a new factory on every get(). No factory is built while
    // initialize runs, so startup cost does not grow with the number of screens.
    this.homeActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }
    };
    this.setupExpensesActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent.Factory get() {
        return new SetupExpensesActivitySubcomponentFactory();
      }
    };
    this.manageTeamActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent.Factory get() {
        return new ManageTeamActivitySubcomponentFactory();
      }
    };
    this.setupAccountsActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent.Factory get() {
        return new SetupAccountsActivitySubcomponentFactory();
      }
    };
    this.userExpensesActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent.Factory get() {
        return new UserExpensesActivitySubcomponentFactory();
      }
    };
    this.groupExpensesActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent.Factory get() {
        return new GroupExpensesActivitySubcomponentFactory();
      }
    };
    this.folderExpensesActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent.Factory get() {
        return new FolderExpensesActivitySubcomponentFactory();
      }
    };
    this.distanceCalculatorActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent.Factory get() {
        return new DistanceCalculatorActivitySubcomponentFactory();
      }
    };
    this.bankAccountPickerActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeBankAccountPickerActivity.BankAccountPickerActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeBankAccountPickerActivity.BankAccountPickerActivitySubcomponent.Factory get() {
        return new BankAccountPickerActivitySubcomponentFactory();
      }
    };
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.contactPickerActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent.Factory get() {
        return new ContactPickerActivitySubcomponentFactory();
      }
    };
    this.currencyPickerActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent.Factory get() {
        return new CurrencyPickerActivitySubcomponentFactory();
      }
    };
    this.captureReceiptActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent.Factory get() {
        return new CaptureReceiptActivitySubcomponentFactory();
      }
    };
    this.organisationPickerActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeOrganisationPickerActivity.OrganisationPickerActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeOrganisationPickerActivity.OrganisationPickerActivitySubcomponent.Factory get() {
        return new OrganisationPickerActivitySubcomponentFactory();
      }
    };
    this.placePickerActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributePlacePickerActivity.PlacePickerActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributePlacePickerActivity.PlacePickerActivitySubcomponent.Factory get() {
        return new PlacePickerActivitySubcomponentFactory();
      }
    };
    this.legacyBillablePickerActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent.Factory get() {
        return new LegacyBillablePickerActivitySubcomponentFactory();
      }
    };
    this.mileageSetupDialogFragmentSubcomponentFactoryProvider = new Provider<MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent.Factory>() {
      @Override
      public MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent.Factory get() {
        return new MileageSetupDialogFragmentSubcomponentFactory();
      }
    };
    this.userExpensesFragmentSubcomponentFactoryProvider = new Provider<UserExpensesModule_ContributeTeamExpensesFragment.UserExpensesFragmentSubcomponent.Factory>() {
      @Override
      public UserExpensesModule_ContributeTeamExpensesFragment.UserExpensesFragmentSubcomponent.Factory get() {
        return new UserExpensesFragmentSubcomponentFactory();
      }
    };
    // The application context is assigned first because preferences, data manager, interceptor,
    // API factory and places source all take its provider.
    this.provideApplicationContextProvider = DoubleCheck.provider(ExpensesModule_ProvideApplicationContextFactory.create(expensesModuleParam));
    // DoubleCheck memoises the first result and is thread-safe. As a result, every reader and
    // writer of preferences in this graph uses the same SharedPreferences instance.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(ExpensesModule_ProvideSharedPreferencesFactory.create(expensesModuleParam, provideApplicationContextProvider));
    // The data manager is assigned before the interceptor and before every use case, because they
    // all capture this provider.
    this.provideDataManagerProvider = DoubleCheck.provider(ExpensesModule_ProvideDataManagerFactory.create(expensesModuleParam, provideApplicationContextProvider));
    // The interceptor captures both the data manager and context providers, so both must already
    // be assigned above this line.
    this.provideRequestInterceptorProvider = DoubleCheck.provider(ExpensesModule_ProvideRequestInterceptorFactory.create(expensesModuleParam, provideDataManagerProvider, provideApplicationContextProvider));
    // The API factory holds the single scoped interceptor. Every API it builds therefore goes
    // through the same interceptor instance.
    this.provideApiFactoryProvider = DoubleCheck.provider(ExpensesModule_ProvideApiFactoryFactory.create(expensesModuleParam, provideApplicationContextProvider, provideRequestInterceptorProvider));
    // The permissions manager, both analytics sources and the dispatcher provider depend only on
    // the module. Their order among themselves is free, but they must all stay above the use cases
    // and tracker that capture them.
    this.providePermissionsManagerProvider = DoubleCheck.provider(ExpensesModule_ProvidePermissionsManagerFactory.create(expensesModuleParam));
    this.provideFirebaseAnalyticsSourceProvider = DoubleCheck.provider(ExpensesModule_ProvideFirebaseAnalyticsSourceFactory.create(expensesModuleParam));
    this.provideIntercomAnalyticsDataSourceProvider = DoubleCheck.provider(ExpensesModule_ProvideIntercomAnalyticsDataSourceFactory.create(expensesModuleParam));
    this.provideDispatcherProvider = DoubleCheck.provider(ExpensesModule_ProvideDispatcherProviderFactory.create(expensesModuleParam));
    // GetOrganisations has to be assigned before GetCurrentOrganisation, which captures this
    // provider. It is unscoped, so each GetCurrentOrganisation gets its own GetOrganisations.
    this.getOrganisationsProvider = GetOrganisations_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
    this.getCurrentOrganisationProvider = GetCurrentOrganisation_Factory.create(getOrganisationsProvider, provideDataManagerProvider, provideDispatcherProvider);
    this.getUserPermissionsProvider = GetUserPermissions_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
    this.getOrgSettingsProvider = GetOrgSettings_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
    this.getDistanceUnitSetupInfoProvider = GetDistanceUnitSetupInfo_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
    // The tracker is unscoped, so each view model gets its own tracker object. The Firebase and
    // Intercom sources beneath it are still single shared instances.
    this.legacyAnalyticsTrackerProvider = LegacyAnalyticsTracker_Factory.create(provideFirebaseAnalyticsSourceProvider, provideIntercomAnalyticsDataSourceProvider);
    // This line needs the four use-case providers and the tracker assigned above it. Each get()
    // builds a fresh view model along with fresh use cases.
    this.setupExpensesViewModelProvider = SetupExpensesViewModel_Factory.create(getCurrentOrganisationProvider, getUserPermissionsProvider, getOrgSettingsProvider, getDistanceUnitSetupInfoProvider, legacyAnalyticsTrackerProvider);
    // Captures the scoped preferences and data manager providers. Whatever this use case saves is
    // therefore written to the same instances every other consumer reads.
    this.saveAppUserDialogCloseChoiceProvider = SaveAppUserDialogCloseChoice_Factory.create(provideSharedPreferencesProvider, provideDataManagerProvider);
    // Each dialog view model gets a new SaveAppUserDialogCloseChoice, backed by the shared
    // preferences and data manager.
    this.mileageSetupDialogViewModelProvider = MileageSetupDialogViewModel_Factory.create(saveAppUserDialogCloseChoiceProvider);
    this.getUserExpensesProvider = GetUserExpenses_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
    // Must be assigned before GetDistanceClaimUnit, which captures it on the next line.
    this.needAnyDistanceSettingsToSetupProvider = NeedAnyDistanceSettingsToSetup_Factory.create(provideDataManagerProvider);
    this.getDistanceClaimUnitProvider = GetDistanceClaimUnit_Factory.create(provideDataManagerProvider, provideDispatcherProvider, needAnyDistanceSettingsToSetupProvider);
    this.canExpenseBeOpenedInEditModeProvider = CanExpenseBeOpenedInEditMode_Factory.create(providePermissionsManagerProvider);
    this.checkIfUserIsAppUserProvider = CheckIfUserIsAppUser_Factory.create(provideDataManagerProvider);
    // Last link of the user-expenses chain. All five providers it takes, including the shared
    // tracker provider, must already be assigned above.
    this.userExpensesViewModelProvider = UserExpensesViewModel_Factory.create(getUserExpensesProvider, getDistanceClaimUnitProvider, canExpenseBeOpenedInEditModeProvider, legacyAnalyticsTrackerProvider, checkIfUserIsAppUserProvider);
    // Unlike the use cases, the places source is scoped, so every consumer shares one instance. It
    // sits last because it needs only the context provider.
    this.placesDataSourceProvider = DoubleCheck.provider(PlacesDataSource_Factory.create(provideApplicationContextProvider));
  }

}
