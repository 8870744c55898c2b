package com.obvedex.legacy.expenses.di;

import androidx.lifecycle.ViewModel;
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.di.home.user.UserExpensesModule_ContributeTeamExpensesFragment;
import com.obvedex.legacy.expenses.di.settings.BankAccountsModule_ContributeBankAccountsFragment;
import com.obvedex.legacy.expenses.di.settings.UserDetailsModule_ContributeUserDetailsFragment;
import com.obvedex.legacy.expenses.di.settings.UserListModule_ContributeUserListFragment;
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
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserManageUsersPermissions;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserManageUsersPermissions_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserModifyUsersSettings;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserModifyUsersSettings_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppFeatures;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppFeatures_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppUser;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppUser_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAssignedToUserBankAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAssignedToUserBankAccounts_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetBankAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.GetBankAccounts_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUserById_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUsers_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.IsNonReimbursableEnabled_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveBankAccounts_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.UpdateOrgUser_Factory;
import com.obvedex.legacy.expenses.permission.PermissionsManager;
import com.obvedex.legacy.expenses.settings.users.ManageTeamActivity;
import com.obvedex.legacy.expenses.settings.users.UserListFragment;
import com.obvedex.legacy.expenses.settings.users.UserListViewModel;
import com.obvedex.legacy.expenses.settings.users.UserListViewModel_Factory;
import com.obvedex.legacy.expenses.settings.users.bankaccounts.BankAccountsFragment;
import com.obvedex.legacy.expenses.settings.users.bankaccounts.BankAccountsViewModel;
import com.obvedex.legacy.expenses.settings.users.bankaccounts.BankAccountsViewModel_Factory;
import com.obvedex.legacy.expenses.settings.users.userDetails.UserDetailsFragment;
import com.obvedex.legacy.expenses.settings.users.userDetails.UserDetailsViewModel;
import com.obvedex.legacy.expenses.settings.users.userDetails.UserDetailsViewModel_Factory;
import com.obvedex.legacy.expenses.splash.SplashActivity;
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerActivity;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesActivity;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsActivity;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogFragment;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogViewModel;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Top-level injector for the expenses screens. It keeps app-wide providers plus one factory
 * provider per activity or fragment subcomponent. The fields are not final because they are
 * assigned after construction.
 */
public final class DaggerExpensesComponent implements ExpensesComponent {
  private Provider<PermissionsManager> providePermissionsManagerProvider;

  private Provider<DispatcherProvider> provideDispatcherProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private Provider<LegacyAnalyticsTracker> legacyAnalyticsTrackerProvider;

  private Provider<SetupExpensesViewModel> setupExpensesViewModelProvider;

  private Provider<ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent.Factory> setupExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent.Factory> userExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent.Factory> groupExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent.Factory> folderExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeBankAccountPickerActivity.BankAccountPickerActivitySubcomponent.Factory> bankAccountPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent.Factory> setupAccountsActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent.Factory> contactPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeOrganisationPickerActivity.OrganisationPickerActivitySubcomponent.Factory> organisationPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent.Factory> currencyPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributePlacePickerActivity.PlacePickerActivitySubcomponent.Factory> placePickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent.Factory> legacyBillablePickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent.Factory> manageTeamActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent.Factory> distanceCalculatorActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent.Factory> captureReceiptActivitySubcomponentFactoryProvider;

  private Provider<MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent.Factory> mileageSetupDialogFragmentSubcomponentFactoryProvider;

  private Provider<UserExpensesModule_ContributeTeamExpensesFragment.UserExpensesFragmentSubcomponent.Factory> userExpensesFragmentSubcomponentFactoryProvider;

  private Provider<MileageSetupDialogViewModel> mileageSetupDialogViewModelProvider;

  private Provider<UserExpensesViewModel> userExpensesViewModelProvider;

  /**
   * Injector scoped to one ManageTeamActivity. As an inner class it reads the enclosing
   * component's providers (data manager, dispatcher, permissions, analytics) while initialize
   * runs. Those fields must already be set when this subcomponent is built, or the use-case
   * factories here capture null.
   */
  private final class ManageTeamActivitySubcomponentImpl implements ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent {
    private Provider<UserListModule_ContributeUserListFragment.UserListFragmentSubcomponent.Factory> userListFragmentSubcomponentFactoryProvider;

    private Provider<UserDetailsModule_ContributeUserDetailsFragment.UserDetailsFragmentSubcomponent.Factory> userDetailsFragmentSubcomponentFactoryProvider;

