package com.obvedex.legacy.expenses.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;
import com.obvedex.legacy.expenses.LegacyExpensesApp;
import com.obvedex.legacy.expenses.LegacyExpensesApp_MembersInjector;
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.api.ExpenseApiFactory;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.data.DataManager_MembersInjector;
import com.obvedex.legacy.expenses.data.LegacyFirebaseAnalyticsSource;
import com.obvedex.legacy.expenses.data.LegacyIntercomAnalyticsSource;
import com.obvedex.legacy.expenses.di.capture.CaptureReceiptModule_ContributeCaptureReceiptFragment;
import com.obvedex.legacy.expenses.di.capture.CaptureReceiptModule_ContributePhotoPreviewFragment;
import com.obvedex.legacy.expenses.di.home.user.UserExpensesModule_ContributeTeamExpensesFragment;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeBillablePickerActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeCaptureReceiptActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributeOrganisationPickerActivity;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule_ContributePlacePickerActivity;
import com.obvedex.legacy.expenses.di.setup.MileageSetupDialogModule_ContributeSetupMileageDialogFragment;
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerActivity;
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerViewModel;
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerViewModel_Factory;
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptViewModel;
import com.obvedex.legacy.expenses.expense.capture.PhotoPreviewViewModel;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesFragment;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesFragment_MembersInjector;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesViewModel;
import com.obvedex.legacy.expenses.expense.place.PlacePickerActivity;
import com.obvedex.legacy.expenses.expense.place.PlacePickerActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.place.PlacePickerViewModel;
import com.obvedex.legacy.expenses.expense.place.PlacePickerViewModel_Factory;
import com.obvedex.legacy.expenses.infrastructure.data.FileRepository;
import com.obvedex.legacy.expenses.infrastructure.data.PlacesRepository;
import com.obvedex.legacy.expenses.infrastructure.data.PlacesRepository_Factory;
import com.obvedex.legacy.expenses.infrastructure.data.source.PlacesDataSource;
import com.obvedex.legacy.expenses.infrastructure.domain.FindBillable;
import com.obvedex.legacy.expenses.infrastructure.domain.FindBillable_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppUser;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrganisations;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions;
import com.obvedex.legacy.expenses.infrastructure.domain.PrepareImage;
import com.obvedex.legacy.expenses.infrastructure.domain.SearchPlaces;
import com.obvedex.legacy.expenses.infrastructure.domain.SearchPlaces_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.SetCurrentOrganisation;
import com.obvedex.legacy.expenses.infrastructure.domain.SetCurrentOrganisation_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.UpdatePlaceWithCoordinates;
import com.obvedex.legacy.expenses.infrastructure.domain.UpdatePlaceWithCoordinates_Factory;
import com.obvedex.legacy.expenses.permission.PermissionsManager;
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerActivity;
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerActivity_MembersInjector;
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerViewModel;
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerViewModel_Factory;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogFragment;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogFragment_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogViewModel;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the expenses app. Its providers are shared with every nested subcomponent
 * through DaggerExpensesComponent.this, so each activity or fragment resolves them from this one
 * instance.
 */
