package com.obvedex.legacy.expenses.di;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.di.home.teamExpenses.TeamExpensesModule_ContributeTeamExpensesFragment;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeHomeActivity;
import com.obvedex.legacy.expenses.expense.list.team.TeamExpensesFragment;
import com.obvedex.legacy.expenses.expense.list.team.TeamExpensesFragment_MembersInjector;
import com.obvedex.legacy.expenses.expense.list.team.TeamExpensesViewModel;
import com.obvedex.legacy.expenses.expense.list.team.TeamExpensesViewModel_Factory;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesViewModel;
import com.obvedex.legacy.expenses.home.HomeActivity;
import com.obvedex.legacy.expenses.home.HomeActivity_MembersInjector;
import com.obvedex.legacy.expenses.home.HomeViewModel;
import com.obvedex.legacy.expenses.home.HomeViewModel_Factory;
import com.obvedex.legacy.expenses.infrastructure.data.UserRepository;
import com.obvedex.legacy.expenses.infrastructure.data.UserRepository_Factory;
import com.obvedex.legacy.expenses.infrastructure.data.source.PreferencesSource;
import com.obvedex.legacy.expenses.infrastructure.data.source.PreferencesSource_Factory;
import com.obvedex.legacy.expenses.infrastructure.data.source.RemoteConfigSource_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.CanExpenseBeOpenedInEditMode;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIsRateUsPromptNeedToBeShown;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIsRateUsPromptNeedToBeShown_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppFeatures;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppFeatures_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppUser;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppUser_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceClaimUnit;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgSettings;
import com.obvedex.legacy.expenses.infrastructure.domain.GetTeamExpenses;
import com.obvedex.legacy.expenses.infrastructure.domain.GetTeamExpenses_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveInAppReviewPromptDate;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveInAppReviewPromptDate_Factory;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogViewModel;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the providers shared by every activity and fragment subcomponent. The inner classes are
 * non-static so they can read these fields through DaggerExpensesComponent.this.
 */
public final class DaggerExpensesComponent implements ExpensesComponent {
  private Provider<DataManager> provideDataManagerProvider;

  private Provider<DispatcherProvider> provideDispatcherProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<LegacyAnalyticsTracker> legacyAnalyticsTrackerProvider;

  private Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider;

  private Provider<GetCurrentOrganisation> getCurrentOrganisationProvider;

  private Provider<GetDistanceClaimUnit> getDistanceClaimUnitProvider;

  private Provider<GetUserPermissions> getUserPermissionsProvider;

  private Provider<GetOrgSettings> getOrgSettingsProvider;

  private Provider<SetupExpensesViewModel> setupExpensesViewModelProvider;

  private Provider<MileageSetupDialogViewModel> mileageSetupDialogViewModelProvider;

  private Provider<UserExpensesViewModel> userExpensesViewModelProvider;

