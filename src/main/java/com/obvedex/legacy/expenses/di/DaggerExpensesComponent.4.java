package com.obvedex.legacy.expenses.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.di.capture.CaptureReceiptModule_ContributeCaptureReceiptFragment;
import com.obvedex.legacy.expenses.di.capture.CaptureReceiptModule_ContributePhotoPreviewFragment;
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
import com.obvedex.legacy.expenses.expense.capture.CameraFragment;
import com.obvedex.legacy.expenses.expense.capture.CameraFragment_MembersInjector;
import com.obvedex.legacy.expenses.expense.capture.CameraViewModel;
import com.obvedex.legacy.expenses.expense.capture.CameraViewModel_Factory;
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptActivity;
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptViewModel;
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptViewModel_Factory;
import com.obvedex.legacy.expenses.expense.capture.PhotoPreviewFragment;
import com.obvedex.legacy.expenses.expense.capture.PhotoPreviewFragment_MembersInjector;
import com.obvedex.legacy.expenses.expense.capture.PhotoPreviewViewModel;
import com.obvedex.legacy.expenses.expense.capture.PhotoPreviewViewModel_Factory;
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
import com.obvedex.legacy.expenses.infrastructure.data.FileRepository;
import com.obvedex.legacy.expenses.infrastructure.data.FileRepository_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppUser;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppUser_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions;
import com.obvedex.legacy.expenses.infrastructure.domain.PrepareImage;
import com.obvedex.legacy.expenses.infrastructure.domain.PrepareImage_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.PreparePdf;
import com.obvedex.legacy.expenses.infrastructure.domain.PreparePdf_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.TranscribeExpenseClaim;
import com.obvedex.legacy.expenses.infrastructure.domain.TranscribeExpenseClaim_Factory;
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
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the expenses screens. Its provider fields are shared with every subcomponent,
 * and CaptureReceiptActivitySubcomponentImpl reads several of them when it is built, so they must
 * be set before any capture-receipt subcomponent is created.
 */
public final class DaggerExpensesComponent implements ExpensesComponent {
  private Provider<DispatcherProvider> provideDispatcherProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private Provider<ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeOrganisationPickerActivity.OrganisationPickerActivitySubcomponent.Factory>
      organisationPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent.Factory>
      setupExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent.Factory>
      setupAccountsActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent.Factory>
      distanceCalculatorActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent.Factory>
      contactPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent.Factory>
      currencyPickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributePlacePickerActivity.PlacePickerActivitySubcomponent.Factory>
      placePickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent.Factory>
      legacyBillablePickerActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeBankAccountPickerActivity.BankAccountPickerActivitySubcomponent.Factory>
      bankAccountPickerActivitySubcomponentFactoryProvider;

  private Provider<MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent.Factory>
      mileageSetupDialogFragmentSubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent.Factory>
      manageTeamActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent.Factory>
      userExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent.Factory>
      groupExpensesActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent.Factory>
      folderExpensesActivitySubcomponentFactoryProvider;

  private Provider<LegacyAnalyticsTracker> legacyAnalyticsTrackerProvider;

  private Provider<GetUserPermissions> getUserPermissionsProvider;

  private Provider<ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent.Factory>
      captureReceiptActivitySubcomponentFactoryProvider;

  private Provider<UserExpensesModule_ContributeTeamExpensesFragment.UserExpensesFragmentSubcomponent.Factory>
      userExpensesFragmentSubcomponentFactoryProvider;

  private Provider<SetupExpensesViewModel> setupExpensesViewModelProvider;

  private Provider<MileageSetupDialogViewModel> mileageSetupDialogViewModelProvider;

  private Provider<UserExpensesViewModel> userExpensesViewModelProvider;

