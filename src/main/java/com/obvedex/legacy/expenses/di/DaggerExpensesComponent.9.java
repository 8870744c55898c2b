package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;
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
import com.obvedex.legacy.expenses.di.setup.SetupAccountsModule_ContributeSetupAccountsFragment;
import com.obvedex.legacy.expenses.di.setup.SetupCompleteModule_ContributeSetupCompleteFragment;
import com.obvedex.legacy.expenses.di.setup.SetupDistanceUnitsModule_ContributeSetupDistanceUnitsFragment;
import com.obvedex.legacy.expenses.di.setup.SetupLandingModule_ContributeSetupLandingFragment;
import com.obvedex.legacy.expenses.di.setup.SetupLandingModule_ContributeSetupMileageLandingFragment;
import com.obvedex.legacy.expenses.di.setup.SetupOrgUserRolesModule_ContributeSetupOrgUserRolesFragment;
import com.obvedex.legacy.expenses.di.setup.SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment;
import com.obvedex.legacy.expenses.expense.accounts.bank.BankAccountPickerActivity;
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerActivity;
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptActivity;
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerActivity;
import com.obvedex.legacy.expenses.expense.currency.CurrencyPickerActivity;
import com.obvedex.legacy.expenses.expense.list.folder.FolderExpensesActivity;
import com.obvedex.legacy.expenses.expense.list.group.GroupExpensesActivity;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesActivity;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesFragment;
import com.obvedex.legacy.expenses.expense.place.PlacePickerActivity;
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorActivity;
import com.obvedex.legacy.expenses.home.HomeActivity;
import com.obvedex.legacy.expenses.infrastructure.domain.ActivateOrg;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUsers;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.ToggleReceiptAnalysis;
import com.obvedex.legacy.expenses.infrastructure.domain.UpdateOrgUsersRoles;
import com.obvedex.legacy.expenses.settings.users.ManageTeamActivity;
import com.obvedex.legacy.expenses.settings.users.ManageTeamActivity_MembersInjector;
import com.obvedex.legacy.expenses.settings.users.UserListFragment;
import com.obvedex.legacy.expenses.settings.users.UserListFragment_MembersInjector;
import com.obvedex.legacy.expenses.settings.users.bankaccounts.BankAccountsFragment;
import com.obvedex.legacy.expenses.settings.users.bankaccounts.BankAccountsFragment_MembersInjector;
import com.obvedex.legacy.expenses.settings.users.userDetails.UserDetailsFragment;
import com.obvedex.legacy.expenses.settings.users.userDetails.UserDetailsFragment_MembersInjector;
import com.obvedex.legacy.expenses.splash.SplashActivity;
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerActivity;
import com.obvedex.legacy.expenses.startup.setup.SetupCompleteFragment;
import com.obvedex.legacy.expenses.startup.setup.SetupCompleteViewModel;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesActivity;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsActivity;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsFragment;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewModel;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogFragment;
import com.obvedex.legacy.expenses.startup.setup.distance.units.SetupDistanceUnitsFragment;
import com.obvedex.legacy.expenses.startup.setup.landing.MileageLandingFragment;
import com.obvedex.legacy.expenses.startup.setup.landing.SetupLandingFragment;
import com.obvedex.legacy.expenses.startup.setup.newroles.SetupOrgUserRolesViewModel;
import com.obvedex.legacy.expenses.startup.setup.newroles.SetupOrgUsersRolesFragment;
import com.obvedex.legacy.expenses.startup.setup.receiptanalysis.ReceiptAnalysisFragment;
import com.obvedex.legacy.expenses.startup.setup.receiptanalysis.ReceiptAnalysisViewModel;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root injection component for the expenses screens. Each Provider field supplies the factory that
 * builds the injection scope for one activity or fragment type.
 */
public final class DaggerExpensesComponent implements ExpensesComponent {
  /**
   * These provider fields are not final. They are read when a map of injector factories is built,
   * so they must be assigned before any injection runs.
   */
  private Provider<ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent.Factory>
      userExpensesActivitySubcomponentFactoryProvider;