public final class DaggerExpensesComponent implements ExpensesComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<ExpenseApiFactory> provideApiFactoryProvider;

  private Provider<PermissionsManager> providePermissionsManagerProvider;

  private Provider<LegacyFirebaseAnalyticsSource> provideFirebaseAnalyticsSourceProvider;

  private Provider<LegacyIntercomAnalyticsSource> provideIntercomAnalyticsDataSourceProvider;

  private Provider<DispatcherProvider> provideDispatcherProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Places data source held at the root. Each place picker subcomponent wraps it in a fresh
   * PlacesRepository provider.
   */
  private Provider<PlacesDataSource> placesDataSourceProvider;

  private Provider<MileageSetupDialogViewModel> mileageSetupDialogViewModelProvider;

  private Provider<UserExpensesViewModel> userExpensesViewModelProvider;

  private Provider<GetUserPermissions> getUserPermissionsProvider;

  private Provider<SetupExpensesViewModel> setupExpensesViewModelProvider;

  private Provider<GetCurrentOrganisation> getCurrentOrganisationProvider;

  private Provider<GetOrganisations> getOrganisationsProvider;

  @Override
  public void inject(LegacyExpensesApp expenseApp) {
    injectLegacyExpensesApp(expenseApp);
  }

  @Override
  public void inject(DataManager dataManager) {
    injectDataManager(dataManager);
  }

  @Override
  public Context getApplicationContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public ExpenseApiFactory getExpenseApiFactory() {
    return provideApiFactoryProvider.get();
  }

  @Override
  public PermissionsManager getPermissionsManager() {
    return providePermissionsManagerProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  /**
   * Builds a new LegacyAnalyticsTracker on every call from the Firebase and Intercom sources.
   * Callers that need one tracker across calls must keep the instance themselves.
   */
  @Override
  public LegacyAnalyticsTracker analyticsTracker() {
    return new LegacyAnalyticsTracker(provideFirebaseAnalyticsSourceProvider.get(), provideIntercomAnalyticsDataSourceProvider.get());
  }

  @Override
  public LegacyFirebaseAnalyticsSource firebaseAnalyticsSource() {
    return provideFirebaseAnalyticsSourceProvider.get();
  }

  @Override
  public LegacyIntercomAnalyticsSource intercomAnalyticsSource() {
    return provideIntercomAnalyticsDataSourceProvider.get();
  }

  @Override
  public DispatcherProvider getDispatcherProvider() {
    return provideDispatcherProvider.get();
  }

  /**
   * Sets the Android injector before the theme manager. The app instance is passed in and
   * returned, not created here.
   */
  private LegacyExpensesApp injectLegacyExpensesApp(LegacyExpensesApp instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    LegacyExpensesApp_MembersInjector.injectThemeManager(instance, themeManager());
    return instance;
  }

  /**
   * Fills the fields of a DataManager that already exists. The tracker comes from
   * analyticsTracker(), so this DataManager gets its own tracker rather than sharing one with
   * other callers.
   */
  private DataManager injectDataManager(DataManager instance) {
    DataManager_MembersInjector.injectMApiFactory(instance, provideApiFactoryProvider.get());
    DataManager_MembersInjector.injectMSharedPreferences(instance, provideSharedPreferencesProvider.get());
    DataManager_MembersInjector.injectMPermissionsManager(instance, providePermissionsManagerProvider.get());
    DataManager_MembersInjector.injectMAnalyticsTracker(instance, analyticsTracker());
    DataManager_MembersInjector.injectClearAppUserMileageSetupChoice(instance, clearAppUserMileageSetupChoice());
    return instance;
  }

  /**
   * Creates the user expenses fragment subcomponent. Preconditions.checkNotNull throws
   * NullPointerException for a null fragment before anything is built.
   */
  private final class UserExpensesFragmentSubcomponentFactory implements UserExpensesModule_ContributeTeamExpensesFragment.UserExpensesFragmentSubcomponent.Factory {
    @Override
    public UserExpensesModule_ContributeTeamExpensesFragment.UserExpensesFragmentSubcomponent create(UserExpensesFragment userExpensesFragment) {
      Preconditions.checkNotNull(userExpensesFragment);
      return new UserExpensesFragmentSubcomponentImpl(userExpensesFragment);
    }
  }

  /**
   * The fragment is not stored, because injection only needs component-level bindings.
   */
  private final class UserExpensesFragmentSubcomponentImpl implements UserExpensesModule_ContributeTeamExpensesFragment.UserExpensesFragmentSubcomponent {
    private UserExpensesFragmentSubcomponentImpl(UserExpensesFragment userExpensesFragment) {
    }

    @Override
    public void inject(UserExpensesFragment userExpensesFragment) {
      injectUserExpensesFragment(userExpensesFragment);
    }

    /**
     * Uses the outer component's expensesViewModelFactory(), not a fragment-local one, so the
     * fragment has no view model of its own in the map.
     */
    private UserExpensesFragment injectUserExpensesFragment(UserExpensesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerExpensesComponent.this.dispatchingAndroidInjectorOfObject());
      UserExpensesFragment_MembersInjector.injectViewModelFactory(instance, DaggerExpensesComponent.this.expensesViewModelFactory());
      return instance;
    }
  }

  /**
   * Creates the mileage setup dialog subcomponent. A null fragment fails in checkNotNull.
   */
  private final class MileageSetupDialogFragmentSubcomponentFactory implements MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent.Factory {
    @Override
    public MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent create(MileageSetupDialogFragment mileageSetupDialogFragment) {
      Preconditions.checkNotNull(mileageSetupDialogFragment);
      return new MileageSetupDialogFragmentSubcomponentImpl(mileageSetupDialogFragment);
    }
  }

  private final class MileageSetupDialogFragmentSubcomponentImpl implements MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent {
    private MileageSetupDialogFragmentSubcomponentImpl(
        MileageSetupDialogFragment mileageSetupDialogFragment) {
    }

    @Override
    public void inject(MileageSetupDialogFragment mileageSetupDialogFragment) {
      injectMileageSetupDialogFragment(mileageSetupDialogFragment);
    }

    /**
     * The dialog receives its view model directly rather than a factory, so it never looks one up
     * by class.
     */
    private MileageSetupDialogFragment injectMileageSetupDialogFragment(
        MileageSetupDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, DaggerExpensesComponent.this.dispatchingAndroidInjectorOfObject());
      MileageSetupDialogFragment_MembersInjector.injectViewModel(instance, DaggerExpensesComponent.this.mileageSetupDialogViewModel());
      return instance;
    }
  }

  /**
   * Creates the organisation picker subcomponent. A null activity fails in checkNotNull.
   */
  private final class OrganisationPickerActivitySubcomponentFactory implements ActivitiesModule_ContributeOrganisationPickerActivity.OrganisationPickerActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeOrganisationPickerActivity.OrganisationPickerActivitySubcomponent create(
        OrganisationPickerActivity organisationPickerActivity) {
      Preconditions.checkNotNull(organisationPickerActivity);
      return new OrganisationPickerActivitySubcomponentImpl(organisationPickerActivity);
    }
  }

  /**
   * Holds providers scoped to one organisation picker subcomponent. A new subcomponent gets a new
   * SetCurrentOrganisation provider and view model provider.
   */
  private final class OrganisationPickerActivitySubcomponentImpl implements ActivitiesModule_ContributeOrganisationPickerActivity.OrganisationPickerActivitySubcomponent {
    private Provider<SetCurrentOrganisation> setCurrentOrganisationProvider;

    private Provider<OrganisationPickerViewModel> organisationPickerViewModelProvider;

    private OrganisationPickerActivitySubcomponentImpl(
        OrganisationPickerActivity organisationPickerActivity) {

      initialize(organisationPickerActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OrganisationPickerActivity organisationPickerActivity) {
      // Must be assigned before the view model provider below, which captures this field's current
      // value. If the two lines were swapped, the view model factory would receive null.
      this.setCurrentOrganisationProvider = SetCurrentOrganisation_Factory.create(DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.organisationPickerViewModelProvider = OrganisationPickerViewModel_Factory.create(DaggerExpensesComponent.this.getOrganisationsProvider, DaggerExpensesComponent.this.getCurrentOrganisationProvider, setCurrentOrganisationProvider);
    }

    @Override
    public void inject(OrganisationPickerActivity organisationPickerActivity) {
      injectOrganisationPickerActivity(organisationPickerActivity);
    }

    private OrganisationPickerActivity injectOrganisationPickerActivity(
        OrganisationPickerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerExpensesComponent.this.dispatchingAndroidInjectorOfObject());
      OrganisationPickerActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }

    /**
     * Maps view model classes to providers. The map has four entries: the three shared ones plus
     * the organisation picker. A class outside this map has no provider in this activity's
     * factory. The raw Provider casts are needed because Provider<X> is not a Provider<ViewModel>
     * under Java generics.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) DaggerExpensesComponent.this.mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.userExpensesViewModelProvider).put(OrganisationPickerViewModel.class, (Provider) organisationPickerViewModelProvider).build();
    }

    /**
     * Builds a new map and factory on each call.
     */
    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Creates the place picker subcomponent. A null activity fails in checkNotNull.
   */
  private final class PlacePickerActivitySubcomponentFactory implements ActivitiesModule_ContributePlacePickerActivity.PlacePickerActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributePlacePickerActivity.PlacePickerActivitySubcomponent create(PlacePickerActivity placePickerActivity) {
      Preconditions.checkNotNull(placePickerActivity);
      return new PlacePickerActivitySubcomponentImpl(placePickerActivity);
    }
  }

  /**
   * Holds providers scoped to one place picker subcomponent, including its own PlacesRepository
   * provider.
   */
  private final class PlacePickerActivitySubcomponentImpl implements ActivitiesModule_ContributePlacePickerActivity.PlacePickerActivitySubcomponent {
    private Provider<PlacesRepository> placesRepositoryProvider;

    private Provider<SearchPlaces> searchPlacesProvider;

    private Provider<UpdatePlaceWithCoordinates> updatePlaceWithCoordinatesProvider;

    private Provider<PlacePickerViewModel> placePickerViewModelProvider;

    private PlacePickerActivitySubcomponentImpl(PlacePickerActivity placePickerActivity) {

      initialize(placePickerActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlacePickerActivity placePickerActivity) {
      // The repository provider must exist before the two use cases below, which both capture it.
      // Both use cases share this one provider.
      this.placesRepositoryProvider = PlacesRepository_Factory.create(DaggerExpensesComponent.this.placesDataSourceProvider);
      this.searchPlacesProvider = SearchPlaces_Factory.create(placesRepositoryProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.updatePlaceWithCoordinatesProvider = UpdatePlaceWithCoordinates_Factory.create(placesRepositoryProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      // Assigned last because it captures both use case providers. Moving it earlier would pass it
      // null providers.
      this.placePickerViewModelProvider = PlacePickerViewModel_Factory.create(searchPlacesProvider, updatePlaceWithCoordinatesProvider);
    }

    @Override
    public void inject(PlacePickerActivity placePickerActivity) {
      injectPlacePickerActivity(placePickerActivity);
    }

    private PlacePickerActivity injectPlacePickerActivity(PlacePickerActivity instance) {
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, DaggerExpensesComponent.this.dispatchingAndroidInjectorOfObject());
      PlacePickerActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }

    /**
     * Same four-entry layout as the other pickers, with the place picker view model as the
     * activity-specific entry.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) DaggerExpensesComponent.this.mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.userExpensesViewModelProvider).put(PlacePickerViewModel.class, (Provider) placePickerViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Creates the billable picker subcomponent. A null activity fails in checkNotNull.
   */
  private final class LegacyBillablePickerActivitySubcomponentFactory implements ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent create(
        LegacyBillablePickerActivity legacyBillablePickerActivity) {
      Preconditions.checkNotNull(legacyBillablePickerActivity);
      return new LegacyBillablePickerActivitySubcomponentImpl(legacyBillablePickerActivity);
    }
  }

  /**
   * Holds providers scoped to one billable picker subcomponent.
   */
  private final class LegacyBillablePickerActivitySubcomponentImpl implements ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent {
    private Provider<FindBillable> findBillableProvider;

    private Provider<LegacyBillablePickerViewModel> legacyBillablePickerViewModelProvider;

    private LegacyBillablePickerActivitySubcomponentImpl(
        LegacyBillablePickerActivity legacyBillablePickerActivity) {

      initialize(legacyBillablePickerActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LegacyBillablePickerActivity legacyBillablePickerActivity) {
      // Must be assigned before the view model provider on the next line, which captures it. The
      // user permissions provider comes from the root.
      this.findBillableProvider = FindBillable_Factory.create(DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.legacyBillablePickerViewModelProvider = LegacyBillablePickerViewModel_Factory.create(findBillableProvider, DaggerExpensesComponent.this.getUserPermissionsProvider);
    }

    @Override
    public void inject(LegacyBillablePickerActivity legacyBillablePickerActivity) {
      injectLegacyBillablePickerActivity(legacyBillablePickerActivity);
    }

    private LegacyBillablePickerActivity injectLegacyBillablePickerActivity(
        LegacyBillablePickerActivity instance) {
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, DaggerExpensesComponent.this.dispatchingAndroidInjectorOfObject());
      LegacyBillablePickerActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }

    /**
     * The fourth entry is the billable picker view model. Other activity-specific view models are
     * absent from this map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) DaggerExpensesComponent.this.mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.userExpensesViewModelProvider).put(LegacyBillablePickerViewModel.class, (Provider) legacyBillablePickerViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Providers for the capture receipt activity: the view model inputs, plus the factories for the
   * camera and photo preview fragment subcomponents.
   */
  private final class CaptureReceiptActivitySubcomponentImpl implements ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent {
    private Provider<GetAppUser> getAppUserProvider;

    private Provider<PrepareImage> prepareImageProvider;

    private Provider<FileRepository> fileRepositoryProvider;

    private Provider<CaptureReceiptViewModel> captureReceiptViewModelProvider;

    /**
     * Provides the factory that creates camera fragment subcomponents inside this activity's
     * scope.
     */
    private Provider<CaptureReceiptModule_ContributeCaptureReceiptFragment.CameraFragmentSubcomponent.Factory> cameraFragmentSubcomponentFactoryProvider;

    private Provider<PhotoPreviewViewModel> photoPreviewViewModelProvider;

    private Provider<CaptureReceiptModule_ContributePhotoPreviewFragment.PhotoPreviewFragmentSubcomponent.Factory> photoPreviewFragmentSubcomponentFactoryProvider;
  }
}