  /**
   * Subcomponent for one CaptureReceiptActivity. It adds the receipt-capture view models and the
   * camera and preview fragment injectors, which exist nowhere else, on top of the bindings
   * inherited from the enclosing component.
   */
  private final class CaptureReceiptActivitySubcomponentImpl
      implements ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent {
    private Provider<FileRepository> fileRepositoryProvider;

    private Provider<PrepareImage> prepareImageProvider;

    private Provider<PreparePdf> preparePdfProvider;

    private Provider<CaptureReceiptViewModel> captureReceiptViewModelProvider;

    private Provider<GetAppUser> getAppUserProvider;

    private Provider<TranscribeExpenseClaim> transcribeExpenseClaimProvider;

    private Provider<PhotoPreviewViewModel> photoPreviewViewModelProvider;

    private Provider<CaptureReceiptModule_ContributeCaptureReceiptFragment.CameraFragmentSubcomponent.Factory>
        cameraFragmentSubcomponentFactoryProvider;

    private Provider<CaptureReceiptModule_ContributePhotoPreviewFragment.PhotoPreviewFragmentSubcomponent.Factory>
        photoPreviewFragmentSubcomponentFactoryProvider;

    /**
     * Every provider field stays null until initialize runs, so nothing may use them before this
     * constructor returns.
     */
    private CaptureReceiptActivitySubcomponentImpl(CaptureReceiptActivity captureReceiptActivity) {

      initialize(captureReceiptActivity);
    }

    /**
     * Injector map for this activity and its fragments. It repeats the 18 parent entries and adds
     * CameraFragment and PhotoPreviewFragment, so the fragments can be injected here but nowhere
     * outside this subcomponent. A class without an entry cannot be injected through the
     * dispatching injector.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 20 matches the number of put calls below. Keep the two in step when
      // adding or removing an entry.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(20)
          .put(HomeActivity.class, (Provider) DaggerExpensesComponent.this.homeActivitySubcomponentFactoryProvider)
          .put(SetupExpensesActivity.class, (Provider) DaggerExpensesComponent.this.setupExpensesActivitySubcomponentFactoryProvider)
          .put(ManageTeamActivity.class, (Provider) DaggerExpensesComponent.this.manageTeamActivitySubcomponentFactoryProvider)
          .put(SetupAccountsActivity.class, (Provider) DaggerExpensesComponent.this.setupAccountsActivitySubcomponentFactoryProvider)
          .put(UserExpensesActivity.class, (Provider) DaggerExpensesComponent.this.userExpensesActivitySubcomponentFactoryProvider)
          .put(GroupExpensesActivity.class, (Provider) DaggerExpensesComponent.this.groupExpensesActivitySubcomponentFactoryProvider)
          .put(FolderExpensesActivity.class, (Provider) DaggerExpensesComponent.this.folderExpensesActivitySubcomponentFactoryProvider)
          .put(DistanceCalculatorActivity.class, (Provider) DaggerExpensesComponent.this.distanceCalculatorActivitySubcomponentFactoryProvider)
          .put(BankAccountPickerActivity.class, (Provider) DaggerExpensesComponent.this.bankAccountPickerActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, (Provider) DaggerExpensesComponent.this.splashActivitySubcomponentFactoryProvider)
          .put(ContactPickerActivity.class, (Provider) DaggerExpensesComponent.this.contactPickerActivitySubcomponentFactoryProvider)
          .put(CurrencyPickerActivity.class, (Provider) DaggerExpensesComponent.this.currencyPickerActivitySubcomponentFactoryProvider)
          .put(CaptureReceiptActivity.class, (Provider) DaggerExpensesComponent.this.captureReceiptActivitySubcomponentFactoryProvider)
          .put(OrganisationPickerActivity.class, (Provider) DaggerExpensesComponent.this.organisationPickerActivitySubcomponentFactoryProvider)
          .put(PlacePickerActivity.class, (Provider) DaggerExpensesComponent.this.placePickerActivitySubcomponentFactoryProvider)
          .put(
              LegacyBillablePickerActivity.class,
              (Provider) DaggerExpensesComponent.this.legacyBillablePickerActivitySubcomponentFactoryProvider)
          .put(
              MileageSetupDialogFragment.class,
              (Provider) DaggerExpensesComponent.this.mileageSetupDialogFragmentSubcomponentFactoryProvider)
          .put(UserExpensesFragment.class, (Provider) DaggerExpensesComponent.this.userExpensesFragmentSubcomponentFactoryProvider)
          .put(CameraFragment.class, (Provider) cameraFragmentSubcomponentFactoryProvider)
          .put(PhotoPreviewFragment.class, (Provider) photoPreviewFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * The map and the injector are rebuilt on each call, so every activity or fragment injected
     * here gets its own instance. The empty map means nothing is bound by string key.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * View model map for this activity and its fragments. Three entries reuse the root component's
     * providers, and three exist only in this subcomponent. Any of the six can therefore be
     * created through this factory. The size of 6 matches the put calls.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6)
          .put(SetupExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.setupExpensesViewModelProvider)
          .put(MileageSetupDialogViewModel.class, (Provider) DaggerExpensesComponent.this.mileageSetupDialogViewModelProvider)
          .put(UserExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.userExpensesViewModelProvider)
          .put(CaptureReceiptViewModel.class, (Provider) captureReceiptViewModelProvider)
          .put(CameraViewModel.class, (Provider) CameraViewModel_Factory.create())
          .put(PhotoPreviewViewModel.class, (Provider) photoPreviewViewModelProvider)
          .build();
    }

    /**
     * A new factory wrapping a freshly built map is returned on every call. No instance is shared
     * between the activity and its fragments.
     */
    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(
          mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters. Each create call copies the current field value, so a provider must be
     * assigned before any line that passes it on. fileRepositoryProvider must come before the
     * image, PDF and transcription providers. prepareImageProvider and preparePdfProvider must
     * precede captureReceiptViewModelProvider. getAppUserProvider must precede
     * transcribeExpenseClaimProvider.
     */
    private void initialize(final CaptureReceiptActivity captureReceiptActivity) {
      // get() returns a new factory object each time. The factory holds no state, so this only
      // costs an allocation.
      this.cameraFragmentSubcomponentFactoryProvider = new Provider<CaptureReceiptModule_ContributeCaptureReceiptFragment.CameraFragmentSubcomponent.Factory>() {
        @Override
        public CaptureReceiptModule_ContributeCaptureReceiptFragment.CameraFragmentSubcomponent.Factory get() {
          return new CameraFragmentSubcomponentFactory();
        }
      };
      this.photoPreviewFragmentSubcomponentFactoryProvider = new Provider<CaptureReceiptModule_ContributePhotoPreviewFragment.PhotoPreviewFragmentSubcomponent.Factory>() {
        @Override
        public CaptureReceiptModule_ContributePhotoPreviewFragment.PhotoPreviewFragmentSubcomponent.Factory get() {
          return new PhotoPreviewFragmentSubcomponentFactory();
        }
      };
      // The same fileRepositoryProvider feeds image preparation, PDF preparation and
      // transcription. Whether they share one FileRepository instance depends on
      // FileRepository_Factory.
      this.fileRepositoryProvider = FileRepository_Factory.create(DaggerExpensesComponent.this.provideApplicationContextProvider);
      this.prepareImageProvider = PrepareImage_Factory.create(fileRepositoryProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.preparePdfProvider = PreparePdf_Factory.create(fileRepositoryProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      // The view model for the activity itself depends only on image and PDF preparation plus
      // analytics. Transcription is wired only into the preview view model.
      this.captureReceiptViewModelProvider = CaptureReceiptViewModel_Factory.create(prepareImageProvider, preparePdfProvider, DaggerExpensesComponent.this.legacyAnalyticsTrackerProvider);
      this.getAppUserProvider = GetAppUser_Factory.create(DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      // This line reads getUserPermissionsProvider and provideDataManagerProvider from the root
      // component, so those fields must already be set when this subcomponent is built.
      this.transcribeExpenseClaimProvider = TranscribeExpenseClaim_Factory.create(getAppUserProvider, DaggerExpensesComponent.this.getUserPermissionsProvider, DaggerExpensesComponent.this.provideDataManagerProvider, fileRepositoryProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.photoPreviewViewModelProvider = PhotoPreviewViewModel_Factory.create(transcribeExpenseClaimProvider, DaggerExpensesComponent.this.legacyAnalyticsTrackerProvider);
    }

    @Override
    public void inject(CaptureReceiptActivity activity) {
      injectCaptureReceiptActivity(activity);
    }

    /**
     * The activity receives both the dispatching injector its fragments rely on and the view model
     * factory. Each one is built fresh for this call.
     */
    private CaptureReceiptActivity injectCaptureReceiptActivity(
        CaptureReceiptActivity instance) {
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      CaptureReceiptActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }

    /**
     * Creates the camera fragment's subcomponent. A null fragment throws NullPointerException
     * here, before any subcomponent exists.
     */
    private final class CameraFragmentSubcomponentFactory
        implements CaptureReceiptModule_ContributeCaptureReceiptFragment.CameraFragmentSubcomponent.Factory {
      @Override
      public CaptureReceiptModule_ContributeCaptureReceiptFragment.CameraFragmentSubcomponent create(
          CameraFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CameraFragmentSubcomponentImpl(instance);
      }
    }

    private final class CameraFragmentSubcomponentImpl
        implements CaptureReceiptModule_ContributeCaptureReceiptFragment.CameraFragmentSubcomponent {
      /**
       * The fragment argument is not kept. All of the fragment's dependencies come from the
       * enclosing activity subcomponent.
       */
      private CameraFragmentSubcomponentImpl(CameraFragment cameraFragment) {

      }

      @Override
      public void inject(CameraFragment fragment) {
        injectCameraFragment(fragment);
      }

      /**
       * The fragment gets its own dispatching injector holding the same 20 entries. Its view model
       * factory resolves against the activity-level providers, not fragment-specific ones.
       */
      private CameraFragment injectCameraFragment(CameraFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        CameraFragment_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
        return instance;
      }
    }

    /**
     * Creates the preview fragment's subcomponent. A null fragment throws NullPointerException
     * here.
     */
    private final class PhotoPreviewFragmentSubcomponentFactory
        implements CaptureReceiptModule_ContributePhotoPreviewFragment.PhotoPreviewFragmentSubcomponent.Factory {
      @Override
      public CaptureReceiptModule_ContributePhotoPreviewFragment.PhotoPreviewFragmentSubcomponent create(
          PhotoPreviewFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PhotoPreviewFragmentSubcomponentImpl(instance);
      }
    }

    private final class PhotoPreviewFragmentSubcomponentImpl
        implements CaptureReceiptModule_ContributePhotoPreviewFragment.PhotoPreviewFragmentSubcomponent {
      /**
       * The fragment argument is not kept. Dependencies come from the enclosing activity
       * subcomponent.
       */
      private PhotoPreviewFragmentSubcomponentImpl(PhotoPreviewFragment photoPreviewFragment) {

      }

      @Override
      public void inject(PhotoPreviewFragment fragment) {
        injectPhotoPreviewFragment(fragment);
      }

      /**
       * PhotoPreviewViewModel is reached through this factory, so transcription support is
       * available to this fragment through the activity-level providers.
       */
      private PhotoPreviewFragment injectPhotoPreviewFragment(PhotoPreviewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        PhotoPreviewFragment_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
        return instance;
      }
    }
  }
}
