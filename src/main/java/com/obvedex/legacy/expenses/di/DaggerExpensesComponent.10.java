package com.obvedex.legacy.expenses.di;

import androidx.lifecycle.ViewModel;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeSetupExpensesActivity;
import com.obvedex.legacy.expenses.di.setup.SetupAccountsModule_ContributeSetupAccountsFragment;
import com.obvedex.legacy.expenses.di.setup.SetupCompleteModule_ContributeSetupCompleteFragment;
import com.obvedex.legacy.expenses.di.setup.SetupDistanceUnitsModule_ContributeSetupDistanceUnitsFragment;
import com.obvedex.legacy.expenses.di.setup.SetupLandingModule_ContributeSetupLandingFragment;
import com.obvedex.legacy.expenses.di.setup.SetupLandingModule_ContributeSetupMileageLandingFragment;
import com.obvedex.legacy.expenses.di.setup.SetupOrgUserRolesModule_ContributeSetupOrgUserRolesFragment;
import com.obvedex.legacy.expenses.di.setup.SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesViewModel;
import com.obvedex.legacy.expenses.infrastructure.domain.ActivateOrg;
import com.obvedex.legacy.expenses.infrastructure.domain.ActivateOrg_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAccounts_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgSettings;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUsers;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUsers_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveAccounts_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.ToggleReceiptAnalysis;
import com.obvedex.legacy.expenses.infrastructure.domain.ToggleReceiptAnalysis_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.UpdateOrgUsersRoles;
import com.obvedex.legacy.expenses.infrastructure.domain.UpdateOrgUsersRoles_Factory;
import com.obvedex.legacy.expenses.startup.setup.SetupCompleteFragment;
import com.obvedex.legacy.expenses.startup.setup.SetupCompleteFragment_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.SetupCompleteViewModel;
import com.obvedex.legacy.expenses.startup.setup.SetupCompleteViewModel_Factory;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesActivity;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesActivity_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsFragment;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsFragment_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewModel;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewModel_Factory;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogViewModel;
import com.obvedex.legacy.expenses.startup.setup.distance.units.SetupDistanceUnitsViewModel;
import com.obvedex.legacy.expenses.startup.setup.distance.units.SetupDistanceUnitsViewModel_Factory;
import com.obvedex.legacy.expenses.startup.setup.newroles.SetupOrgUserRolesViewModel;
import com.obvedex.legacy.expenses.startup.setup.newroles.SetupOrgUserRolesViewModel_Factory;
import com.obvedex.legacy.expenses.startup.setup.newroles.SetupOrgUsersRolesFragment;
import com.obvedex.legacy.expenses.startup.setup.newroles.SetupOrgUsersRolesFragment_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.receiptanalysis.ReceiptAnalysisViewModel;
import com.obvedex.legacy.expenses.startup.setup.receiptanalysis.ReceiptAnalysisViewModel_Factory;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root of the expenses object graph. Its provider fields are read by the nested activity
 * subcomponent, so they must be assigned before any subcomponent initializes or injects.
 */
public final class DaggerExpensesComponent implements ExpensesComponent {
  /**
   * Shared with every use case in the subcomponent. Each use case takes its data manager and
   * dispatcher from these two providers.
   */
  private Provider<DataManager> provideDataManagerProvider;

  private Provider<DispatcherProvider> provideDispatcherProvider;

  private Provider<GetOrgSettings> getOrgSettingsProvider;

  private Provider<LegacyAnalyticsTracker> legacyAnalyticsTrackerProvider;

  /**
   * This provider and the two around it feed the view model map directly. Those three entries are
   * therefore the same for every activity, while the other map entries are set in the
   * subcomponent's initialize.
   */
  private Provider<MileageSetupDialogViewModel> mileageSetupDialogViewModelProvider;

  private Provider<SetupExpensesViewModel> setupExpensesViewModelProvider;

  private Provider<UserExpensesViewModel> userExpensesViewModelProvider;

  /**
   * Injection scope for one SetupExpensesActivity. It hands out factories for the setup fragments
   * and builds the view model map they all share.
   */
  private final class SetupExpensesActivitySubcomponentImpl implements ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent {
    private Provider<ToggleReceiptAnalysis> toggleReceiptAnalysisProvider;

    private Provider<ReceiptAnalysisViewModel> receiptAnalysisViewModelProvider;

    private Provider<GetAccounts> getAccountsProvider;

    private Provider<SaveAccounts> saveAccountsProvider;

    private Provider<SetupAccountsViewModel> setupAccountsViewModelProvider;

    private Provider<GetOrgUsers> getOrgUsersProvider;

