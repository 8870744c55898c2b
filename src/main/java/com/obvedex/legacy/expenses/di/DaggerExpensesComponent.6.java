package com.obvedex.legacy.expenses.di;

import androidx.lifecycle.ViewModel;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.data.DataManager;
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
import com.obvedex.legacy.expenses.expense.list.folder.FolderExpensesActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.list.folder.FolderExpensesViewModel;
import com.obvedex.legacy.expenses.expense.list.folder.FolderExpensesViewModel_Factory;
import com.obvedex.legacy.expenses.expense.list.group.GroupExpensesActivity;
import com.obvedex.legacy.expenses.expense.list.group.GroupExpensesActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.list.group.GroupExpensesViewModel;
import com.obvedex.legacy.expenses.expense.list.group.GroupExpensesViewModel_Factory;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesActivity;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesFragment;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesViewModel;
import com.obvedex.legacy.expenses.expense.place.PlacePickerActivity;
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorActivity;
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorViewModel;
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorViewModel_Factory;
import com.obvedex.legacy.expenses.home.HomeActivity;
import com.obvedex.legacy.expenses.infrastructure.domain.CanExpenseBeOpenedInEditMode;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDirectionsRoute;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDirectionsRoute_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceClaimUnit;
import com.obvedex.legacy.expenses.infrastructure.domain.GetFolderUserExpenses;
import com.obvedex.legacy.expenses.infrastructure.domain.GetFolderUserExpenses_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetGroupUserExpenses;
import com.obvedex.legacy.expenses.infrastructure.domain.GetGroupUserExpenses_Factory;
import com.obvedex.legacy.expenses.settings.users.ManageTeamActivity;
import com.obvedex.legacy.expenses.splash.SplashActivity;
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerActivity;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesActivity;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsActivity;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogFragment;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogViewModel;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the app-wide provider fields. The per-activity subcomponents are inner classes, so they
 * read these fields when their own initialize runs, not when they are constructed in outline. A
 * field that is still null at that moment is passed on as null.
 */
public final class DaggerExpensesComponent implements ExpensesComponent {
  /**
   * Shared by the distance, folder and group subcomponents, which all wrap it together with
   * provideDispatcherProvider. It must be assigned before any of them is created.
   */
  private Provider<DataManager> provideDataManagerProvider;

  private Provider<DispatcherProvider> provideDispatcherProvider;

  private Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider;

  private Provider<ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent.Factory> distanceCalculatorActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent.Factory> folderExpensesActivitySubcomponentFactoryProvider;

  private Provider<GetDistanceClaimUnit> getDistanceClaimUnitProvider;

  private Provider<ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent.Factory> groupExpensesActivitySubcomponentFactoryProvider;

  private Provider<LegacyAnalyticsTracker> legacyAnalyticsTrackerProvider;

  /**
   * The setup, mileage-dialog and user-expenses view model providers are put into every
   * per-activity view model map. Each activity can therefore build these three in addition to its
   * own screen's view model.
   */
  private Provider<SetupExpensesViewModel> setupExpensesViewModelProvider;

  private Provider<MileageSetupDialogViewModel> mileageSetupDialogViewModelProvider;

  private Provider<UserExpensesViewModel> userExpensesViewModelProvider;

  private Provider<ActivitiesModule_ContributeBankAccountPickerActivity.BankAccountPickerActivitySubcomponent.Factory> bankAccountPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent.Factory> captureReceiptActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent.Factory> contactPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent.Factory> currencyPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent.Factory> legacyBillablePickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent.Factory> manageTeamActivitySubcomponentFactoryProvider;

  private Provider<MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent.Factory> mileageSetupDialogFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeOrganisationPickerActivity.OrganisationPickerActivitySubcomponent.Factory> organisationPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributePlacePickerActivity.PlacePickerActivitySubcomponent.Factory> placePickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent.Factory> setupAccountsActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent.Factory> setupExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent.Factory> userExpensesActivitySubcomponentFactoryProvider;

  private Provider<UserExpensesModule_ContributeTeamExpensesFragment.UserExpensesFragmentSubcomponent.Factory> userExpensesFragmentSubcomponentFactoryProvider;

