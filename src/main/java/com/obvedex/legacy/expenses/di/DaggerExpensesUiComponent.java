/*
 * Wires presenters and shared services into the expense app's screens and its registration
 * service, using Dagger's Provider and DoubleCheck types. The Builder collects an optional
 * ExpensesUiModule and a required ExpensesComponent, and the constructor hands both to initialize,
 * which builds a graph of providers in three layers. Adapter providers pull context, preferences,
 * data, dispatcher, permissions and analytics objects from the parent on every get; factory
 * providers combine them into use cases and presenters; DoubleCheck wrappers route each presenter
 * through the module and cache the result. Each inject overload then passes a screen to a private
 * helper that writes its fields through that screen's MembersInjector.
 */
package com.obvedex.legacy.expenses.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvedex.legacy.expenses.BaseExpensesActivity;
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.expense.accounts.AccountPickerActivity;
import com.obvedex.legacy.expenses.expense.accounts.AccountPickerActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.accounts.AccountPickerContract;
import com.obvedex.legacy.expenses.expense.accounts.AccountPickerPresenter;
import com.obvedex.legacy.expenses.expense.accounts.AccountPickerPresenter_Factory;
import com.obvedex.legacy.expenses.expense.edit.BaseEditActivity;
import com.obvedex.legacy.expenses.expense.edit.EditContract;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditActivity;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditPresenter;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditPresenter_Factory;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem.ExpenseLineItemEditActivity;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem.ExpenseLineItemEditActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem.ExpenseLineItemEditContract;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem.ExpenseLineItemEditPresenter;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem.ExpenseLineItemEditPresenter_Factory;
import com.obvedex.legacy.expenses.expense.folders.FoldersActivity;
import com.obvedex.legacy.expenses.expense.folders.FoldersActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.folders.FoldersContract;
import com.obvedex.legacy.expenses.expense.folders.FoldersPresenter;
import com.obvedex.legacy.expenses.expense.folders.FoldersPresenter_Factory;
import com.obvedex.legacy.expenses.expense.options.OptionsSheet;
import com.obvedex.legacy.expenses.expense.rates.TaxRatesSheet;
import com.obvedex.legacy.expenses.expense.receipt.ReceiptViewActivity;
import com.obvedex.legacy.expenses.expense.receipt.ReceiptViewActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.receipt.ReceiptViewContract;
import com.obvedex.legacy.expenses.expense.receipt.ReceiptViewPresenter;
import com.obvedex.legacy.expenses.expense.receipt.ReceiptViewPresenter_Factory;
import com.obvedex.legacy.expenses.expense.status.StatusHistoryActivity;
import com.obvedex.legacy.expenses.expense.status.StatusHistoryActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.status.StatusHistoryContract;
import com.obvedex.legacy.expenses.expense.status.StatusHistoryPresenter_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserModifyUsersSettings;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserModifyUsersSettings_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrganisations;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrganisations_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetSubscriber;
import com.obvedex.legacy.expenses.infrastructure.domain.GetSubscriber_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.LogOut;
import com.obvedex.legacy.expenses.infrastructure.domain.LogOut_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.NeedAnyDistanceSettingsToSetup;
import com.obvedex.legacy.expenses.infrastructure.domain.NeedAnyDistanceSettingsToSetup_Factory;
import com.obvedex.legacy.expenses.notification.XeroRegistrationService;
import com.obvedex.legacy.expenses.notification.XeroRegistrationService_MembersInjector;
import com.obvedex.legacy.expenses.permission.PermissionsManager;
import com.obvedex.legacy.expenses.restrictedAccess.RestrictedAccessActivity;
import com.obvedex.legacy.expenses.restrictedAccess.RestrictedAccessActivity_MembersInjector;
import com.obvedex.legacy.expenses.restrictedAccess.RestrictedAccessContract;
import com.obvedex.legacy.expenses.restrictedAccess.RestrictedAccessPresenter;
import com.obvedex.legacy.expenses.restrictedAccess.RestrictedAccessPresenter_Factory;
import com.obvedex.legacy.expenses.settings.SettingsActivity;
import com.obvedex.legacy.expenses.settings.SettingsActivity_MembersInjector;
import com.obvedex.legacy.expenses.settings.SettingsContract;
import com.obvedex.legacy.expenses.settings.SettingsPresenter;
import com.obvedex.legacy.expenses.settings.SettingsPresenter_Factory;
import com.obvedex.legacy.expenses.startup.activate.ActivationActivity;
import com.obvedex.legacy.expenses.startup.activate.ActivationActivity_MembersInjector;
import com.obvedex.legacy.expenses.startup.activate.ActivationContract;
import com.obvedex.legacy.expenses.startup.activate.ActivationPresenter;
import com.obvedex.legacy.expenses.startup.activate.ActivationPresenter_Factory;
import com.obvedex.legacy.expenses.startup.noaccess.NoAccessActivity;
import com.obvedex.legacy.expenses.startup.noaccess.NoAccessActivity_MembersInjector;
import com.obvedex.legacy.expenses.startup.noaccess.NoAccessContract;
import com.obvedex.legacy.expenses.startup.noaccess.NoAccessPresenter;
import com.obvedex.legacy.expenses.startup.noaccess.NoAccessPresenter_Factory;
import com.obvedex.legacy.expenses.startup.noperms.NoPermissionsActivity;
import com.obvedex.legacy.expenses.startup.noperms.NoPermissionsActivity_MembersInjector;
import com.obvedex.legacy.expenses.startup.noperms.NoPermissionsContract;
import com.obvedex.legacy.expenses.startup.noperms.NoPermissionsPresenter;
import com.obvedex.legacy.expenses.startup.noperms.NoPermissionsPresenter_Factory;
import com.obvedex.legacy.expenses.startup.subscribe.SubscribeActivity;
import com.obvedex.legacy.expenses.startup.subscribe.SubscribeActivity_MembersInjector;
import com.obvedex.legacy.expenses.startup.subscribe.SubscribeContract;
import com.obvedex.legacy.expenses.startup.subscribe.SubscribePresenter;
import com.obvedex.legacy.expenses.startup.subscribe.SubscribePresenter_Factory;
import com.obvedex.legacy.expenses.users.UserPickerActivity;
import com.obvedex.legacy.expenses.users.UserPickerActivity_MembersInjector;
import com.obvedex.legacy.expenses.users.UserPickerContract;
import com.obvedex.legacy.expenses.users.UserPickerPresenter;
import com.obvedex.legacy.expenses.users.UserPickerPresenter_Factory;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;
import com.obvedex.legacy.expenses.view.ThemeManager;
import com.obvedex.legacy.expenses.view.ThemeManager_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Silences the unchecked and raw-type warnings raised by the untyped factory and DoubleCheck calls
 * that initialize stores in typed Provider fields.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerExpensesUiComponent implements ExpensesUiComponent {
  // The parent component that supplies every shared dependency; the injection helpers also read
  // DataManager and SharedPreferences from it directly, without going through the provider fields.
  private final ExpensesComponent expensesComponent;

  // The provider fields from here down are assigned only inside initialize, so they are null until
  // the constructor has run it. The fields up to userPickerPresenterProvider are unscoped, which
  // means every get call asks the parent again or builds a new object.
  private Provider<DataManager> getDataManagerProvider;

  private Provider<GetOrganisations> getOrganisationsProvider;

  private Provider<GetCurrentOrganisation> getCurrentOrganisationProvider;

  private Provider<ActivationPresenter> activationPresenterProvider;

  private Provider<Context> getApplicationContextProvider;

  private Provider<NoPermissionsPresenter> noPermissionsPresenterProvider;

  private Provider<NoAccessPresenter> noAccessPresenterProvider;

  private Provider<SubscribePresenter> subscribePresenterProvider;

  private Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  private Provider<PermissionsManager> getPermissionsManagerProvider;

  private Provider<ExpenseEditPresenter> expenseEditPresenterProvider;

  private Provider<LogOut> logOutProvider;

  private Provider<NeedAnyDistanceSettingsToSetup> needAnyDistanceSettingsToSetupProvider;

  private Provider<CanAppUserModifyUsersSettings> canAppUserModifyUsersSettingsProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  private Provider<ThemeManager> themeManagerProvider;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private Provider<ReceiptViewPresenter> receiptViewPresenterProvider;

  private Provider<DispatcherProvider> getDispatcherProvider;

  private Provider<GetSubscriber> getSubscriberProvider;

  private Provider<RestrictedAccessPresenter> restrictedAccessPresenterProvider;

  private Provider<ExpenseLineItemEditPresenter> expenseLineItemEditPresenterProvider;

  private Provider<AccountPickerPresenter> accountPickerPresenterProvider;

  private Provider<FoldersPresenter> foldersPresenterProvider;

  private Provider<UserPickerPresenter> userPickerPresenterProvider;

  // Scoped presenter providers, each typed as a screen's contract interface rather than the
  // concrete presenter. Each is a DoubleCheck around a module factory, so the first get builds and
  // caches the presenter and every later get on this component returns that same object.
  private Provider<ActivationContract.Presenter> provideActivationPresenterProvider;

  private Provider<NoPermissionsContract.Presenter> provideNoPermissionsPresenterProvider;

  private Provider<NoAccessContract.Presenter> provideNoAccessPresenterProvider;

  private Provider<SubscribeContract.Presenter> provideSubscribePresenterProvider;

  private Provider<EditContract.ExpensePresenter> provideExpenseEditPresenterProvider;

  private Provider<AccountPickerContract.Presenter> provideExpenseAccountPickerPresenterProvider;

  private Provider<FoldersContract.Presenter> provideFoldersPresenterProvider;

  private Provider<StatusHistoryContract.Presenter> provideStatusHistoryPresenterProvider;

  private Provider<SettingsContract.Presenter> provideSettingsPresenterProvider;

  private Provider<ReceiptViewContract.Presenter> provideReceiptViewPresenterProvider;

  private Provider<RestrictedAccessContract.Presenter> provideRestrictedAccessPresenterProvider;

  private Provider<ExpenseLineItemEditContract.Presenter>
      provideExpenseLineItemEditPresenterProvider;

  private Provider<UserPickerContract.Presenter> provideUserPickerPresenterProvider;

  // Reachable only from Builder.build, which guarantees a non-null parent and a module. The parent
  // is stored before initialize runs, and initialize builds every provider field from the
  // parameters it is given.
  private DaggerExpensesUiComponent(
      ExpensesUiModule expensesUiModuleParam, ExpensesComponent expensesComponentParam) {
    this.expensesComponent = expensesComponentParam;
    initialize(expensesUiModuleParam, expensesComponentParam);
  }

  // Entry point for building the component; build must receive a parent component before it is
  // called.
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ExpensesUiModule expensesUiModuleParam, final ExpensesComponent expensesComponentParam) {
    // The data and dispatcher adapters come first because most use cases and presenters below take
    // one or both of them.
    this.getDataManagerProvider = new GetDataManagerProvider(expensesComponentParam);
    this.getDispatcherProvider = new GetDispatcherProvider(expensesComponentParam);
    this.getOrganisationsProvider =
        GetOrganisations_Factory.create(getDataManagerProvider, getDispatcherProvider);
    // Chains three inputs: the organisations provider built on the line above, plus data and
    // dispatcher. Because it is unscoped, each presenter that depends on it receives a fresh
    // GetCurrentOrganisation when that presenter is built.
    this.getCurrentOrganisationProvider =
        GetCurrentOrganisation_Factory.create(
            getOrganisationsProvider, getDataManagerProvider, getDispatcherProvider);
    this.activationPresenterProvider =
        ActivationPresenter_Factory.create(getCurrentOrganisationProvider, getDataManagerProvider);
    // The module sits between the raw presenter provider and the cache, so whatever its provide
    // method returns for the contract type is what every ActivationActivity injected by this
    // component receives.
    this.provideActivationPresenterProvider =
        DoubleCheck.provider(
            ExpensesUiModule_ProvideActivationPresenterFactory.create(
                expensesUiModuleParam, activationPresenterProvider));
    // The context adapter is created here, just before the first presenter that needs it.
    // NoPermissions and NoAccess both take the same three inputs.
    this.getApplicationContextProvider = new GetApplicationContextProvider(expensesComponentParam);
    this.noPermissionsPresenterProvider =
        NoPermissionsPresenter_Factory.create(
            getApplicationContextProvider, getCurrentOrganisationProvider, getDataManagerProvider);
    this.provideNoPermissionsPresenterProvider =
        DoubleCheck.provider(
            ExpensesUiModule_ProvideNoPermissionsPresenterFactory.create(
                expensesUiModuleParam, noPermissionsPresenterProvider));
    this.noAccessPresenterProvider =
        NoAccessPresenter_Factory.create(
            getApplicationContextProvider, getCurrentOrganisationProvider, getDataManagerProvider);
    this.provideNoAccessPresenterProvider =
        DoubleCheck.provider(
            ExpensesUiModule_ProvideNoAccessPresenterFactory.create(
                expensesUiModuleParam, noAccessPresenterProvider));
    // Needs only the current organisation use case, so it is wired without the data manager.
    this.subscribePresenterProvider = SubscribePresenter_Factory.create(getCurrentOrganisationProvider);
    this.provideSubscribePresenterProvider =
        DoubleCheck.provider(
            ExpensesUiModule_ProvideSubscribePresenterFactory.create(
                expensesUiModuleParam, subscribePresenterProvider));
    // Permissions and analytics must exist before the expense edit presenter, which takes four
    // providers. The settings, folders, restricted-access and line-item presenters later reuse
    // these same two adapter objects.
    this.getPermissionsManagerProvider = new GetPermissionsManagerProvider(expensesComponentParam);
    this.analyticsTrackerProvider = new AnalyticsTrackerProvider(expensesComponentParam);
    this.expenseEditPresenterProvider =
        ExpenseEditPresenter_Factory.create(
            getApplicationContextProvider,
            getDataManagerProvider,
            getPermissionsManagerProvider,
            analyticsTrackerProvider);
    this.provideExpenseEditPresenterProvider =
        DoubleCheck.provider(
            ExpensesUiModule_ProvideExpenseEditPresenterFactory.create(
                expensesUiModuleParam, expenseEditPresenterProvider));
    // The next four assignments prepare the settings presenter's inputs. LogOut, the distance
    // check and the user-settings check are plain unscoped use cases, built each time the settings
    // presenter is created.
    this.logOutProvider =
        LogOut_Factory.create(getDataManagerProvider, getDispatcherProvider);
    this.needAnyDistanceSettingsToSetupProvider =
        NeedAnyDistanceSettingsToSetup_Factory.create(getDataManagerProvider);
    this.canAppUserModifyUsersSettingsProvider =
        CanAppUserModifyUsersSettings_Factory.create(getPermissionsManagerProvider);
    // Among providers, only ThemeManager reads the preferences adapter; the registration service
    // helper fetches preferences from the parent directly instead.
    this.getSharedPreferencesProvider = new GetSharedPreferencesProvider(expensesComponentParam);
    this.themeManagerProvider =
        ThemeManager_Factory.create(getSharedPreferencesProvider, analyticsTrackerProvider);
    // Takes seven providers: data, permissions and current organisation, plus the four created
    // just above. Changing the constructor of SettingsPresenter means changing this argument list
    // in the same order.
    this.settingsPresenterProvider =
        SettingsPresenter_Factory.create(
            getDataManagerProvider,
            getPermissionsManagerProvider,
            getCurrentOrganisationProvider,
            canAppUserModifyUsersSettingsProvider,
            needAnyDistanceSettingsToSetupProvider,
            themeManagerProvider,
            logOutProvider);
    this.provideSettingsPresenterProvider =
        DoubleCheck.provider(
            ExpensesUiModule_ProvideSettingsPresenterFactory.create(
                expensesUiModuleParam, settingsPresenterProvider));
    // Account picker, folders and receipt view follow the same two-step pattern as above: an
    // unscoped presenter factory, then a scoped DoubleCheck around the module's provide method.
    this.accountPickerPresenterProvider = AccountPickerPresenter_Factory.create(getDataManagerProvider);
    this.provideExpenseAccountPickerPresenterProvider =
        DoubleCheck.provider(
            ExpensesUiModule_ProvideExpenseAccountPickerPresenterFactory.create(
                expensesUiModuleParam, accountPickerPresenterProvider));
    this.foldersPresenterProvider =
        FoldersPresenter_Factory.create(getDataManagerProvider, getPermissionsManagerProvider);
    this.provideFoldersPresenterProvider =
        DoubleCheck.provider(
            ExpensesUiModule_ProvideFoldersPresenterFactory.create(
                expensesUiModuleParam, foldersPresenterProvider));
    // The status history presenter has no inputs, so its factory is created inline and kept in no
    // field of its own.
    this.provideStatusHistoryPresenterProvider =
        DoubleCheck.provider(
            ExpensesUiModule_ProvideStatusHistoryPresenterFactory.create(
                expensesUiModuleParam, StatusHistoryPresenter_Factory.create()));
    this.receiptViewPresenterProvider = ReceiptViewPresenter_Factory.create(getDataManagerProvider);
    this.provideReceiptViewPresenterProvider =
        DoubleCheck.provider(
            ExpensesUiModule_ProvideReceiptViewPresenterFactory.create(
                expensesUiModuleParam, receiptViewPresenterProvider));
    // GetSubscriber is used only by the restricted-access presenter, together with the current
    // organisation and permissions.
    this.getSubscriberProvider =
        GetSubscriber_Factory.create(getDataManagerProvider, getDispatcherProvider);
    this.restrictedAccessPresenterProvider =
        RestrictedAccessPresenter_Factory.create(
            getCurrentOrganisationProvider, getSubscriberProvider, getPermissionsManagerProvider);
    this.provideRestrictedAccessPresenterProvider =
        DoubleCheck.provider(
            ExpensesUiModule_ProvideRestrictedAccessPresenterFactory.create(
                expensesUiModuleParam, restrictedAccessPresenterProvider));
    // The line-item editor takes data, permissions and analytics but, unlike the full expense
    // editor, no context.
    this.expenseLineItemEditPresenterProvider =
        ExpenseLineItemEditPresenter_Factory.create(
            getDataManagerProvider, getPermissionsManagerProvider, analyticsTrackerProvider);
    this.provideExpenseLineItemEditPresenterProvider =
        DoubleCheck.provider(
            ExpensesUiModule_ProvideExpenseLineItemEditPresenterFactory.create(
                expensesUiModuleParam, expenseLineItemEditPresenterProvider));
    // Last in the chain; it depends only on the data adapter assigned first, so its position here
    // is free to move.
    this.userPickerPresenterProvider = UserPickerPresenter_Factory.create(getDataManagerProvider);
    this.provideUserPickerPresenterProvider =
        DoubleCheck.provider(
            ExpensesUiModule_ProvideUserPickerPresenterFactory.create(
                expensesUiModuleParam, userPickerPresenterProvider));
  }

  // Fills in the registration service's data manager and preferences fields from the parent
  // component.
  @Override
  public void inject(XeroRegistrationService xeroRegistrationService) {
    injectXeroRegistrationService(xeroRegistrationService);
  }

  // Has no members to fill, so the call leaves the activity unchanged; the same holds for
  // BaseEditActivity, OptionsSheet and TaxRatesSheet below.
  @Override
  public void inject(final BaseExpensesActivity baseExpensesActivity) {}

  // Each screen overload delegates to a private helper of the same name. Its presenter comes from
  // the scoped provider, so two ActivationActivity instances injected by one component share a
  // single presenter.
  @Override
  public void inject(final ActivationActivity activationActivity) {
    injectActivationActivity(activationActivity);
  }

  @Override
  public void inject(final NoPermissionsActivity noPermissionsActivity) {
    injectNoPermissionsActivity(noPermissionsActivity);
  }

  @Override
  public void inject(final NoAccessActivity noAccessActivity) {
    injectNoAccessActivity(noAccessActivity);
  }

  @Override
  public void inject(final SubscribeActivity subscribeActivity) {
    injectSubscribeActivity(subscribeActivity);
  }

  @Override
  public void inject(final BaseEditActivity baseEditActivity) {}

  @Override
  public void inject(final OptionsSheet optionsSheet) {
  }

  @Override
  public void inject(final ExpenseEditActivity expenseEditActivity) {
    injectExpenseEditActivity(expenseEditActivity);
  }

  @Override
  public void inject(final TaxRatesSheet taxRatesSheet) {
  }

  @Override
  public void inject(final AccountPickerActivity accountPickerActivity) {
    injectAccountPickerActivity(accountPickerActivity);
  }

  @Override
  public void inject(final FoldersActivity foldersActivity) {
    injectFoldersActivity(foldersActivity);
  }

  @Override
  public void inject(final StatusHistoryActivity statusHistoryActivity) {
    injectStatusHistoryActivity(statusHistoryActivity);
  }

  @Override
  public void inject(final SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(final ReceiptViewActivity receiptViewActivity) {
    injectReceiptViewActivity(receiptViewActivity);
  }

  @Override
  public void inject(final RestrictedAccessActivity restrictedAccessActivity) {
    injectRestrictedAccessActivity(restrictedAccessActivity);
  }

  @Override
  public void inject(final ExpenseLineItemEditActivity expenseLineItemEditActivity) {
    injectExpenseLineItemEditActivity(expenseLineItemEditActivity);
  }

  @Override
  public void inject(final UserPickerActivity userPickerActivity) {
    injectUserPickerActivity(userPickerActivity);
  }

  // Reads both values from the parent on each call, with no caching here.
  // checkNotNullFromComponent throws a NullPointerException if the parent returns null, so a
  // missing dependency fails at injection time rather than later, when the service first uses the
  // field.
  private XeroRegistrationService injectXeroRegistrationService(
      XeroRegistrationService instance) {
    XeroRegistrationService_MembersInjector.injectMDataManager(instance, Preconditions.checkNotNullFromComponent(expensesComponent.getDataManager()));
    XeroRegistrationService_MembersInjector.injectMSharedPreferences(instance, Preconditions.checkNotNullFromComponent(expensesComponent.getSharedPreferences()));
    return instance;
  }

  // Calling get on the scoped provider builds the presenter on the first injection, along with its
  // unscoped use cases; every later injection returns the cached object.
  private ActivationActivity injectActivationActivity(ActivationActivity instance) {
    ActivationActivity_MembersInjector.injectMPresenter(instance, provideActivationPresenterProvider.get());
    return instance;
  }

  private NoPermissionsActivity injectNoPermissionsActivity(NoPermissionsActivity instance) {
    NoPermissionsActivity_MembersInjector.injectMPresenter(instance, provideNoPermissionsPresenterProvider.get());
    return instance;
  }

  private NoAccessActivity injectNoAccessActivity(NoAccessActivity instance) {
    NoAccessActivity_MembersInjector.injectMPresenter(instance, provideNoAccessPresenterProvider.get());
    return instance;
  }

  private SubscribeActivity injectSubscribeActivity(SubscribeActivity instance) {
    SubscribeActivity_MembersInjector.injectMPresenter(instance, provideSubscribePresenterProvider.get());
    return instance;
  }

  // Passes the cached edit presenter through the injector's injectSetPresenter entry, not the
  // injectMPresenter entry the other screens use.
  private ExpenseEditActivity injectExpenseEditActivity(ExpenseEditActivity instance) {
    ExpenseEditActivity_MembersInjector.injectSetPresenter(instance, provideExpenseEditPresenterProvider.get());
    return instance;
  }

  // Two members are filled: the data manager taken directly from the parent, with a null check,
  // and the cached account picker presenter. The data manager is set first, so if the parent
  // returns null the presenter is never written.
  private AccountPickerActivity injectAccountPickerActivity(AccountPickerActivity instance) {
    AccountPickerActivity_MembersInjector.injectMDataManager(instance, Preconditions.checkNotNullFromComponent(expensesComponent.getDataManager()));
    AccountPickerActivity_MembersInjector.injectMPresenter(instance, provideExpenseAccountPickerPresenterProvider.get());
    return instance;
  }

  private FoldersActivity injectFoldersActivity(FoldersActivity instance) {
    FoldersActivity_MembersInjector.injectMPresenter(instance, provideFoldersPresenterProvider.get());
    return instance;
  }

  // The status history presenter was built with no inputs, so this get cannot fail on a missing
  // parent dependency.
  private StatusHistoryActivity injectStatusHistoryActivity(StatusHistoryActivity instance) {
    StatusHistoryActivity_MembersInjector.injectMPresenter(instance, provideStatusHistoryPresenterProvider.get());
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectMPresenter(instance, provideSettingsPresenterProvider.get());
    return instance;
  }

  // Same two-member pattern as the account picker: a data manager from the parent, then the cached
  // receipt view presenter.
  private ReceiptViewActivity injectReceiptViewActivity(ReceiptViewActivity instance) {
    ReceiptViewActivity_MembersInjector.injectMDataManager(instance, Preconditions.checkNotNullFromComponent(expensesComponent.getDataManager()));
    ReceiptViewActivity_MembersInjector.injectMPresenter(instance, provideReceiptViewPresenterProvider.get());
    return instance;
  }

  private RestrictedAccessActivity injectRestrictedAccessActivity(RestrictedAccessActivity instance) {
    RestrictedAccessActivity_MembersInjector.injectMPresenter(instance, provideRestrictedAccessPresenterProvider.get());
    return instance;
  }

  // Uses the injector's injectPresenter entry; the user picker below does the same.
  private ExpenseLineItemEditActivity injectExpenseLineItemEditActivity(
      ExpenseLineItemEditActivity instance) {
    ExpenseLineItemEditActivity_MembersInjector.injectPresenter(instance, provideExpenseLineItemEditPresenterProvider.get());
    return instance;
  }

  private UserPickerActivity injectUserPickerActivity(UserPickerActivity instance) {
    UserPickerActivity_MembersInjector.injectPresenter(instance, provideUserPickerPresenterProvider.get());
    return instance;
  }

  // Adapts one parent accessor to the Provider interface. get asks the parent every time and
  // rejects null, so any caching depends on the parent. The five adapter classes that follow have
  // the same shape.
  private static class GetApplicationContextProvider implements Provider<Context> {
    private final ExpensesComponent expensesComponent;

    GetApplicationContextProvider(ExpensesComponent expensesComponent) {
      this.expensesComponent = expensesComponent;
    }

    @Override
    public Context get() {
      // Each call returns whatever context the parent gives now; this class stores only the parent
      // reference.
      return Preconditions.checkNotNullFromComponent(expensesComponent.getApplicationContext());
    }
  }

  private static class AnalyticsTrackerProvider implements Provider<LegacyAnalyticsTracker> {
    private final ExpensesComponent expensesComponent;

    AnalyticsTrackerProvider(ExpensesComponent expensesComponent) {
      this.expensesComponent = expensesComponent;
    }

    @Override
    public LegacyAnalyticsTracker get() {
      // Feeds both the edit presenters and ThemeManager.
      return Preconditions.checkNotNullFromComponent(expensesComponent.analyticsTracker());
    }
  }

  private static class GetSharedPreferencesProvider implements Provider<SharedPreferences> {
    private final ExpensesComponent expensesComponent;

    GetSharedPreferencesProvider(ExpensesComponent expensesComponent) {
      this.expensesComponent = expensesComponent;
    }

    @Override
    public SharedPreferences get() {
      // A null from the parent surfaces here only when ThemeManager is built.
      return Preconditions.checkNotNullFromComponent(expensesComponent.getSharedPreferences());
    }
  }

  private static class GetDispatcherProvider implements Provider<DispatcherProvider> {
    private final ExpensesComponent expensesComponent;

    GetDispatcherProvider(ExpensesComponent expensesComponent) {
      this.expensesComponent = expensesComponent;
    }

    @Override
    public DispatcherProvider get() {
      // Supplies the dispatcher used by the organisation, subscriber and log-out use cases.
      return Preconditions.checkNotNullFromComponent(expensesComponent.getDispatcherProvider());
    }
  }

  private static class GetDataManagerProvider implements Provider<DataManager> {
    private final ExpensesComponent expensesComponent;

    GetDataManagerProvider(ExpensesComponent expensesComponent) {
      this.expensesComponent = expensesComponent;
    }

    @Override
    public DataManager get() {
      // This is the provider most presenter factories use. The helpers that inject DataManager
      // into screens call the parent directly instead.
      return Preconditions.checkNotNullFromComponent(expensesComponent.getDataManager());
    }
  }

  private static class GetPermissionsManagerProvider implements Provider<PermissionsManager> {
    private final ExpensesComponent expensesComponent;

    GetPermissionsManagerProvider(ExpensesComponent expensesComponent) {
      this.expensesComponent = expensesComponent;
    }

    @Override
    public PermissionsManager get() {
      // Shared by the edit, settings, folders, restricted-access and line-item presenters and by
      // the user-settings check.
      return Preconditions.checkNotNullFromComponent(expensesComponent.getPermissionsManager());
    }
  }

  // Both setters reject null right away, so a null reaches build only when a setter was never
  // called.
  public static final class Builder {
    private ExpensesUiModule expensesUiModule;

    private ExpensesComponent expensesComponent;

    private Builder() {
    }

    /**
     * Optional: if this is never called, build creates a default ExpensesUiModule.
     */
    public Builder expensesUiModule(ExpensesUiModule expensesUiModule) {
      this.expensesUiModule = Preconditions.checkNotNull(expensesUiModule);
      return this;
    }

    /**
     * Required: build throws if this was never called.
     */
    public Builder expensesComponent(ExpensesComponent expensesComponent) {
      this.expensesComponent = Preconditions.checkNotNull(expensesComponent);
      return this;
    }

    /**
     * The default module is created before the parent check, but if the parent is missing,
     * checkBuilderRequirement throws, naming ExpensesComponent, before any component or provider
     * is made.
     */
    public ExpensesUiComponent build() {
      if (expensesUiModule == null) {
        this.expensesUiModule = new ExpensesUiModule();
      }
      Preconditions.checkBuilderRequirement(expensesComponent, ExpensesComponent.class);
      return new DaggerExpensesUiComponent(expensesUiModule, expensesComponent);
    }
  }
}