    private Provider<UpdateOrgUsersRoles> updateOrgUsersRolesProvider;

    private Provider<ActivateOrg> activateOrgProvider;

    private Provider<SetupOrgUserRolesViewModel> setupOrgUserRolesViewModelProvider;

    private Provider<SetupCompleteViewModel> setupCompleteViewModelProvider;

    private Provider<SetupLandingModule_ContributeSetupLandingFragment.SetupLandingFragmentSubcomponent.Factory> setupLandingFragmentSubcomponentFactoryProvider;

    private Provider<SetupLandingModule_ContributeSetupMileageLandingFragment.MileageLandingFragmentSubcomponent.Factory> mileageLandingFragmentSubcomponentFactoryProvider;

    private Provider<SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment.ReceiptAnalysisFragmentSubcomponent.Factory> receiptAnalysisFragmentSubcomponentFactoryProvider;

    private Provider<SetupDistanceUnitsModule_ContributeSetupDistanceUnitsFragment.SetupDistanceUnitsFragmentSubcomponent.Factory> setupDistanceUnitsFragmentSubcomponentFactoryProvider;

    private Provider<SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent.Factory> setupAccountsFragmentSubcomponentFactoryProvider;

    private Provider<SetupOrgUserRolesModule_ContributeSetupOrgUserRolesFragment.SetupOrgUsersRolesFragmentSubcomponent.Factory> setupOrgUsersRolesFragmentSubcomponentFactoryProvider;

    private Provider<SetupCompleteModule_ContributeSetupCompleteFragment.SetupCompleteFragmentSubcomponent.Factory> setupCompleteFragmentSubcomponentFactoryProvider;

    /**
     * Builds a new instance on every call, with no caching. It must take the same constructor
     * arguments as toggleReceiptAnalysisProvider, or the direct path and the map path would
     * differ.
     */
    private ToggleReceiptAnalysis toggleReceiptAnalysis() {
      return new ToggleReceiptAnalysis(provideDataManagerProvider.get(), provideDispatcherProvider.get());
    }

    private ReceiptAnalysisViewModel receiptAnalysisViewModel() {
      return new ReceiptAnalysisViewModel(toggleReceiptAnalysis(), getOrgSettings(), analyticsTracker());
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The empty second map means no injector factories are keyed by class name, so lookup relies
      // on the class-keyed map alone. A new injector is built on each call.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * The view model class is the key, and each key appears once. The capacity of 8 matches the
     * eight put calls, so add to it when an entry is added. The map is rebuilt on every call, so
     * each injected factory gets its own map over the same providers.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // SetupDistanceUnitsViewModel_Factory.create() takes no arguments, so that view model has no
      // injected dependencies.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(SetupExpensesViewModel.class, DaggerExpensesComponent.this.setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, DaggerExpensesComponent.this.mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, DaggerExpensesComponent.this.userExpensesViewModelProvider).put(ReceiptAnalysisViewModel.class, receiptAnalysisViewModelProvider).put(SetupDistanceUnitsViewModel.class, SetupDistanceUnitsViewModel_Factory.create()).put(SetupAccountsViewModel.class, setupAccountsViewModelProvider).put(SetupOrgUserRolesViewModel.class, setupOrgUserRolesViewModelProvider).put(SetupCompleteViewModel.class, setupCompleteViewModelProvider).build();
    }

    /**
     * Activity and fragments each get a new factory, but the map inside it points at the same
     * providers. Two factories therefore produce equal kinds of view model, not the same objects.
     */
    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private GetOrgUsers getOrgUsers() {
      return new GetOrgUsers(provideDataManagerProvider.get(), provideDispatcherProvider.get());
    }

    private UpdateOrgUsersRoles updateOrgUsersRoles() {
      return new UpdateOrgUsersRoles(provideDataManagerProvider.get(), provideDispatcherProvider.get());
    }

    /**
     * Used only for the direct view model field of SetupOrgUsersRolesFragment. This instance is
     * separate from any SetupOrgUserRolesViewModel built through the map provider.
     */
    private SetupOrgUserRolesViewModel setupOrgUserRolesViewModel() {
      return new SetupOrgUserRolesViewModel(getOrgUsers(), updateOrgUsersRoles(), analyticsTracker());
    }