  private Provider<UserExpensesModule_ContributeTeamExpensesFragment.UserExpensesFragmentSubcomponent.Factory>
      userExpensesFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent.Factory>
      groupExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent.Factory>
      folderExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeBankAccountPickerActivity.BankAccountPickerActivitySubcomponent.Factory>
      bankAccountPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent.Factory>
      manageTeamActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent.Factory>
      captureReceiptActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent.Factory>
      contactPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent.Factory>
      currencyPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent.Factory>
      distanceCalculatorActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent.Factory>
      legacyBillablePickerActivitySubcomponentFactoryProvider;

  /**
   * A dialog fragment factory held at component level. The setup flow's map exposes it next to the
   * activity factories.
   */
  private Provider<MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent.Factory>
      mileageSetupDialogFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeOrganisationPickerActivity.OrganisationPickerActivitySubcomponent.Factory>
      organisationPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributePlacePickerActivity.PlacePickerActivitySubcomponent.Factory>
      placePickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent.Factory>
      setupAccountsActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent.Factory>
      setupExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  /**
   * Injection scope for one ManageTeamActivity. The bank-account, user-details and user-list
   * fragments are wired through this object, so they share the activity's dispatching injector and
   * view-model factory.
   */
  private final class ManageTeamActivitySubcomponentImpl
      implements ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent {

    /**
     * Sets both injected members and returns the same instance, so the caller can chain on it. The
     * activity's Android injector is how its fragments later look up their own subcomponent
     * factories.
     */
    private ManageTeamActivity injectManageTeamActivity(ManageTeamActivity activity) {
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(
          activity, dispatchingAndroidInjectorOfObject());
      ManageTeamActivity_MembersInjector.injectViewModelFactory(
          activity, expensesViewModelFactory());
      return activity;
    }

    /**
     * Has no state of its own. Each dependency is taken from the enclosing
     * ManageTeamActivitySubcomponentImpl, so the bank-accounts fragment sees the same bindings as
     * its host activity.
     */
    private final class BankAccountsFragmentSubcomponentImpl
        implements BankAccountsModule_ContributeBankAccountsFragment.BankAccountsFragmentSubcomponent {
      /**
       * The fragment argument is not stored. inject receives the instance again, and the
       * subcomponent keeps no reference to it.
       */
      private BankAccountsFragmentSubcomponentImpl(BankAccountsFragment fragment) {}

      @Override
      public void inject(BankAccountsFragment fragment) {
        injectBankAccountsFragment(fragment);
      }

      /**
       * The qualified ManageTeamActivitySubcomponentImpl.this picks the activity's injector and
       * factory, not the top-level component's. Any child fragment of this fragment is therefore
       * looked up through the activity's map.
       */
      private BankAccountsFragment injectBankAccountsFragment(BankAccountsFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            fragment, ManageTeamActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BankAccountsFragment_MembersInjector.injectViewModelFactory(
            fragment, ManageTeamActivitySubcomponentImpl.this.expensesViewModelFactory());
        return fragment;
      }
    }

    /**
     * Every create call builds a new subcomponent. Nothing is cached, so two fragments never share
     * one subcomponent instance.
     */
    private final class BankAccountsFragmentSubcomponentFactory
        implements BankAccountsModule_ContributeBankAccountsFragment.BankAccountsFragmentSubcomponent
            .Factory {
      @Override
      public BankAccountsModule_ContributeBankAccountsFragment.BankAccountsFragmentSubcomponent
          create(BankAccountsFragment fragment) {
        // A null fragment fails here with a NullPointerException, at create time, instead of later
        // inside inject.
        Preconditions.checkNotNull(fragment);
        return new BankAccountsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same shape as the bank-accounts subcomponent. It is stateless, and its dependencies come
     * from the enclosing activity subcomponent.
     */
    private final class UserDetailsFragmentSubcomponentImpl
        implements UserDetailsModule_ContributeUserDetailsFragment.UserDetailsFragmentSubcomponent {
      private UserDetailsFragmentSubcomponentImpl(UserDetailsFragment fragment) {}

      @Override
      public void inject(UserDetailsFragment fragment) {
        injectUserDetailsFragment(fragment);
      }

      /**
       * The Android injector and the view-model factory both come from the host activity's
       * subcomponent, so this fragment and the activity get the same factory wiring.
       */
      private UserDetailsFragment injectUserDetailsFragment(UserDetailsFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            fragment, ManageTeamActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        UserDetailsFragment_MembersInjector.injectViewModelFactory(
            fragment, ManageTeamActivitySubcomponentImpl.this.expensesViewModelFactory());
        return fragment;
      }
    }

    /**
     * Like the other fragment factories, this returns a fresh subcomponent per call and rejects a
     * null fragment before any injection happens.
     */
    private final class UserDetailsFragmentSubcomponentFactory
        implements UserDetailsModule_ContributeUserDetailsFragment.UserDetailsFragmentSubcomponent
            .Factory {
      @Override
      public UserDetailsModule_ContributeUserDetailsFragment.UserDetailsFragmentSubcomponent create(
          UserDetailsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UserDetailsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless like its siblings. The fragment passed to the constructor is not kept.
     */
    private final class UserListFragmentSubcomponentImpl
        implements UserListModule_ContributeUserListFragment.UserListFragmentSubcomponent {
      private UserListFragmentSubcomponentImpl(UserListFragment fragment) {}

      @Override
      public void inject(UserListFragment fragment) {
        injectUserListFragment(fragment);
      }

      /**
       * Both members come from ManageTeamActivitySubcomponentImpl.this. A factory change made
       * there reaches every fragment hosted by that activity.
       */
      private UserListFragment injectUserListFragment(UserListFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            fragment, ManageTeamActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        UserListFragment_MembersInjector.injectViewModelFactory(
            fragment, ManageTeamActivitySubcomponentImpl.this.expensesViewModelFactory());
        return fragment;
      }
    }

    private final class UserListFragmentSubcomponentFactory
        implements UserListModule_ContributeUserListFragment.UserListFragmentSubcomponent.Factory {
      @Override
      public UserListModule_ContributeUserListFragment.UserListFragmentSubcomponent create(
          UserListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UserListFragmentSubcomponentImpl(fragment);
      }
    }
  }

  /**
   * Top-level factory for the manage-team scope. Each call yields a separate
   * ManageTeamActivitySubcomponentImpl, so two open ManageTeamActivity instances do not share
   * fragment wiring.
   */
  private final class ManageTeamActivitySubcomponentFactory
      implements ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent
          .Factory {
    @Override
    public ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent create(
        ManageTeamActivity activity) {
      // Rejects a null activity up front, before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new ManageTeamActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injection scope for one SetupExpensesActivity. It holds its own use-case, view-model and
   * fragment-factory providers, so the setup fragments resolve through this activity's map rather
   * than a component-wide one.
   */
  private final class SetupExpensesActivitySubcomponentImpl
      implements ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent {
    /**
     * These fields are not final because initialize assigns them after construction, not at
     * declaration.
     */
    private Provider<ActivateOrg> activateOrgProvider;
    private Provider<GetAccounts> getAccountsProvider;
    private Provider<GetOrgUsers> getOrgUsersProvider;
    /**
     * The setup-flow fragment factories below are combined with the component-level entries in the
     * map method, so setup fragments are keyed in the same map as the activities.
     */
    private Provider<SetupLandingModule_ContributeSetupMileageLandingFragment.MileageLandingFragmentSubcomponent.Factory>
        mileageLandingFragmentSubcomponentFactoryProvider;
    private Provider<SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment.ReceiptAnalysisFragmentSubcomponent.Factory>
        receiptAnalysisFragmentSubcomponentFactoryProvider;
    private Provider<ReceiptAnalysisViewModel> receiptAnalysisViewModelProvider;
    private Provider<SaveAccounts> saveAccountsProvider;
    private Provider<SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent.Factory>
        setupAccountsFragmentSubcomponentFactoryProvider;
    private Provider<SetupAccountsViewModel> setupAccountsViewModelProvider;
    private Provider<SetupCompleteModule_ContributeSetupCompleteFragment.SetupCompleteFragmentSubcomponent.Factory>
        setupCompleteFragmentSubcomponentFactoryProvider;
    private Provider<SetupCompleteViewModel> setupCompleteViewModelProvider;
    private Provider<SetupDistanceUnitsModule_ContributeSetupDistanceUnitsFragment.SetupDistanceUnitsFragmentSubcomponent.Factory>
        setupDistanceUnitsFragmentSubcomponentFactoryProvider;
    private Provider<SetupLandingModule_ContributeSetupLandingFragment.SetupLandingFragmentSubcomponent.Factory>
        setupLandingFragmentSubcomponentFactoryProvider;
    private Provider<SetupOrgUserRolesViewModel> setupOrgUserRolesViewModelProvider;
    private Provider<SetupOrgUserRolesModule_ContributeSetupOrgUserRolesFragment.SetupOrgUsersRolesFragmentSubcomponent.Factory>
        setupOrgUsersRolesFragmentSubcomponentFactoryProvider;
    private Provider<ToggleReceiptAnalysis> toggleReceiptAnalysisProvider;
    private Provider<UpdateOrgUsersRoles> updateOrgUsersRolesProvider;

    /**
     * initialize must run in the constructor. The map below reads the provider fields each time it
     * is built, and before initialize they are still null.
     */
    private SetupExpensesActivitySubcomponentImpl(SetupExpensesActivity activity) {
      initialize(activity);
    }

    // Component-wide injector factories plus the setup flow's own fragment factories.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The capacity hint of 25 equals the entries put below: 18 factories read from the enclosing
      // component plus 7 owned by the setup flow. Keep it in step when an entry is added or
      // removed.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(25)
          .put(HomeActivity.class, DaggerExpensesComponent.this.homeActivitySubcomponentFactoryProvider)
          .put(SetupExpensesActivity.class,
              DaggerExpensesComponent.this.setupExpensesActivitySubcomponentFactoryProvider)
          .put(ManageTeamActivity.class,
              DaggerExpensesComponent.this.manageTeamActivitySubcomponentFactoryProvider)
          .put(SetupAccountsActivity.class,
              DaggerExpensesComponent.this.setupAccountsActivitySubcomponentFactoryProvider)
          .put(UserExpensesActivity.class,
              DaggerExpensesComponent.this.userExpensesActivitySubcomponentFactoryProvider)
          .put(GroupExpensesActivity.class,
              DaggerExpensesComponent.this.groupExpensesActivitySubcomponentFactoryProvider)
          .put(FolderExpensesActivity.class,
              DaggerExpensesComponent.this.folderExpensesActivitySubcomponentFactoryProvider)
          .put(DistanceCalculatorActivity.class,
              DaggerExpensesComponent.this.distanceCalculatorActivitySubcomponentFactoryProvider)
          .put(BankAccountPickerActivity.class,
              DaggerExpensesComponent.this.bankAccountPickerActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, DaggerExpensesComponent.this.splashActivitySubcomponentFactoryProvider)
          .put(ContactPickerActivity.class,
              DaggerExpensesComponent.this.contactPickerActivitySubcomponentFactoryProvider)
          .put(CurrencyPickerActivity.class,
              DaggerExpensesComponent.this.currencyPickerActivitySubcomponentFactoryProvider)
          .put(CaptureReceiptActivity.class,
              DaggerExpensesComponent.this.captureReceiptActivitySubcomponentFactoryProvider)
          .put(OrganisationPickerActivity.class,
              DaggerExpensesComponent.this.organisationPickerActivitySubcomponentFactoryProvider)
          .put(PlacePickerActivity.class,
              DaggerExpensesComponent.this.placePickerActivitySubcomponentFactoryProvider)
          .put(LegacyBillablePickerActivity.class,
              DaggerExpensesComponent.this.legacyBillablePickerActivitySubcomponentFactoryProvider)
          .put(MileageSetupDialogFragment.class,
              DaggerExpensesComponent.this.mileageSetupDialogFragmentSubcomponentFactoryProvider)
          .put(UserExpensesFragment.class,
              DaggerExpensesComponent.this.userExpensesFragmentSubcomponentFactoryProvider)
          .put(SetupLandingFragment.class, setupLandingFragmentSubcomponentFactoryProvider)
          .put(MileageLandingFragment.class, mileageLandingFragmentSubcomponentFactoryProvider)
          .put(ReceiptAnalysisFragment.class, receiptAnalysisFragmentSubcomponentFactoryProvider)
          .put(SetupDistanceUnitsFragment.class, setupDistanceUnitsFragmentSubcomponentFactoryProvider)
          .put(SetupAccountsFragment.class, setupAccountsFragmentSubcomponentFactoryProvider)
          .put(SetupOrgUsersRolesFragment.class, setupOrgUsersRolesFragmentSubcomponentFactoryProvider)
          .put(SetupCompleteFragment.class, setupCompleteFragmentSubcomponentFactoryProvider)
          .build();
    }
  }
}
