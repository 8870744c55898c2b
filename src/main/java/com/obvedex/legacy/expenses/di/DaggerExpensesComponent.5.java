package com.obvedex.legacy.expenses.di;

import androidx.lifecycle.ViewModel;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeBankAccountPickerActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeCaptureReceiptActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeContactPickerActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeCurrencyPickerActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeSplashActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeTripCalculatorActivity;
import com.obvedex.legacy.expenses.expense.accounts.bank.BankAccountPickerActivity;
import com.obvedex.legacy.expenses.expense.accounts.bank.BankAccountPickerActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.accounts.bank.BankAccountPickerViewModel;
import com.obvedex.legacy.expenses.expense.accounts.bank.BankAccountPickerViewModel_Factory;
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptActivity;
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerActivity;
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerViewModel;
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerViewModel_Factory;
import com.obvedex.legacy.expenses.expense.currency.CurrencyPickerActivity;
import com.obvedex.legacy.expenses.expense.currency.CurrencyPickerActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.currency.CurrencyPickerViewModel;
import com.obvedex.legacy.expenses.expense.currency.CurrencyPickerViewModel_Factory;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesViewModel;
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorActivity;
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorViewModel;
import com.obvedex.legacy.expenses.infrastructure.CanActivateExpenses;
import com.obvedex.legacy.expenses.infrastructure.CanActivateExpenses_Factory;
import com.obvedex.legacy.expenses.infrastructure.ClearPermissionCache;
import com.obvedex.legacy.expenses.infrastructure.ClearPermissionCache_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserSubscribe;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserSubscribe_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserUseExpensesApp;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserUseExpensesApp_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIsOrgSelected;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIsOrgSelected_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppUser;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppUser_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAssignedToUserBankAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAssignedToUserBankAccounts_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetBankAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.GetBankAccounts_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetContacts;
import com.obvedex.legacy.expenses.infrastructure.domain.GetContacts_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrencies;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrencies_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDirectionsRoute;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgSettings;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUserById;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUserById_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUsers;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUsers_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions;
import com.obvedex.legacy.expenses.infrastructure.domain.IsUserAuthenticated_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.LogOut;
import com.obvedex.legacy.expenses.infrastructure.domain.LogOut_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.SendInitialAnalyticsData;
import com.obvedex.legacy.expenses.infrastructure.domain.SendInitialAnalyticsData_Factory;
import com.obvedex.legacy.expenses.permission.PermissionsManager;
import com.obvedex.legacy.expenses.splash.SplashActivity;
import com.obvedex.legacy.expenses.splash.SplashActivity_MembersInjector;
import com.obvedex.legacy.expenses.splash.SplashViewModel;
import com.obvedex.legacy.expenses.splash.SplashViewModel_Factory;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogViewModel;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * This is the root component. The fields below are created once here and shared by every activity
 * subcomponent. Each subcomponent adds its own use-case and view-model providers on top of them.
 */
public final class DaggerExpensesComponent implements ExpensesComponent {
  private Provider<GetOrgSettings> getOrgSettingsProvider;

  private Provider<GetUserPermissions> getUserPermissionsProvider;

  private Provider<LegacyAnalyticsTracker> legacyAnalyticsTrackerProvider;

  private Provider<MileageSetupDialogViewModel> mileageSetupDialogViewModelProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private Provider<DispatcherProvider> provideDispatcherProvider;

  private Provider<PermissionsManager> providePermissionsManagerProvider;

  private Provider<SetupExpensesViewModel> setupExpensesViewModelProvider;

  private Provider<UserExpensesViewModel> userExpensesViewModelProvider;