  /**
   * Non-static, so every subcomponent it creates is tied to this component instance and its
   * providers.
   */
  private final class DistanceCalculatorActivitySubcomponentFactory implements ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent create(
        DistanceCalculatorActivity distanceCalculatorActivity) {
      // Fails fast with a NullPointerException on a null activity, so no subcomponent is built for
      // one.
      Preconditions.checkNotNull(distanceCalculatorActivity);
      return new DistanceCalculatorActivitySubcomponentImpl(distanceCalculatorActivity);
    }
  }

  /**
   * Built once per injected DistanceCalculatorActivity. Its route and view model providers are
   * local to that instance and not shared with other screens.
   */
  private final class DistanceCalculatorActivitySubcomponentImpl implements ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent {
    private Provider<GetDirectionsRoute> getDirectionsRouteProvider;

    private Provider<DistanceCalculatorViewModel> distanceCalculatorViewModelProvider;

    private DistanceCalculatorActivitySubcomponentImpl(
        DistanceCalculatorActivity activity) {
      // The activity is passed through but never stored. Nothing in this subcomponent keeps a
      // reference to it after construction.
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DistanceCalculatorActivity activity) {
      // Must be assigned before the next line, which captures the field's current value. Swapping
      // the two lines would hand the view model factory a null route provider.
      this.getDirectionsRouteProvider = GetDirectionsRoute_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      this.distanceCalculatorViewModelProvider = DistanceCalculatorViewModel_Factory.create(getDirectionsRouteProvider, legacyAnalyticsTrackerProvider);
    }

    @Override
    public void inject(DistanceCalculatorActivity activity) {
      injectDistanceCalculatorActivity(activity);
    }

    /**
     * Four entries: the three shared view models plus this screen's own. The capacity of 4 matches
     * that count, so adding an entry should also raise it. View models of other screens, such as
     * FolderExpensesViewModel, are absent here.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The raw Provider casts are needed because Provider<SetupExpensesViewModel> is not a
      // Provider<ViewModel> under Java's invariant generics.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider).put(DistanceCalculatorViewModel.class, (Provider) distanceCalculatorViewModelProvider).build();
    }

    /**
     * Builds a new map and a new factory on every call. Each injection gets its own factory,
     * though the providers inside it are shared.
     */
    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private DistanceCalculatorActivity injectDistanceCalculatorActivity(
        DistanceCalculatorActivity instance) {
      // Fields declared on the DaggerExpensesActivity supertype are injected before the subtype's
      // own fields. Both injections complete before inject returns.
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      DistanceCalculatorActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  private final class FolderExpensesActivitySubcomponentFactory implements ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent create(FolderExpensesActivity folderExpensesActivity) {
      // Same null rule as the other factories: a null activity throws before any provider is
      // wired.
      Preconditions.checkNotNull(folderExpensesActivity);
      return new FolderExpensesActivitySubcomponentImpl(folderExpensesActivity);
    }
  }

  private final class FolderExpensesActivitySubcomponentImpl implements ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent {
    private Provider<GetFolderUserExpenses> getFolderUserExpensesProvider;

    private Provider<FolderExpensesViewModel> folderExpensesViewModelProvider;

    /**
     * The activity argument is accepted for the factory contract but is not kept.
     */
    private FolderExpensesActivitySubcomponentImpl(FolderExpensesActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FolderExpensesActivity activity) {
      // Must come before folderExpensesViewModelProvider is built, because that factory captures
      // this field's value at creation.
      this.getFolderUserExpensesProvider = GetFolderUserExpenses_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      // Unlike the distance calculator, the folder view model also takes the edit-mode check and
      // the distance claim unit. Both come from the outer component and must already be set.
      this.folderExpensesViewModelProvider = FolderExpensesViewModel_Factory.create(getFolderUserExpensesProvider, canExpenseBeOpenedInEditModeProvider, legacyAnalyticsTrackerProvider, getDistanceClaimUnitProvider);
    }

    @Override
    public void inject(FolderExpensesActivity activity) {
      injectFolderExpensesActivity(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Same shape as the other screens' maps: three shared entries plus FolderExpensesViewModel,
      // with capacity 4 matching the entry count.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider).put(FolderExpensesViewModel.class, (Provider) folderExpensesViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private FolderExpensesActivity injectFolderExpensesActivity(FolderExpensesActivity instance) {
      // Supertype injector first, then the subtype's view model factory, matching the order used
      // for the other activities.
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      FolderExpensesActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  private final class GroupExpensesActivitySubcomponentFactory implements ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent create(GroupExpensesActivity groupExpensesActivity) {
      // Rejects a null activity before a subcomponent exists.
      Preconditions.checkNotNull(groupExpensesActivity);
      return new GroupExpensesActivitySubcomponentImpl(groupExpensesActivity);
    }
  }

  private final class GroupExpensesActivitySubcomponentImpl implements ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent {
    private Provider<GetGroupUserExpenses> getGroupUserExpensesProvider;

    private Provider<GroupExpensesViewModel> groupExpensesViewModelProvider;

    /**
     * The activity argument is not stored. Only the providers built in initialize outlive the
     * constructor.
     */
    private GroupExpensesActivitySubcomponentImpl(GroupExpensesActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GroupExpensesActivity activity) {
      // Assigned first because the view model factory on the next line reads it immediately.
      // Reversing the two lines leaves the view model with a null use-case provider.
      this.getGroupUserExpensesProvider = GetGroupUserExpenses_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      // Same dependencies as the folder view model apart from the use case, so changes to the
      // shared edit-mode, analytics or distance-unit providers affect both screens.
      this.groupExpensesViewModelProvider = GroupExpensesViewModel_Factory.create(getGroupUserExpensesProvider, canExpenseBeOpenedInEditModeProvider, legacyAnalyticsTrackerProvider, getDistanceClaimUnitProvider);
    }

    @Override
    public void inject(GroupExpensesActivity activity) {
      injectGroupExpensesActivity(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The group screen's map holds GroupExpensesViewModel in place of the folder or distance
      // view model. A factory built here cannot create those two.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider).put(GroupExpensesViewModel.class, (Provider) groupExpensesViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private GroupExpensesActivity injectGroupExpensesActivity(GroupExpensesActivity instance) {
      // The supertype's android injector is set before the view model factory, as in the folder
      // and distance activities.
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      GroupExpensesActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  private final class UserExpensesActivitySubcomponentImpl implements ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent {
    private UserExpensesActivitySubcomponentImpl(UserExpensesActivity activity) {
    }

    @Override
    public void inject(UserExpensesActivity activity) {
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(SetupExpensesActivity.class, (Provider) setupExpensesActivitySubcomponentFactoryProvider).put(ManageTeamActivity.class, (Provider) manageTeamActivitySubcomponentFactoryProvider).put(SetupAccountsActivity.class, (Provider) setupAccountsActivitySubcomponentFactoryProvider).put(UserExpensesActivity.class, (Provider) userExpensesActivitySubcomponentFactoryProvider).put(GroupExpensesActivity.class, (Provider) groupExpensesActivitySubcomponentFactoryProvider).put(FolderExpensesActivity.class, (Provider) folderExpensesActivitySubcomponentFactoryProvider).put(DistanceCalculatorActivity.class, (Provider) distanceCalculatorActivitySubcomponentFactoryProvider).put(BankAccountPickerActivity.class, (Provider) bankAccountPickerActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(ContactPickerActivity.class, (Provider) contactPickerActivitySubcomponentFactoryProvider).put(CurrencyPickerActivity.class, (Provider) currencyPickerActivitySubcomponentFactoryProvider).put(CaptureReceiptActivity.class, (Provider) captureReceiptActivitySubcomponentFactoryProvider).put(OrganisationPickerActivity.class, (Provider) organisationPickerActivitySubcomponentFactoryProvider).put(PlacePickerActivity.class, (Provider) placePickerActivitySubcomponentFactoryProvider).put(LegacyBillablePickerActivity.class, (Provider) legacyBillablePickerActivitySubcomponentFactoryProvider).put(MileageSetupDialogFragment.class, (Provider) mileageSetupDialogFragmentSubcomponentFactoryProvider).put(UserExpensesFragment.class, (Provider) userExpensesFragmentSubcomponentFactoryProvider).build();
    }
  }
}