    /**
     * Order matters here. Each Factory.create call captures the provider values as they are at
     * that moment, so a provider must be assigned before any later line passes it on. Moving one
     * below its user would hand a null provider to that factory. The outer providers read through
     * DaggerExpensesComponent.this must already be set.
     */
    private void initialize(final SetupExpensesActivity setupExpensesActivityArg) {
      // These anonymous providers delay creation. A fragment subcomponent factory is only built
      // when a fragment of that type asks for injection, and each get() returns a new one.
      this.setupLandingFragmentSubcomponentFactoryProvider = new Provider<SetupLandingModule_ContributeSetupLandingFragment.SetupLandingFragmentSubcomponent.Factory>() {
        @Override
        public SetupLandingModule_ContributeSetupLandingFragment.SetupLandingFragmentSubcomponent.Factory get(
            ) {
          return new SetupLandingFragmentSubcomponentFactory();
        }
      };
      this.mileageLandingFragmentSubcomponentFactoryProvider = new Provider<SetupLandingModule_ContributeSetupMileageLandingFragment.MileageLandingFragmentSubcomponent.Factory>() {
        @Override
        public SetupLandingModule_ContributeSetupMileageLandingFragment.MileageLandingFragmentSubcomponent.Factory get(
            ) {
          return new MileageLandingFragmentSubcomponentFactory();
        }
      };
      this.receiptAnalysisFragmentSubcomponentFactoryProvider = new Provider<SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment.ReceiptAnalysisFragmentSubcomponent.Factory>() {
        @Override
        public SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment.ReceiptAnalysisFragmentSubcomponent.Factory get(
            ) {
          return new ReceiptAnalysisFragmentSubcomponentFactory();
        }
      };
      this.setupDistanceUnitsFragmentSubcomponentFactoryProvider = new Provider<SetupDistanceUnitsModule_ContributeSetupDistanceUnitsFragment.SetupDistanceUnitsFragmentSubcomponent.Factory>() {
        @Override
        public SetupDistanceUnitsModule_ContributeSetupDistanceUnitsFragment.SetupDistanceUnitsFragmentSubcomponent.Factory get(
            ) {
          return new SetupDistanceUnitsFragmentSubcomponentFactory();
        }
      };
      this.setupAccountsFragmentSubcomponentFactoryProvider = new Provider<SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent.Factory>() {
        @Override
        public SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent.Factory get(
            ) {
          return new SetupAccountsFragmentSubcomponentFactory();
        }
      };
      this.setupOrgUsersRolesFragmentSubcomponentFactoryProvider = new Provider<SetupOrgUserRolesModule_ContributeSetupOrgUserRolesFragment.SetupOrgUsersRolesFragmentSubcomponent.Factory>() {
        @Override
        public SetupOrgUserRolesModule_ContributeSetupOrgUserRolesFragment.SetupOrgUsersRolesFragmentSubcomponent.Factory get(
            ) {
          return new SetupOrgUsersRolesFragmentSubcomponentFactory();
        }
      };
      this.setupCompleteFragmentSubcomponentFactoryProvider = new Provider<SetupCompleteModule_ContributeSetupCompleteFragment.SetupCompleteFragmentSubcomponent.Factory>() {
        @Override
        public SetupCompleteModule_ContributeSetupCompleteFragment.SetupCompleteFragmentSubcomponent.Factory get(
            ) {
          return new SetupCompleteFragmentSubcomponentFactory();
        }
      };
      this.toggleReceiptAnalysisProvider = ToggleReceiptAnalysis_Factory.create(DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.receiptAnalysisViewModelProvider = ReceiptAnalysisViewModel_Factory.create(toggleReceiptAnalysisProvider, DaggerExpensesComponent.this.getOrgSettingsProvider, DaggerExpensesComponent.this.legacyAnalyticsTrackerProvider);
      this.getAccountsProvider = GetAccounts_Factory.create(DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      // SaveAccounts depends on GetAccounts, so getAccountsProvider must be assigned first.
      this.saveAccountsProvider = SaveAccounts_Factory.create(getAccountsProvider, DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.setupAccountsViewModelProvider = SetupAccountsViewModel_Factory.create(getAccountsProvider, saveAccountsProvider, DaggerExpensesComponent.this.legacyAnalyticsTrackerProvider);
      this.getOrgUsersProvider = GetOrgUsers_Factory.create(DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.updateOrgUsersRolesProvider = UpdateOrgUsersRoles_Factory.create(DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.setupOrgUserRolesViewModelProvider = SetupOrgUserRolesViewModel_Factory.create(getOrgUsersProvider, updateOrgUsersRolesProvider, DaggerExpensesComponent.this.legacyAnalyticsTrackerProvider);
      // ActivateOrg is the only use case here that also needs org settings.
      // setupCompleteViewModelProvider below depends on it.
      this.activateOrgProvider = ActivateOrg_Factory.create(DaggerExpensesComponent.this.getOrgSettingsProvider, DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.setupCompleteViewModelProvider = SetupCompleteViewModel_Factory.create(activateOrgProvider);
    }

    @Override
    public void inject(SetupExpensesActivity setupExpensesActivity) {
      injectSetupExpensesActivity(setupExpensesActivity);
    }

    /**
     * The Android injector is set before the view model factory. Any code run by the first step
     * therefore cannot yet rely on the factory.
     */
    private SetupExpensesActivity injectSetupExpensesActivity(SetupExpensesActivity instance) {
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SetupExpensesActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }

    private final class SetupAccountsFragmentSubcomponentFactory implements SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent.Factory {
      @Override
      public SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent create(
          SetupAccountsFragment fragment) {
        // A null fragment fails here with a NullPointerException. The constructor itself never
        // reads its argument.
        Preconditions.checkNotNull(fragment);
        return new SetupAccountsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SetupAccountsFragmentSubcomponentImpl implements SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent {
      /**
       * Holds no state. All bindings come from the enclosing activity subcomponent, so fragments
       * share its providers.
       */
      private SetupAccountsFragmentSubcomponentImpl(SetupAccountsFragment setupAccountsFragment) {


      }

      @Override
      public void inject(SetupAccountsFragment setupAccountsFragment) {
        injectSetupAccountsFragment(setupAccountsFragment);
      }

      private SetupAccountsFragment injectSetupAccountsFragment(SetupAccountsFragment instance) {
        // Each fragment gets its own injector and view model factory, built fresh from the
        // activity subcomponent's bindings.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        SetupAccountsFragment_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
        return instance;
      }
    }

    private final class SetupOrgUsersRolesFragmentSubcomponentFactory implements SetupOrgUserRolesModule_ContributeSetupOrgUserRolesFragment.SetupOrgUsersRolesFragmentSubcomponent.Factory {
      @Override
      public SetupOrgUserRolesModule_ContributeSetupOrgUserRolesFragment.SetupOrgUsersRolesFragmentSubcomponent create(
          SetupOrgUsersRolesFragment fragment) {
        // A null fragment fails here before the subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new SetupOrgUsersRolesFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SetupOrgUsersRolesFragmentSubcomponentImpl implements SetupOrgUserRolesModule_ContributeSetupOrgUserRolesFragment.SetupOrgUsersRolesFragmentSubcomponent {
      /**
       * The fragment argument is unused. Injection relies only on the enclosing activity
       * subcomponent.
       */
      private SetupOrgUsersRolesFragmentSubcomponentImpl(
          SetupOrgUsersRolesFragment setupOrgUsersRolesFragment) {


      }

      @Override
      public void inject(SetupOrgUsersRolesFragment setupOrgUsersRolesFragment) {
        injectSetupOrgUsersRolesFragment(setupOrgUsersRolesFragment);
      }

      /**
       * This fragment gets both a ready-made SetupOrgUserRolesViewModel and the shared factory.
       * The injected one is a distinct instance from any the factory creates.
       */
      private SetupOrgUsersRolesFragment injectSetupOrgUsersRolesFragment(
          SetupOrgUsersRolesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        SetupOrgUsersRolesFragment_MembersInjector.injectViewModel(instance, setupOrgUserRolesViewModel());
        SetupOrgUsersRolesFragment_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
        return instance;
      }
    }

    private final class SetupCompleteFragmentSubcomponentFactory implements SetupCompleteModule_ContributeSetupCompleteFragment.SetupCompleteFragmentSubcomponent.Factory {
      @Override
      public SetupCompleteModule_ContributeSetupCompleteFragment.SetupCompleteFragmentSubcomponent create(
          SetupCompleteFragment fragment) {
        // A null fragment fails here before the subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new SetupCompleteFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SetupCompleteFragmentSubcomponentImpl implements SetupCompleteModule_ContributeSetupCompleteFragment.SetupCompleteFragmentSubcomponent {
      private SetupCompleteFragmentSubcomponentImpl(SetupCompleteFragment setupCompleteFragment) {


      }

      @Override
      public void inject(SetupCompleteFragment setupCompleteFragment) {
        injectSetupCompleteFragment(setupCompleteFragment);
      }

      /**
       * SetupCompleteViewModel reaches this fragment only through the factory map, which builds it
       * with ActivateOrg from activateOrgProvider.
       */
      private SetupCompleteFragment injectSetupCompleteFragment(SetupCompleteFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        SetupCompleteFragment_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
        return instance;
      }
    }
  }
}