  private final class CaptureReceiptActivitySubcomponentFactory implements ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent create(
        CaptureReceiptActivity activity) {
      // A null activity fails here with a NullPointerException, before any provider is wired.
      Preconditions.checkNotNull(activity);
      return new CaptureReceiptActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for one CurrencyPickerActivity. It only adds the currency lookup and its view
   * model to the shared graph.
   */
  private final class CurrencyPickerActivitySubcomponentImpl implements ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent {
    private Provider<GetCurrencies> getCurrenciesProvider;

    private Provider<CurrencyPickerViewModel> currencyPickerViewModelProvider;

    private CurrencyPickerActivitySubcomponentImpl(CurrencyPickerActivity activity) {

      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Each activity's map holds the three shared view models plus the one belonging to that
      // activity, so the capacity of 4 matches the four puts. The raw Provider cast is needed
      // because a Provider of a ViewModel subtype is not a Provider<ViewModel>. Adding a shared
      // view model means adding it to every subcomponent's map and raising the capacity.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider).put(CurrencyPickerViewModel.class, (Provider) currencyPickerViewModelProvider).build();
    }

    /**
     * A new map and factory are built on every call. Only the provider objects carry over between
     * calls, so this must run after initialize has set them.
     */
    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The outer fields read here are captured at the moment the subcomponent is built. They must
     * already be set by then, or the new providers will hold null. GetCurrencies has to exist
     * before the view model provider that wraps it.
     */
    private void initialize(final CurrencyPickerActivity activity) {
      this.getCurrenciesProvider = GetCurrencies_Factory.create(provideDataManagerProvider, provideDispatcherProvider);

      this.currencyPickerViewModelProvider = CurrencyPickerViewModel_Factory.create(getCurrenciesProvider);

    }

    @Override
    public void inject(CurrencyPickerActivity activity) {
      injectCurrencyPickerActivity(activity);
    }

    private CurrencyPickerActivity injectCurrencyPickerActivity(
        CurrencyPickerActivity instance) {
      // The Android injector is set first and the view-model factory second. Both are written into
      // fields of the activity that is passed in, and the same instance is returned.
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      CurrencyPickerActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  private final class CurrencyPickerActivitySubcomponentFactory implements ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent create(
        CurrencyPickerActivity activity) {
      // A null activity fails here, before any provider is wired.
      Preconditions.checkNotNull(activity);
      return new CurrencyPickerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for one ContactPickerActivity. It only adds the contact lookup and its view model
   * to the shared graph.
   */
  private final class ContactPickerActivitySubcomponentImpl implements ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent {
    private Provider<GetContacts> getContactsProvider;

    private Provider<ContactPickerViewModel> contactPickerViewModelProvider;

    private ContactPickerActivitySubcomponentImpl(ContactPickerActivity activity) {

      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider).put(ContactPickerViewModel.class, (Provider) contactPickerViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final ContactPickerActivity activity) {
      // GetContacts must be assigned before the view model provider on the next line reads it.
      this.getContactsProvider = GetContacts_Factory.create(provideDataManagerProvider, provideDispatcherProvider);

      this.contactPickerViewModelProvider = ContactPickerViewModel_Factory.create(getContactsProvider);

    }

    @Override
    public void inject(ContactPickerActivity activity) {
      injectContactPickerActivity(activity);
    }

    private ContactPickerActivity injectContactPickerActivity(ContactPickerActivity instance) {
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ContactPickerActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  private final class ContactPickerActivitySubcomponentFactory implements ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent create(
        ContactPickerActivity activity) {
      // A null activity fails here, before any provider is wired.
      Preconditions.checkNotNull(activity);
      return new ContactPickerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for one SplashActivity. It wires the startup checks: org selection, permissions,
   * subscription, activation, logout and analytics.
   */
  private final class SplashActivitySubcomponentImpl implements ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent {
    private Provider<GetAppUser> getAppUserProvider;

    private Provider<CheckIsOrgSelected> checkIsOrgSelectedProvider;

    private Provider<CanActivateExpenses> canActivateExpensesProvider;

    private Provider<CanAppUserSubscribe> canAppUserSubscribeProvider;

    private Provider<CanAppUserUseExpensesApp> canAppUserUseExpensesAppProvider;

    private Provider<LogOut> logOutProvider;

    private Provider<ClearPermissionCache> clearPermissionCacheProvider;

    private Provider<SendInitialAnalyticsData> sendInitialAnalyticsDataProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private SplashActivitySubcomponentImpl(SplashActivity activity) {

      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider).put(SplashViewModel.class, (Provider) splashViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The four lines before GetAppUser depend only on the outer component's fields, so they can go
     * in any order. GetAppUser must come before SendInitialAnalyticsData, and SplashViewModel must
     * come last.
     */
    private void initialize(final SplashActivity activity) {
      this.checkIsOrgSelectedProvider = CheckIsOrgSelected_Factory.create(provideDataManagerProvider);

      // CanAppUserUseExpensesApp, CanAppUserSubscribe and CanActivateExpenses each get their own
      // provider, all built from the same permissions manager.
      this.canAppUserUseExpensesAppProvider = CanAppUserUseExpensesApp_Factory.create(providePermissionsManagerProvider);

      this.canAppUserSubscribeProvider = CanAppUserSubscribe_Factory.create(providePermissionsManagerProvider);

      this.canActivateExpensesProvider = CanActivateExpenses_Factory.create(providePermissionsManagerProvider);

      this.logOutProvider = LogOut_Factory.create(provideDataManagerProvider, provideDispatcherProvider);

      this.clearPermissionCacheProvider = ClearPermissionCache_Factory.create(provideDataManagerProvider);

      this.getAppUserProvider = GetAppUser_Factory.create(provideDataManagerProvider, provideDispatcherProvider);

      // getAppUserProvider must already be assigned here. create receives the field's current
      // value, so moving the GetAppUser line below this one would hand null to
      // SendInitialAnalyticsData. getOrgSettingsProvider and legacyAnalyticsTrackerProvider are
      // the outer component's shared fields, not ones set in this method.
      this.sendInitialAnalyticsDataProvider = SendInitialAnalyticsData_Factory.create(provideDispatcherProvider, provideDataManagerProvider, getAppUserProvider, getOrgSettingsProvider, legacyAnalyticsTrackerProvider);

      // This runs last because it reads every provider assigned above. The arguments are
      // positional and must follow SplashViewModel's constructor order. IsUserAuthenticated takes
      // no dependencies, so a new factory is created inline instead of being kept in a field.
      this.splashViewModelProvider = SplashViewModel_Factory.create(IsUserAuthenticated_Factory.create(), checkIsOrgSelectedProvider, getUserPermissionsProvider, canAppUserUseExpensesAppProvider, canAppUserSubscribeProvider, canActivateExpensesProvider, logOutProvider, clearPermissionCacheProvider, sendInitialAnalyticsDataProvider);

    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The splash screen is injected through the DaggerAppCompatActivity members injector. The
      // picker activities use the DaggerExpensesActivity injector instead.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SplashActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  private final class SplashActivitySubcomponentFactory implements ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent create(
        SplashActivity activity) {
      // A null activity fails here, before any provider is wired.
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for one BankAccountPickerActivity. Its view model sees only the bank accounts
   * that pass through GetAssignedToUserBankAccounts.
   */
  private final class BankAccountPickerActivitySubcomponentImpl implements ActivitiesModule_ContributeBankAccountPickerActivity.BankAccountPickerActivitySubcomponent {
    private Provider<GetAppUser> getAppUserProvider;

    private Provider<GetOrgUsers> getOrgUsersProvider;

    private Provider<GetOrgUserById> getOrgUserByIdProvider;

    private Provider<GetBankAccounts> getBankAccountsProvider;

    private Provider<GetAssignedToUserBankAccounts> getAssignedToUserBankAccountsProvider;

    private Provider<BankAccountPickerViewModel> bankAccountPickerViewModelProvider;

    private BankAccountPickerActivitySubcomponentImpl(BankAccountPickerActivity activity) {

      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider).put(BankAccountPickerViewModel.class, (Provider) bankAccountPickerViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final BankAccountPickerActivity activity) {
      // This subcomponent builds its own GetAppUser provider, separate from the one in the splash
      // subcomponent. The two share nothing beyond the outer providers passed in.
      this.getAppUserProvider = GetAppUser_Factory.create(provideDataManagerProvider, provideDispatcherProvider);

      this.getOrgUsersProvider = GetOrgUsers_Factory.create(provideDataManagerProvider, provideDispatcherProvider);

      this.getOrgUserByIdProvider = GetOrgUserById_Factory.create(provideDispatcherProvider, getOrgUsersProvider);

      this.getBankAccountsProvider = GetBankAccounts_Factory.create(provideDataManagerProvider, provideDispatcherProvider);

      // The providers for GetAppUser, GetOrgUserById and GetBankAccounts must all be assigned
      // before this line, and GetOrgUsers must be assigned before GetOrgUserById. The chain is
      // GetOrgUsers, then GetOrgUserById, then this provider, then the view model.
      this.getAssignedToUserBankAccountsProvider = GetAssignedToUserBankAccounts_Factory.create(getAppUserProvider, getOrgUserByIdProvider, getBankAccountsProvider, provideDispatcherProvider);

      this.bankAccountPickerViewModelProvider = BankAccountPickerViewModel_Factory.create(getAssignedToUserBankAccountsProvider);

    }

    @Override
    public void inject(BankAccountPickerActivity activity) {
      injectBankAccountPickerActivity(activity);
    }

    private BankAccountPickerActivity injectBankAccountPickerActivity(
        BankAccountPickerActivity instance) {
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BankAccountPickerActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  private final class BankAccountPickerActivitySubcomponentFactory implements ActivitiesModule_ContributeBankAccountPickerActivity.BankAccountPickerActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeBankAccountPickerActivity.BankAccountPickerActivitySubcomponent create(
        BankAccountPickerActivity activity) {
      // A null activity fails here, before any provider is wired.
      Preconditions.checkNotNull(activity);
      return new BankAccountPickerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for one DistanceCalculatorActivity, contributed through the trip calculator
   * entry.
   */
  private final class DistanceCalculatorActivitySubcomponentImpl implements ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent {
    private Provider<GetDirectionsRoute> getDirectionsRouteProvider;

    private Provider<DistanceCalculatorViewModel> distanceCalculatorViewModelProvider;

    private DistanceCalculatorActivitySubcomponentImpl(DistanceCalculatorActivity activity) {

      initialize(activity);

    }
  }
}