    private Provider<BankAccountsModule_ContributeBankAccountsFragment.BankAccountsFragmentSubcomponent.Factory> bankAccountsFragmentSubcomponentFactoryProvider;

    private Provider<GetBankAccounts> getBankAccountsProvider;

    private Provider<GetAppFeatures> getAppFeaturesProvider;

    private Provider<CanAppUserModifyUsersSettings> canAppUserModifyUsersSettingsProvider;

    private Provider<UserListViewModel> userListViewModelProvider;

    private Provider<GetAppUser> getAppUserProvider;

    private Provider<GetAssignedToUserBankAccounts> getAssignedToUserBankAccountsProvider;

    private Provider<CanAppUserManageUsersPermissions> canAppUserManageUsersPermissionsProvider;

    private Provider<UserDetailsViewModel> userDetailsViewModelProvider;

    private Provider<BankAccountsViewModel> bankAccountsViewModelProvider;

    private ManageTeamActivitySubcomponentImpl(ManageTeamActivity activity) {

      initialize(activity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The map joins the enclosing component's activity and fragment factories with the three
      // fragment factories owned by this subcomponent. Fragments inside ManageTeamActivity can
      // therefore be injected, and every other registered class still resolves through it. The 21
      // passed to newMapBuilder is the entry count: 18 shared plus 3 local. The raw (Provider)
      // casts are needed because Java generics are invariant, so a provider of a specific
      // subcomponent factory is not a Provider<AndroidInjector.Factory<?>>.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(21).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(SetupExpensesActivity.class, (Provider) setupExpensesActivitySubcomponentFactoryProvider).put(ManageTeamActivity.class, (Provider) manageTeamActivitySubcomponentFactoryProvider).put(SetupAccountsActivity.class, (Provider) setupAccountsActivitySubcomponentFactoryProvider).put(UserExpensesActivity.class, (Provider) userExpensesActivitySubcomponentFactoryProvider).put(GroupExpensesActivity.class, (Provider) groupExpensesActivitySubcomponentFactoryProvider).put(FolderExpensesActivity.class, (Provider) folderExpensesActivitySubcomponentFactoryProvider).put(DistanceCalculatorActivity.class, (Provider) distanceCalculatorActivitySubcomponentFactoryProvider).put(BankAccountPickerActivity.class, (Provider) bankAccountPickerActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(ContactPickerActivity.class, (Provider) contactPickerActivitySubcomponentFactoryProvider).put(CurrencyPickerActivity.class, (Provider) currencyPickerActivitySubcomponentFactoryProvider).put(CaptureReceiptActivity.class, (Provider) captureReceiptActivitySubcomponentFactoryProvider).put(OrganisationPickerActivity.class, (Provider) organisationPickerActivitySubcomponentFactoryProvider).put(PlacePickerActivity.class, (Provider) placePickerActivitySubcomponentFactoryProvider).put(LegacyBillablePickerActivity.class, (Provider) legacyBillablePickerActivitySubcomponentFactoryProvider).put(MileageSetupDialogFragment.class, (Provider) mileageSetupDialogFragmentSubcomponentFactoryProvider).put(UserExpensesFragment.class, (Provider) userExpensesFragmentSubcomponentFactoryProvider).put(UserListFragment.class, (Provider) userListFragmentSubcomponentFactoryProvider).put(UserDetailsFragment.class, (Provider) userDetailsFragmentSubcomponentFactoryProvider).put(BankAccountsFragment.class, (Provider) bankAccountsFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is the string-keyed lookup, and it is left empty. Resolution therefore goes
      // only through the class-keyed map above.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Six view models: three reached through the enclosing component's providers and three built
      // from this subcomponent's use cases. The size hint must track the number of put calls.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6).put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider).put(UserListViewModel.class, (Provider) userListViewModelProvider).put(UserDetailsViewModel.class, (Provider) userDetailsViewModelProvider).put(BankAccountsViewModel.class, (Provider) bankAccountsViewModelProvider).build();
    }

    /**
     * A new factory and a new backing map are built on every call. None of the providers in the
     * map cache their result, so each get() constructs a fresh view model together with its use
     * cases.
     */
    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each create call below captures the provider references as they are at that moment, so every
     * provider must be assigned before any line that passes it on. Moving, for example, the
     * getBankAccountsProvider assignment below the UserListViewModel_Factory call would hand that
     * factory a null provider, and it would stay null for the life of this subcomponent.
     */
    private void initialize(final ManageTeamActivity activity) {
      // The three fragment factory providers make a new, stateless factory on each get(). A
      // fragment subcomponent is only built when a fragment of that type is actually injected.
      this.userListFragmentSubcomponentFactoryProvider = new Provider<UserListModule_ContributeUserListFragment.UserListFragmentSubcomponent.Factory>() {
        @Override
        public UserListModule_ContributeUserListFragment.UserListFragmentSubcomponent.Factory get(
            ) {
          return new UserListFragmentSubcomponentFactory();
        }
      };
      this.userDetailsFragmentSubcomponentFactoryProvider = new Provider<UserDetailsModule_ContributeUserDetailsFragment.UserDetailsFragmentSubcomponent.Factory>() {
        @Override
        public UserDetailsModule_ContributeUserDetailsFragment.UserDetailsFragmentSubcomponent.Factory get(
            ) {
          return new UserDetailsFragmentSubcomponentFactory();
        }
      };
      this.bankAccountsFragmentSubcomponentFactoryProvider = new Provider<BankAccountsModule_ContributeBankAccountsFragment.BankAccountsFragmentSubcomponent.Factory>() {
        @Override
        public BankAccountsModule_ContributeBankAccountsFragment.BankAccountsFragmentSubcomponent.Factory get(
            ) {
          return new BankAccountsFragmentSubcomponentFactory();
        }
      };
      // One provider object is shared by UserListViewModel, UserDetailsViewModel,
      // BankAccountsViewModel and GetAssignedToUserBankAccounts. It is unscoped, so each of those
      // still receives its own GetBankAccounts instance rather than a shared one.
      this.getBankAccountsProvider = GetBankAccounts_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      getOrgUsersProvider = GetOrgUsers_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      this.getAppFeaturesProvider = GetAppFeatures_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      // Both permission checks read only PermissionsManager. Because they share no state, the
      // order between them does not matter. Each must still come before the view models that
      // consume it.
      this.canAppUserModifyUsersSettingsProvider = CanAppUserModifyUsersSettings_Factory.create(providePermissionsManagerProvider);
      this.userListViewModelProvider = UserListViewModel_Factory.create(getBankAccountsProvider, getOrgUsersProvider, getAppFeaturesProvider, canAppUserModifyUsersSettingsProvider);
      getOrgUserByIdProvider = GetOrgUserById_Factory.create(provideDispatcherProvider, getOrgUsersProvider);
      updateOrgUserProvider = UpdateOrgUser_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      this.getAppUserProvider = GetAppUser_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      // Depends on getAppUserProvider, getOrgUserByIdProvider and getBankAccountsProvider, so it
      // has to stay after all three assignments.
      this.getAssignedToUserBankAccountsProvider = GetAssignedToUserBankAccounts_Factory.create(getAppUserProvider, getOrgUserByIdProvider, getBankAccountsProvider, provideDispatcherProvider);
      isNonReimbursableEnabledProvider = IsNonReimbursableEnabled_Factory.create(getAppFeaturesProvider, provideDispatcherProvider);
      this.canAppUserManageUsersPermissionsProvider = CanAppUserManageUsersPermissions_Factory.create(providePermissionsManagerProvider);
      // Arguments are positional and must follow the parameter order of
      // UserDetailsViewModel_Factory.create. This is the only view model that takes both
      // permission checks.
      this.userDetailsViewModelProvider = UserDetailsViewModel_Factory.create(getOrgUserByIdProvider, updateOrgUserProvider, getBankAccountsProvider, getAssignedToUserBankAccountsProvider, isNonReimbursableEnabledProvider, legacyAnalyticsTrackerProvider, canAppUserModifyUsersSettingsProvider, canAppUserManageUsersPermissionsProvider);
      saveBankAccountsProvider = SaveBankAccounts_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      // Comes last because it consumes getAssignedToUserBankAccountsProvider and
      // saveBankAccountsProvider, the latest providers assigned above.
      this.bankAccountsViewModelProvider = BankAccountsViewModel_Factory.create(getBankAccountsProvider, getAssignedToUserBankAccountsProvider, saveBankAccountsProvider, getOrgUserByIdProvider, legacyAnalyticsTrackerProvider);
    }

    @Override
    public void inject(ManageTeamActivity activity) {
      // All field and member injection for the activity goes through injectManageTeamActivity.
      // This method only forwards to it.
      injectManageTeamActivity(activity);
    }
  }
}
