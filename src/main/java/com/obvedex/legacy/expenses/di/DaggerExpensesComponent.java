package com.obvedex.legacy.expenses.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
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
import com.obvedex.legacy.expenses.expense.accounts.bank.BankAccountPickerActivity;
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerActivity;
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptActivity;
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerActivity;
import com.obvedex.legacy.expenses.expense.currency.CurrencyPickerActivity;
import com.obvedex.legacy.expenses.expense.list.folder.FolderExpensesActivity;
import com.obvedex.legacy.expenses.expense.list.group.GroupExpensesActivity;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesActivity;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesFragment;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesViewModel;
import com.obvedex.legacy.expenses.expense.place.PlacePickerActivity;
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorActivity;
import com.obvedex.legacy.expenses.home.HomeActivity;
import com.obvedex.legacy.expenses.infrastructure.data.source.PlacesDataSource;
import com.obvedex.legacy.expenses.infrastructure.domain.CanExpenseBeOpenedInEditMode;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIfUserIsAppUser;
import com.obvedex.legacy.expenses.infrastructure.domain.ClearAppUserMileageSetupChoice;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceClaimUnit;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceUnitSetupInfo;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgSettings;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrganisations;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserExpenses;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions;
import com.obvedex.legacy.expenses.infrastructure.domain.NeedAnyDistanceSettingsToSetup;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveAppUserDialogCloseChoice;
import com.obvedex.legacy.expenses.permission.PermissionsManager;
import com.obvedex.legacy.expenses.settings.users.ManageTeamActivity;
import com.obvedex.legacy.expenses.splash.SplashActivity;
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerActivity;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesActivity;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsActivity;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogFragment;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogViewModel;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;
import com.obvedex.legacy.expenses.view.ThemeManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Implements ExpensesComponent by holding one Provider per binding. The constructor sets every
 * field once, and the private methods below build new, unscoped objects on each call from those
 * providers.
 */
public final class DaggerExpensesComponent implements ExpensesComponent {
  private Provider<ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSetupExpensesActivity
      .SetupExpensesActivitySubcomponent.Factory>
      setupExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeManageTeamActivity
      .ManageTeamActivitySubcomponent.Factory>
      manageTeamActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSetupAccountsActivity
      .SetupAccountsActivitySubcomponent.Factory>
      setupAccountsActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeUserExpensesActivity
      .UserExpensesActivitySubcomponent.Factory>
      userExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeGroupExpensesActivity
      .GroupExpensesActivitySubcomponent.Factory>
      groupExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeFolderExpensesActivity
      .FolderExpensesActivitySubcomponent.Factory>
      folderExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeTripCalculatorActivity
      .DistanceCalculatorActivitySubcomponent.Factory>
      distanceCalculatorActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeBankAccountPickerActivity
      .BankAccountPickerActivitySubcomponent.Factory>
      bankAccountPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSplashActivity
      .SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeContactPickerActivity
      .ContactPickerActivitySubcomponent.Factory>
      contactPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeCurrencyPickerActivity
      .CurrencyPickerActivitySubcomponent.Factory>
      currencyPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeCaptureReceiptActivity
      .CaptureReceiptActivitySubcomponent.Factory>
      captureReceiptActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeOrganisationPickerActivity
      .OrganisationPickerActivitySubcomponent.Factory>
      organisationPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributePlacePickerActivity
      .PlacePickerActivitySubcomponent.Factory>
      placePickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeBillablePickerActivity
      .LegacyBillablePickerActivitySubcomponent.Factory>
      legacyBillablePickerActivitySubcomponentFactoryProvider;

  private Provider<MileageSetupDialogModule_ContributeSetupMileageDialogFragment
      .MileageSetupDialogFragmentSubcomponent.Factory>
      mileageSetupDialogFragmentSubcomponentFactoryProvider;

  private Provider<UserExpensesModule_ContributeTeamExpensesFragment
      .UserExpensesFragmentSubcomponent.Factory>
      userExpensesFragmentSubcomponentFactoryProvider;

  private Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider;

  private Provider<CheckIfUserIsAppUser> checkIfUserIsAppUserProvider;

  private Provider<GetCurrentOrganisation> getCurrentOrganisationProvider;

  private Provider<GetDistanceClaimUnit> getDistanceClaimUnitProvider;

  private Provider<GetDistanceUnitSetupInfo> getDistanceUnitSetupInfoProvider;

  private Provider<GetOrgSettings> getOrgSettingsProvider;

  private Provider<GetOrganisations> getOrganisationsProvider;

  private Provider<GetUserExpenses> getUserExpensesProvider;

  private Provider<GetUserPermissions> getUserPermissionsProvider;

  private Provider<LegacyAnalyticsTracker> legacyAnalyticsTrackerProvider;

  private Provider<MileageSetupDialogViewModel> mileageSetupDialogViewModelProvider;

  private Provider<NeedAnyDistanceSettingsToSetup> needAnyDistanceSettingsToSetupProvider;

  private Provider<PlacesDataSource> placesDataSourceProvider;

  private Provider<ExpenseApiFactory> provideApiFactoryProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private Provider<DispatcherProvider> provideDispatcherProvider;

  private Provider<LegacyFirebaseAnalyticsSource> provideFirebaseAnalyticsSourceProvider;

  private Provider<LegacyIntercomAnalyticsSource> provideIntercomAnalyticsDataSourceProvider;