  private final class HomeActivitySubcomponentFactory
      implements ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent create(
        HomeActivity instance) {
      // A null activity fails here with NullPointerException, before any subcomponent state is
      // built.
      Preconditions.checkNotNull(instance);
      return new HomeActivitySubcomponentImpl(instance);
    }
  }

  /**
   * One instance per injected HomeActivity. The providers below are created per instance, so each
   * activity gets its own HomeViewModel and TeamExpensesViewModel provider chains, all backed by
   * the outer component's shared providers.
   */
  private final class HomeActivitySubcomponentImpl
      implements ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent {
    private Provider<GetAppUser> getAppUserProvider;

    private Provider<GetAppFeatures> getAppFeaturesProvider;

    private Provider<PreferencesSource> preferencesSourceProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<CheckIsRateUsPromptNeedToBeShown>
        checkIsRateUsPromptNeedToBeShownProvider;

    private Provider<SaveInAppReviewPromptDate> saveInAppReviewPromptDateProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<GetTeamExpenses> getTeamExpensesProvider;

    private Provider<TeamExpensesViewModel> teamExpensesViewModelProvider;

    private Provider<TeamExpensesModule_ContributeTeamExpensesFragment.TeamExpensesFragmentSubcomponent.Factory>
        teamExpensesFragmentSubcomponentFactoryProvider;

    private final class TeamExpensesFragmentSubcomponentFactory
        implements TeamExpensesModule_ContributeTeamExpensesFragment.TeamExpensesFragmentSubcomponent.Factory {
      @Override
      public TeamExpensesModule_ContributeTeamExpensesFragment.TeamExpensesFragmentSubcomponent create(
          TeamExpensesFragment instance) {
        Preconditions.checkNotNull(instance);
        return new TeamExpensesFragmentSubcomponentImpl(instance);
      }
    }

    private final class TeamExpensesFragmentSubcomponentImpl
        implements TeamExpensesModule_ContributeTeamExpensesFragment.TeamExpensesFragmentSubcomponent {
      /**
       * The fragment argument is not kept; this subcomponent has no per-fragment state and
       * delegates everything to the enclosing activity subcomponent.
       */
      private TeamExpensesFragmentSubcomponentImpl(TeamExpensesFragment fragment) {}

      @Override
      public void inject(TeamExpensesFragment fragment) {
        injectTeamExpensesFragment(fragment);
      }

      private TeamExpensesFragment injectTeamExpensesFragment(TeamExpensesFragment instance) {
        // The fragment gets the activity subcomponent's injector and ViewModel factory. Its
        // children are therefore resolved through HomeActivity's bindings, and it can obtain
        // HomeViewModel as well as TeamExpensesViewModel.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, HomeActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        TeamExpensesFragment_MembersInjector.injectViewModelFactory(
            instance, HomeActivitySubcomponentImpl.this.expensesViewModelFactory());
        return instance;
      }
    }

    private HomeActivitySubcomponentImpl(HomeActivity activity) {
      initialize(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The capacity of 5 matches the five entries. Three are app-wide view models from the outer
      // component, and two are scoped to this activity. Adding an entry without raising the count
      // still works but costs a resize.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(5)
          .put(SetupExpensesViewModel.class, DaggerExpensesComponent.this.setupExpensesViewModelProvider)
          .put(MileageSetupDialogViewModel.class, DaggerExpensesComponent.this.mileageSetupDialogViewModelProvider)
          .put(UserExpensesViewModel.class, DaggerExpensesComponent.this.userExpensesViewModelProvider)
          .put(HomeViewModel.class, homeViewModelProvider)
          .put(TeamExpensesViewModel.class, teamExpensesViewModelProvider)
          .build();
    }

    /**
     * Builds a new map and factory on every call, so the activity and each fragment get distinct
     * factory objects backed by the same providers.
     */
    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assignment order matters. Each *_Factory.create captures the provider reference it is given
     * at this point. userRepositoryProvider must be set before the two rate-us providers, and
     * getAppUser, getAppFeatures and getTeamExpenses must be set before the view model providers
     * that use them. Otherwise they would capture null.
     */
    private void initialize(final HomeActivity activity) {
      // Each get() returns a new factory object. Its create() in turn builds a new fragment
      // subcomponent per fragment instance.
      this.teamExpensesFragmentSubcomponentFactoryProvider =
          new Provider<TeamExpensesModule_ContributeTeamExpensesFragment.TeamExpensesFragmentSubcomponent.Factory>() {
            @Override
            public TeamExpensesModule_ContributeTeamExpensesFragment.TeamExpensesFragmentSubcomponent.Factory get() {
              return new TeamExpensesFragmentSubcomponentFactory();
            }
          };
      this.getAppUserProvider =
          GetAppUser_Factory.create(
              DaggerExpensesComponent.this.provideDataManagerProvider,
              DaggerExpensesComponent.this.provideDispatcherProvider);
      this.getAppFeaturesProvider =
          GetAppFeatures_Factory.create(
              DaggerExpensesComponent.this.provideDataManagerProvider,
              DaggerExpensesComponent.this.provideDispatcherProvider);
      this.preferencesSourceProvider =
          PreferencesSource_Factory.create(DaggerExpensesComponent.this.provideSharedPreferencesProvider);
      // RemoteConfigSource takes no dependencies, so a new factory is made here rather than shared
      // from a field.
      this.userRepositoryProvider =
          UserRepository_Factory.create(
              RemoteConfigSource_Factory.create(), preferencesSourceProvider);
      this.checkIsRateUsPromptNeedToBeShownProvider =
          CheckIsRateUsPromptNeedToBeShown_Factory.create(
              userRepositoryProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.saveInAppReviewPromptDateProvider =
          SaveInAppReviewPromptDate_Factory.create(
              userRepositoryProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.homeViewModelProvider =
          HomeViewModel_Factory.create(
              DaggerExpensesComponent.this.getCurrentOrganisationProvider,
              getAppUserProvider,
              DaggerExpensesComponent.this.getUserPermissionsProvider,
              getAppFeaturesProvider,
              DaggerExpensesComponent.this.getOrgSettingsProvider,
              checkIsRateUsPromptNeedToBeShownProvider,
              DaggerExpensesComponent.this.legacyAnalyticsTrackerProvider,
              saveInAppReviewPromptDateProvider);
      this.getTeamExpensesProvider =
          GetTeamExpenses_Factory.create(
              DaggerExpensesComponent.this.provideDataManagerProvider,
              DaggerExpensesComponent.this.provideDispatcherProvider);
      this.teamExpensesViewModelProvider =
          TeamExpensesViewModel_Factory.create(
              DaggerExpensesComponent.this.getDistanceClaimUnitProvider,
              getTeamExpensesProvider,
              DaggerExpensesComponent.this.canExpenseBeOpenedInEditModeProvider,
              DaggerExpensesComponent.this.legacyAnalyticsTrackerProvider);
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * The returned instance is ignored by inject(); it exists only so the injection steps can be
     * chained.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      HomeActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  public static final class Builder {
    private ExpensesModule expensesModule;

    private Builder() {}

    public DaggerExpensesComponent.Builder expensesModule(ExpensesModule expensesModule) {
      // Null is rejected immediately, so a bad module fails at the call site rather than at
      // build().
      this.expensesModule = Preconditions.checkNotNull(expensesModule);
      return this;
    }

    public ExpensesComponent build() {
      // Throws IllegalStateException if expensesModule() was never called; the component cannot be
      // built without the module.
      Preconditions.checkBuilderRequirement(expensesModule, ExpensesModule.class);
      return new DaggerExpensesComponent(expensesModule);
    }
  }
}