  private Provider<PermissionsManager> providePermissionsManagerProvider;

  private Provider<Interceptor> provideRequestInterceptorProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<SaveAppUserDialogCloseChoice> saveAppUserDialogCloseChoiceProvider;

  private Provider<SetupExpensesViewModel> setupExpensesViewModelProvider;

  private Provider<UserExpensesViewModel> userExpensesViewModelProvider;

  /**
   * The only way in is builder(). Every Provider field stays null until initialize runs, so no
   * method below may be reached before the constructor returns.
   */
  private DaggerExpensesComponent(ExpensesModule module) {
    initialize(module);
  }

  public static DaggerExpensesComponent.Builder builder() {
    return new DaggerExpensesComponent.Builder();
  }

  /**
   * Each put uses a raw Provider cast because Java generics are invariant. A Provider of a
   * specific Subcomponent.Factory is not a Provider<AndroidInjector.Factory<?>>, even when the
   * factory implements that interface. The compiler no longer checks these entries, so a factory
   * paired with the wrong class key fails only at injection time, as a ClassCastException.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The 18 is a sizing hint for the map and matches the number of put calls below. Keep it in
    // step when adding or removing an activity or fragment. Keys are matched on the exact class,
    // so an activity or fragment not listed here gets no injector from the map.
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
        .put(SetupExpensesActivity.class, (Provider) setupExpensesActivitySubcomponentFactoryProvider)
        .put(ManageTeamActivity.class, (Provider) manageTeamActivitySubcomponentFactoryProvider)
        .put(SetupAccountsActivity.class, (Provider) setupAccountsActivitySubcomponentFactoryProvider)
        .put(UserExpensesActivity.class, (Provider) userExpensesActivitySubcomponentFactoryProvider)
        .put(GroupExpensesActivity.class, (Provider) groupExpensesActivitySubcomponentFactoryProvider)
        .put(FolderExpensesActivity.class, (Provider) folderExpensesActivitySubcomponentFactoryProvider)
        .put(DistanceCalculatorActivity.class, (Provider) distanceCalculatorActivitySubcomponentFactoryProvider)
        .put(BankAccountPickerActivity.class, (Provider) bankAccountPickerActivitySubcomponentFactoryProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(ContactPickerActivity.class, (Provider) contactPickerActivitySubcomponentFactoryProvider)
        .put(CurrencyPickerActivity.class, (Provider) currencyPickerActivitySubcomponentFactoryProvider)
        .put(CaptureReceiptActivity.class, (Provider) captureReceiptActivitySubcomponentFactoryProvider)
        .put(OrganisationPickerActivity.class, (Provider) organisationPickerActivitySubcomponentFactoryProvider)
        .put(PlacePickerActivity.class, (Provider) placePickerActivitySubcomponentFactoryProvider)
        .put(LegacyBillablePickerActivity.class, (Provider) legacyBillablePickerActivitySubcomponentFactoryProvider)
        .put(MileageSetupDialogFragment.class, (Provider) mileageSetupDialogFragmentSubcomponentFactoryProvider)
        .put(UserExpensesFragment.class, (Provider) userExpensesFragmentSubcomponentFactoryProvider)
        .build();
  }

  /**
   * The second map is the string-keyed one. It stays empty because every entry here is keyed by
   * class. A new map and a new injector are built on each call.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * This is not cached. Each call yields a new ThemeManager and fetches SharedPreferences and the
   * analytics tracker again.
   */
  private ThemeManager themeManager() {
    return new ThemeManager(provideSharedPreferencesProvider.get(), analyticsTracker());
  }

  /**
   * A new instance is built per call from the shared-preferences provider.
   */
  private ClearAppUserMileageSetupChoice clearAppUserMileageSetupChoice() {
    return new ClearAppUserMileageSetupChoice(provideSharedPreferencesProvider.get());
  }

  /**
   * A new GetOrgSettings is built on each call and is separate from whatever
   * getOrgSettingsProvider yields.
   */
  private GetOrgSettings getOrgSettings() {
    return new GetOrgSettings(provideDataManagerProvider.get(), provideDispatcherProvider.get());
  }

  /**
   * This needs both SharedPreferences and DataManager. Both are taken from their providers at the
   * moment of the call.
   */
  private SaveAppUserDialogCloseChoice saveAppUserDialogCloseChoice() {
    return new SaveAppUserDialogCloseChoice(
        provideSharedPreferencesProvider.get(), provideDataManagerProvider.get());
  }

  /**
   * A new view model gets a new SaveAppUserDialogCloseChoice each time. No state is shared between
   * two instances built this way.
   */
  private MileageSetupDialogViewModel mileageSetupDialogViewModel() {
    return new MileageSetupDialogViewModel(saveAppUserDialogCloseChoice());
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>>
      mapOfClassOfAndProviderOfViewModel() {
    // Only these three ViewModel classes can be created through this map. The raw casts follow the
    // same rule as the injector map, so each provider must yield an instance of its key class. The
    // 3 is the sizing hint for the three puts.
    return MapBuilder
        .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3)
        .put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider)
        .put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider)
        .put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider)
        .build();
  }

  /**
   * A new factory and a new map are built per call. The ViewModels themselves come from the
   * fields' providers, so whether they are shared depends on how those providers were wired, not
   * on this method.
   */
  private ExpensesViewModelFactory expensesViewModelFactory() {
    return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }
}
