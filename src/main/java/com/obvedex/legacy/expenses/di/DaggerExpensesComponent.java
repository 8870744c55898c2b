/*
 * Builds the expenses app's object graph from one ExpensesModule and hands out injectors to the
 * application, its DataManager, and each registered activity and fragment. Builder creates the
 * component, and initialize then wires provider fields in dependency order. Services from the
 * module (context, shared preferences, data manager, interceptor, api factory, permissions
 * manager, analytics sources, dispatcher) are wrapped in DoubleCheck, so each component holds one
 * instance of each. Use cases and view models come from unwrapped factories and are rebuilt on
 * every request. An object is injected by looking up its class in a DispatchingAndroidInjector
 * map, which creates a subcomponent for that instance. That subcomponent sets the object's android
 * injector and, for most screens, an ExpensesViewModelFactory whose map joins three shared view
 * models with the screen's own.
 */
package com.obvedex.legacy.expenses.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;
import com.obvedex.legacy.expenses.LegacyExpensesApp;
import com.obvedex.legacy.expenses.LegacyExpensesApp_MembersInjector;
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker_Factory;
import com.obvedex.legacy.expenses.api.ExpenseApiFactory;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.data.DataManager_MembersInjector;
import com.obvedex.legacy.expenses.data.LegacyFirebaseAnalyticsSource;
import com.obvedex.legacy.expenses.data.LegacyIntercomAnalyticsSource;
import com.obvedex.legacy.expenses.di.capture.CaptureReceiptModule_ContributeCaptureReceiptFragment;
import com.obvedex.legacy.expenses.di.capture.CaptureReceiptModule_ContributePhotoPreviewFragment;
import com.obvedex.legacy.expenses.di.home.teamExpenses.TeamExpensesModule_ContributeTeamExpensesFragment;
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
import com.obvedex.legacy.expenses.expense.accounts.bank.BankAccountPickerActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.accounts.bank.BankAccountPickerViewModel;
import com.obvedex.legacy.expenses.expense.accounts.bank.BankAccountPickerViewModel_Factory;
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerActivity;
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerViewModel;
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerViewModel_Factory;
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
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerViewModel;
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerViewModel_Factory;
import com.obvedex.legacy.expenses.expense.currency.CurrencyPickerActivity;
import com.obvedex.legacy.expenses.expense.currency.CurrencyPickerActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.currency.CurrencyPickerViewModel;
import com.obvedex.legacy.expenses.expense.currency.CurrencyPickerViewModel_Factory;
import com.obvedex.legacy.expenses.expense.list.folder.FolderExpensesActivity;
import com.obvedex.legacy.expenses.expense.list.folder.FolderExpensesActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.list.folder.FolderExpensesViewModel;
import com.obvedex.legacy.expenses.expense.list.folder.FolderExpensesViewModel_Factory;
import com.obvedex.legacy.expenses.expense.list.group.GroupExpensesActivity;
import com.obvedex.legacy.expenses.expense.list.group.GroupExpensesActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.list.group.GroupExpensesViewModel;
import com.obvedex.legacy.expenses.expense.list.group.GroupExpensesViewModel_Factory;
import com.obvedex.legacy.expenses.expense.list.team.TeamExpensesFragment;
import com.obvedex.legacy.expenses.expense.list.team.TeamExpensesFragment_MembersInjector;
import com.obvedex.legacy.expenses.expense.list.team.TeamExpensesViewModel;
import com.obvedex.legacy.expenses.expense.list.team.TeamExpensesViewModel_Factory;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesActivity;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesFragment;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesFragment_MembersInjector;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesViewModel;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesViewModel_Factory;
import com.obvedex.legacy.expenses.expense.place.PlacePickerActivity;
import com.obvedex.legacy.expenses.expense.place.PlacePickerActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.place.PlacePickerViewModel;
import com.obvedex.legacy.expenses.expense.place.PlacePickerViewModel_Factory;
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorActivity;
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorActivity_MembersInjector;
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorViewModel;
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorViewModel_Factory;
import com.obvedex.legacy.expenses.home.HomeActivity;
import com.obvedex.legacy.expenses.home.HomeActivity_MembersInjector;
import com.obvedex.legacy.expenses.home.HomeViewModel;
import com.obvedex.legacy.expenses.home.HomeViewModel_Factory;
import com.obvedex.legacy.expenses.infrastructure.CanActivateExpenses;
import com.obvedex.legacy.expenses.infrastructure.CanActivateExpenses_Factory;
import com.obvedex.legacy.expenses.infrastructure.ClearPermissionCache;
import com.obvedex.legacy.expenses.infrastructure.ClearPermissionCache_Factory;
import com.obvedex.legacy.expenses.infrastructure.data.FileRepository;
import com.obvedex.legacy.expenses.infrastructure.data.FileRepository_Factory;
import com.obvedex.legacy.expenses.infrastructure.data.PlacesRepository;
import com.obvedex.legacy.expenses.infrastructure.data.PlacesRepository_Factory;
import com.obvedex.legacy.expenses.infrastructure.data.UserRepository;
import com.obvedex.legacy.expenses.infrastructure.data.UserRepository_Factory;
import com.obvedex.legacy.expenses.infrastructure.data.source.PlacesDataSource;
import com.obvedex.legacy.expenses.infrastructure.data.source.PlacesDataSource_Factory;
import com.obvedex.legacy.expenses.infrastructure.data.source.PreferencesSource;
import com.obvedex.legacy.expenses.infrastructure.data.source.PreferencesSource_Factory;
import com.obvedex.legacy.expenses.infrastructure.data.source.RemoteConfigSource_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.ActivateOrg;
import com.obvedex.legacy.expenses.infrastructure.domain.ActivateOrg_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserManageUsersPermissions;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserManageUsersPermissions_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserModifyUsersSettings;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserModifyUsersSettings_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserSubscribe;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserSubscribe_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserUseExpensesApp;
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserUseExpensesApp_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.CanExpenseBeOpenedInEditMode;
import com.obvedex.legacy.expenses.infrastructure.domain.CanExpenseBeOpenedInEditMode_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIfUserIsAppUser;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIfUserIsAppUser_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIsOrgSelected;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIsOrgSelected_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIsRateUsPromptNeedToBeShown;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIsRateUsPromptNeedToBeShown_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.ClearAppUserMileageSetupChoice;
import com.obvedex.legacy.expenses.infrastructure.domain.FindBillable;
import com.obvedex.legacy.expenses.infrastructure.domain.FindBillable_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAccounts_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppFeatures;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppFeatures_Factory;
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
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDirectionsRoute;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDirectionsRoute_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceClaimUnit;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceClaimUnit_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceUnitSetupInfo;
import com.obvedex.legacy.expenses.infrastructure.domain.GetDistanceUnitSetupInfo_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetFolderUserExpenses;
import com.obvedex.legacy.expenses.infrastructure.domain.GetFolderUserExpenses_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetGroupUserExpenses;
import com.obvedex.legacy.expenses.infrastructure.domain.GetGroupUserExpenses_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgSettings;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgSettings_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUserById;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUserById_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUsers;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUsers_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrganisations;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrganisations_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetTeamExpenses;
import com.obvedex.legacy.expenses.infrastructure.domain.GetTeamExpenses_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserExpenses;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserExpenses_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.IsNonReimbursableEnabled;
import com.obvedex.legacy.expenses.infrastructure.domain.IsNonReimbursableEnabled_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.IsUserAuthenticated_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.LogOut;
import com.obvedex.legacy.expenses.infrastructure.domain.LogOut_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.NeedAnyDistanceSettingsToSetup;
import com.obvedex.legacy.expenses.infrastructure.domain.NeedAnyDistanceSettingsToSetup_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.PrepareImage;
import com.obvedex.legacy.expenses.infrastructure.domain.PrepareImage_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.PreparePdf;
import com.obvedex.legacy.expenses.infrastructure.domain.PreparePdf_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveAccounts_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveAppUserDialogCloseChoice;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveAppUserDialogCloseChoice_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveBankAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveBankAccounts_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveInAppReviewPromptDate;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveInAppReviewPromptDate_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.SearchPlaces;
import com.obvedex.legacy.expenses.infrastructure.domain.SearchPlaces_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.SendInitialAnalyticsData;
import com.obvedex.legacy.expenses.infrastructure.domain.SendInitialAnalyticsData_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.SetCurrentOrganisation;
import com.obvedex.legacy.expenses.infrastructure.domain.SetCurrentOrganisation_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.ToggleReceiptAnalysis;
import com.obvedex.legacy.expenses.infrastructure.domain.ToggleReceiptAnalysis_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.TranscribeExpenseClaim;
import com.obvedex.legacy.expenses.infrastructure.domain.TranscribeExpenseClaim_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.UpdateOrgUser;
import com.obvedex.legacy.expenses.infrastructure.domain.UpdateOrgUser_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.UpdateOrgUsersRoles;
import com.obvedex.legacy.expenses.infrastructure.domain.UpdateOrgUsersRoles_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.UpdatePlaceWithCoordinates;
import com.obvedex.legacy.expenses.infrastructure.domain.UpdatePlaceWithCoordinates_Factory;
import com.obvedex.legacy.expenses.permission.PermissionsManager;
import com.obvedex.legacy.expenses.settings.users.ManageTeamActivity;
import com.obvedex.legacy.expenses.settings.users.ManageTeamActivity_MembersInjector;
import com.obvedex.legacy.expenses.settings.users.UserListFragment;
import com.obvedex.legacy.expenses.settings.users.UserListFragment_MembersInjector;
import com.obvedex.legacy.expenses.settings.users.UserListViewModel;
import com.obvedex.legacy.expenses.settings.users.UserListViewModel_Factory;
import com.obvedex.legacy.expenses.settings.users.bankaccounts.BankAccountsFragment;
import com.obvedex.legacy.expenses.settings.users.bankaccounts.BankAccountsFragment_MembersInjector;
import com.obvedex.legacy.expenses.settings.users.bankaccounts.BankAccountsViewModel;
import com.obvedex.legacy.expenses.settings.users.bankaccounts.BankAccountsViewModel_Factory;
import com.obvedex.legacy.expenses.settings.users.userDetails.UserDetailsFragment;
import com.obvedex.legacy.expenses.settings.users.userDetails.UserDetailsFragment_MembersInjector;
import com.obvedex.legacy.expenses.settings.users.userDetails.UserDetailsViewModel;
import com.obvedex.legacy.expenses.settings.users.userDetails.UserDetailsViewModel_Factory;
import com.obvedex.legacy.expenses.splash.SplashActivity;
import com.obvedex.legacy.expenses.splash.SplashActivity_MembersInjector;
import com.obvedex.legacy.expenses.splash.SplashViewModel;
import com.obvedex.legacy.expenses.splash.SplashViewModel_Factory;
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerActivity;
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerActivity_MembersInjector;
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerViewModel;
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerViewModel_Factory;
import com.obvedex.legacy.expenses.startup.setup.SetupCompleteFragment;
import com.obvedex.legacy.expenses.startup.setup.SetupCompleteFragment_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.SetupCompleteViewModel;
import com.obvedex.legacy.expenses.startup.setup.SetupCompleteViewModel_Factory;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesActivity;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesActivity_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel_Factory;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsActivity;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsFragment;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsFragment_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewModel;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewModel_Factory;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogFragment;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogFragment_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogViewModel;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogViewModel_Factory;
import com.obvedex.legacy.expenses.startup.setup.distance.units.SetupDistanceUnitsFragment;
import com.obvedex.legacy.expenses.startup.setup.distance.units.SetupDistanceUnitsFragment_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.distance.units.SetupDistanceUnitsViewModel;
import com.obvedex.legacy.expenses.startup.setup.distance.units.SetupDistanceUnitsViewModel_Factory;
import com.obvedex.legacy.expenses.startup.setup.landing.MileageLandingFragment;
import com.obvedex.legacy.expenses.startup.setup.landing.MileageLandingFragment_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.landing.SetupLandingFragment;
import com.obvedex.legacy.expenses.startup.setup.landing.SetupLandingFragment_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.newroles.SetupOrgUserRolesViewModel;
import com.obvedex.legacy.expenses.startup.setup.newroles.SetupOrgUserRolesViewModel_Factory;
import com.obvedex.legacy.expenses.startup.setup.newroles.SetupOrgUsersRolesFragment;
import com.obvedex.legacy.expenses.startup.setup.newroles.SetupOrgUsersRolesFragment_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.receiptanalysis.ReceiptAnalysisFragment;
import com.obvedex.legacy.expenses.startup.setup.receiptanalysis.ReceiptAnalysisFragment_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.receiptanalysis.ReceiptAnalysisViewModel;
import com.obvedex.legacy.expenses.startup.setup.receiptanalysis.ReceiptAnalysisViewModel_Factory;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;
import com.obvedex.legacy.expenses.view.ThemeManager;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Implements ExpensesComponent by holding provider fields that initialize fills in one pass during
 * construction. The accessors and inject methods only read those fields. All nested subcomponent
 * classes are inner, not static, so each keeps a reference to this component and reads its fields
 * directly. Some write DaggerExpensesComponent.this explicitly; others rely on Java resolving the
 * bare field or method name to the nearest enclosing class that declares it.
 */
public final class DaggerExpensesComponent implements ExpensesComponent {
  /**
   * Holds the providers of subcomponent factories for the eighteen classes in the root injector
   * map. Each is an anonymous Provider whose get() returns a new factory object. The factories
   * carry no state beyond the implicit reference to this component, so creating one per lookup is
   * harmless. Every injector map in this class refers to these provider fields, and activity
   * subcomponents add their own fragment entries on top.
   */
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

  /**
   * Comes from a _Factory with no DoubleCheck wrapper, so every get() constructs a fresh
   * CanExpenseBeOpenedInEditMode around the cached permissions manager. The user, folder, group
   * and team expense view models all take this same provider.
   */
  private Provider<CanExpenseBeOpenedInEditMode> canExpenseBeOpenedInEditModeProvider;

  /**
   * Read only by userExpensesViewModelProvider; each get() builds a new check over the cached data
   * manager.
   */
  private Provider<CheckIfUserIsAppUser> checkIfUserIsAppUserProvider;

  /**
   * Built from getOrganisationsProvider, so it must be assigned after that field. The setup,
   * organisation-picker and home view models all consume it.
   */
  private Provider<GetCurrentOrganisation> getCurrentOrganisationProvider;

  /**
   * Depends on needAnyDistanceSettingsToSetupProvider as well as the data manager and dispatcher.
   * It is shared by the user, folder, group and team expense view models.
   */
  private Provider<GetDistanceClaimUnit> getDistanceClaimUnitProvider;

  /**
   * Used only as an input to setupExpensesViewModelProvider.
   */
  private Provider<GetDistanceUnitSetupInfo> getDistanceUnitSetupInfoProvider;

  /**
   * Unwrapped provider used by the setup, home and receipt-analysis view models, by ActivateOrg
   * and by the splash analytics use case. getOrgSettings() builds a separate instance directly,
   * without going through this field.
   */
  private Provider<GetOrgSettings> getOrgSettingsProvider;

  /**
   * Feeds both getCurrentOrganisationProvider and the organisation picker's view model, so those
   * two get separate GetOrganisations instances on each request.
   */
  private Provider<GetOrganisations> getOrganisationsProvider;

  /**
   * Used only as an input to userExpensesViewModelProvider.
   */
  private Provider<GetUserExpenses> getUserExpensesProvider;

  /**
   * Shared by the setup, billable-picker, splash, capture and home screens; each get() builds a
   * new use case over the cached data manager and dispatcher.
   */
  private Provider<GetUserPermissions> getUserPermissionsProvider;

  /**
   * Unwrapped, so each get() yields a new LegacyAnalyticsTracker. Every one of them wraps the same
   * two cached analytics sources, which means events still reach one Firebase and one Intercom
   * source per component.
   */
  private Provider<LegacyAnalyticsTracker> legacyAnalyticsTrackerProvider;

  /**
   * Backs the MileageSetupDialogViewModel entry in every view-model map. The dialog fragment
   * itself is given a view model from mileageSetupDialogViewModel() instead.
   */
  private Provider<MileageSetupDialogViewModel> mileageSetupDialogViewModelProvider;

  /**
   * Input to getDistanceClaimUnitProvider only, so it must be assigned before that field.
   */
  private Provider<NeedAnyDistanceSettingsToSetup> needAnyDistanceSettingsToSetupProvider;

  /**
   * Cached with DoubleCheck, so every place-picker subcomponent shares one PlacesDataSource even
   * though each builds its own repository around it.
   */
  private Provider<PlacesDataSource> placesDataSourceProvider;

  /**
   * Cached api factory. Building it pulls in the interceptor, which pulls in the data manager and
   * the context.
   */
  private Provider<ExpenseApiFactory> provideApiFactoryProvider;

  /**
   * Root of the cached chain: the preferences, data manager, interceptor, api factory and places
   * source all read this context.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * One DataManager per component. It is handed to nearly every use case and is also the target of
   * inject(DataManager).
   */
  private Provider<DataManager> provideDataManagerProvider;

  /**
   * Cached dispatcher source passed to most use cases, so all of them share the same
   * DispatcherProvider.
   */
  private Provider<DispatcherProvider> provideDispatcherProvider;

  /**
   * Cached Firebase source. Every tracker from analyticsTracker() or
   * legacyAnalyticsTrackerProvider wraps this same object.
   */
  private Provider<LegacyFirebaseAnalyticsSource> provideFirebaseAnalyticsSourceProvider;

  /**
   * Cached Intercom source, paired with the Firebase source in every tracker built here.
   */
  private Provider<LegacyIntercomAnalyticsSource> provideIntercomAnalyticsDataSourceProvider;

  /**
   * Cached permissions manager shared by the capability checks, CanExpenseBeOpenedInEditMode and
   * DataManager injection.
   */
  private Provider<PermissionsManager> providePermissionsManagerProvider;

  /**
   * Cached request interceptor, built from the data manager and context and consumed only by the
   * api factory provider.
   */
  private Provider<Interceptor> provideRequestInterceptorProvider;

  /**
   * Cached SharedPreferences read by the theme manager, dialog-choice use cases, DataManager
   * injection and the home screen's preferences source.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Feeds mileageSetupDialogViewModelProvider. saveAppUserDialogCloseChoice() builds the same type
   * directly for the dialog's injected view model.
   */
  private Provider<SaveAppUserDialogCloseChoice> saveAppUserDialogCloseChoiceProvider;

  /**
   * One of the three view-model entries that every view-model map in this class starts with.
   */
  private Provider<SetupExpensesViewModel> setupExpensesViewModelProvider;

  /**
   * Third of the three shared view-model entries. Its five inputs are all component-level
   * providers.
   */
  private Provider<UserExpensesViewModel> userExpensesViewModelProvider;

  /**
   * Private, so the only way in is Builder.build(), which guarantees a non-null module. All
   * provider fields are null until initialize returns.
   */
  private DaggerExpensesComponent(ExpensesModule module) {
    initialize(module);
  }

  /**
   * Returns a new Builder each time; builders share no state.
   */
  public static DaggerExpensesComponent.Builder builder() {
    return new DaggerExpensesComponent.Builder();
  }

  /**
   * Builds the root injector map: one entry per activity or fragment class that needs no parent
   * activity's subcomponent. A new map is built on every call, but its values are the long-lived
   * provider fields, so lookups always reach the same providers.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The count given to newMapBuilder presizes the map for the eighteen puts below. The raw
    // (Provider) casts are required because a Provider of a specific subcomponent Factory is not a
    // Provider<AndroidInjector.Factory<?>> under Java's invariant generics.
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
   * Wraps the root map in a new DispatchingAndroidInjector on each call. Objects injected with it
   * can only dispatch to the eighteen root classes, so fragments registered only by an activity
   * subcomponent, such as TeamExpensesFragment, are not reachable through it.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second map is the string-keyed injector map. It is left empty, so lookups rely solely on
    // the class keys.
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Builds a new ThemeManager per call from the cached preferences and a fresh tracker. Only the
   * application injection below uses it.
   */
  private ThemeManager themeManager() {
    return new ThemeManager(provideSharedPreferencesProvider.get(), analyticsTracker());
  }

  /**
   * Built per call over the cached preferences; it is handed to DataManager during member
   * injection.
   */
  private ClearAppUserMileageSetupChoice clearAppUserMileageSetupChoice() {
    return new ClearAppUserMileageSetupChoice(provideSharedPreferencesProvider.get());
  }

  /**
   * Builds GetOrgSettings directly, not through getOrgSettingsProvider. It is used for the
   * receipt-analysis view model that the setup activity injects straight into its fragment.
   */
  private GetOrgSettings getOrgSettings() {
    return new GetOrgSettings(provideDataManagerProvider.get(), provideDispatcherProvider.get());
  }

  /**
   * Pairs the cached preferences with the cached data manager. Each call returns a new use case.
   */
  private SaveAppUserDialogCloseChoice saveAppUserDialogCloseChoice() {
    return new SaveAppUserDialogCloseChoice(
        provideSharedPreferencesProvider.get(), provideDataManagerProvider.get());
  }

  /**
   * Builds the dialog's view model by hand, so every MileageSetupDialogFragment injection receives
   * its own new instance.
   */
  private MileageSetupDialogViewModel mileageSetupDialogViewModel() {
    return new MileageSetupDialogViewModel(saveAppUserDialogCloseChoice());
  }

  /**
   * Root view-model map: only the three shared entries. Screens that need other view models build
   * a larger map inside their own subcomponent.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>>
      mapOfClassOfAndProviderOfViewModel() {
    // Sized for exactly three entries. Keys are view model classes and values the providers that
    // build them on demand.
    return MapBuilder
        .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3)
        .put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider)
        .put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider)
        .put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider)
        .build();
  }

  /**
   * Wraps a new three-entry map in a new ExpensesViewModelFactory on each call. Only the
   * user-expenses fragment uses this root version.
   */
  private ExpensesViewModelFactory expensesViewModelFactory() {
    return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Assigns every provider field of the component. The order is required: a factory's create
   * receives the current value of each field it is given. If a field were assigned after a factory
   * that reads it, that factory would be handed null.
   */
  private void initialize(final ExpensesModule expensesModuleParam) {
    // The eighteen subcomponent factory providers come first. They reference no other fields, so
    // their position only matters for the injector maps built later.
    this.homeActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }
    };
    this.setupExpensesActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent.Factory get() {
        return new SetupExpensesActivitySubcomponentFactory();
      }
    };
    this.manageTeamActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent.Factory get() {
        return new ManageTeamActivitySubcomponentFactory();
      }
    };
    this.setupAccountsActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent.Factory get() {
        return new SetupAccountsActivitySubcomponentFactory();
      }
    };
    this.userExpensesActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent.Factory get() {
        return new UserExpensesActivitySubcomponentFactory();
      }
    };
    this.groupExpensesActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent.Factory get() {
        return new GroupExpensesActivitySubcomponentFactory();
      }
    };
    this.folderExpensesActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent.Factory get() {
        return new FolderExpensesActivitySubcomponentFactory();
      }
    };
    this.distanceCalculatorActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent.Factory get() {
        return new DistanceCalculatorActivitySubcomponentFactory();
      }
    };
    this.bankAccountPickerActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeBankAccountPickerActivity.BankAccountPickerActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeBankAccountPickerActivity.BankAccountPickerActivitySubcomponent.Factory get() {
        return new BankAccountPickerActivitySubcomponentFactory();
      }
    };
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.contactPickerActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent.Factory get() {
        return new ContactPickerActivitySubcomponentFactory();
      }
    };
    this.currencyPickerActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent.Factory get() {
        return new CurrencyPickerActivitySubcomponentFactory();
      }
    };
    this.captureReceiptActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent.Factory get() {
        return new CaptureReceiptActivitySubcomponentFactory();
      }
    };
    this.organisationPickerActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeOrganisationPickerActivity.OrganisationPickerActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeOrganisationPickerActivity.OrganisationPickerActivitySubcomponent.Factory get() {
        return new OrganisationPickerActivitySubcomponentFactory();
      }
    };
    this.placePickerActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributePlacePickerActivity.PlacePickerActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributePlacePickerActivity.PlacePickerActivitySubcomponent.Factory get() {
        return new PlacePickerActivitySubcomponentFactory();
      }
    };
    this.legacyBillablePickerActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent.Factory get() {
        return new LegacyBillablePickerActivitySubcomponentFactory();
      }
    };
    this.mileageSetupDialogFragmentSubcomponentFactoryProvider = new Provider<MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent.Factory>() {
      @Override
      public MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent.Factory get() {
        return new MileageSetupDialogFragmentSubcomponentFactory();
      }
    };
    this.userExpensesFragmentSubcomponentFactoryProvider = new Provider<UserExpensesModule_ContributeTeamExpensesFragment.UserExpensesFragmentSubcomponent.Factory>() {
      @Override
      public UserExpensesModule_ContributeTeamExpensesFragment.UserExpensesFragmentSubcomponent.Factory get() {
        return new UserExpensesFragmentSubcomponentFactory();
      }
    };
    // DoubleCheck caches the first value the wrapped module factory returns and hands that same
    // object back on later get() calls, so the whole component sees one application context.
    this.provideApplicationContextProvider = DoubleCheck.provider(ExpensesModule_ProvideApplicationContextFactory.create(expensesModuleParam));
    // Reads provideApplicationContextProvider, which is why the context is assigned on the line
    // before.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(ExpensesModule_ProvideSharedPreferencesFactory.create(expensesModuleParam, provideApplicationContextProvider));
    // The data manager also depends only on the context. Its member fields are filled separately,
    // through inject(DataManager).
    this.provideDataManagerProvider = DoubleCheck.provider(ExpensesModule_ProvideDataManagerFactory.create(expensesModuleParam, provideApplicationContextProvider));
    // Needs both the cached data manager and the context, giving the chain api factory ->
    // interceptor -> data manager -> context. These four assignments must stay in this order.
    this.provideRequestInterceptorProvider = DoubleCheck.provider(ExpensesModule_ProvideRequestInterceptorFactory.create(expensesModuleParam, provideDataManagerProvider, provideApplicationContextProvider));
    // The api factory takes the interceptor provider, so the first get() here also creates the
    // interceptor and the data manager if they are not yet cached.
    this.provideApiFactoryProvider = DoubleCheck.provider(ExpensesModule_ProvideApiFactoryFactory.create(expensesModuleParam, provideApplicationContextProvider, provideRequestInterceptorProvider));
    // Built from the module alone, with no provider inputs, so its position only needs to precede
    // its consumers below.
    this.providePermissionsManagerProvider = DoubleCheck.provider(ExpensesModule_ProvidePermissionsManagerFactory.create(expensesModuleParam));
    // Analytics sources take no inputs. They must precede legacyAnalyticsTrackerProvider, which is
    // created from both of them.
    this.provideFirebaseAnalyticsSourceProvider = DoubleCheck.provider(ExpensesModule_ProvideFirebaseAnalyticsSourceFactory.create(expensesModuleParam));
    this.provideIntercomAnalyticsDataSourceProvider = DoubleCheck.provider(ExpensesModule_ProvideIntercomAnalyticsDataSourceFactory.create(expensesModuleParam));
    // The dispatcher must exist before any use-case factory below, since nearly all of them take
    // it.
    this.provideDispatcherProvider = DoubleCheck.provider(ExpensesModule_ProvideDispatcherProviderFactory.create(expensesModuleParam));
    // From here on the factories are not wrapped in DoubleCheck, so each get() constructs a new
    // use case. The cached data manager and dispatcher inside them stay shared.
    this.getOrganisationsProvider = GetOrganisations_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
    // Takes getOrganisationsProvider, assigned on the previous line. Reversing the two would pass
    // a null field into this factory.
    this.getCurrentOrganisationProvider = GetCurrentOrganisation_Factory.create(getOrganisationsProvider, provideDataManagerProvider, provideDispatcherProvider);
    this.getUserPermissionsProvider = GetUserPermissions_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
    this.getOrgSettingsProvider = GetOrgSettings_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
    this.getDistanceUnitSetupInfoProvider = GetDistanceUnitSetupInfo_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
    // Tracker provider over the two cached sources. It must precede every view-model factory that
    // takes it, starting with the setup view model on the next line.
    this.legacyAnalyticsTrackerProvider = LegacyAnalyticsTracker_Factory.create(provideFirebaseAnalyticsSourceProvider, provideIntercomAnalyticsDataSourceProvider);
    // Combines organisation, permissions, settings, distance-setup and analytics providers, all
    // assigned above in this method.
    this.setupExpensesViewModelProvider = SetupExpensesViewModel_Factory.create(getCurrentOrganisationProvider, getUserPermissionsProvider, getOrgSettingsProvider, getDistanceUnitSetupInfoProvider, legacyAnalyticsTrackerProvider);
    // Must precede the dialog view-model provider on the next line, which is its only consumer
    // here.
    this.saveAppUserDialogCloseChoiceProvider = SaveAppUserDialogCloseChoice_Factory.create(provideSharedPreferencesProvider, provideDataManagerProvider);
    this.mileageSetupDialogViewModelProvider = MileageSetupDialogViewModel_Factory.create(saveAppUserDialogCloseChoiceProvider);
    this.getUserExpensesProvider = GetUserExpenses_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
    this.needAnyDistanceSettingsToSetupProvider = NeedAnyDistanceSettingsToSetup_Factory.create(provideDataManagerProvider);
    // Needs needAnyDistanceSettingsToSetupProvider, so that field is assigned on the line before.
    this.getDistanceClaimUnitProvider = GetDistanceClaimUnit_Factory.create(provideDataManagerProvider, provideDispatcherProvider, needAnyDistanceSettingsToSetupProvider);
    this.canExpenseBeOpenedInEditModeProvider = CanExpenseBeOpenedInEditMode_Factory.create(providePermissionsManagerProvider);
    this.checkIfUserIsAppUserProvider = CheckIfUserIsAppUser_Factory.create(provideDataManagerProvider);
    // The last of the three shared view models. Its five inputs are all assigned above, which is
    // why it comes near the end.
    this.userExpensesViewModelProvider = UserExpensesViewModel_Factory.create(getUserExpensesProvider, getDistanceClaimUnitProvider, canExpenseBeOpenedInEditModeProvider, legacyAnalyticsTrackerProvider, checkIfUserIsAppUserProvider);
    // Cached separately from the module providers and read only by the place picker subcomponent's
    // repository.
    this.placesDataSourceProvider = DoubleCheck.provider(PlacesDataSource_Factory.create(provideApplicationContextProvider));
  }

  /**
   * Fills the application's android injector and theme manager. This must happen before any
   * activity asks the application for an injector.
   */
  @Override
  public void inject(LegacyExpensesApp expenseApp) {
    injectLegacyExpensesApp(expenseApp);
  }

  /**
   * Fills the DataManager's member fields. The instance passed in need not be the cached one from
   * provideDataManagerProvider; whatever object is passed gets injected.
   */
  @Override
  public void inject(DataManager dataManager) {
    injectDataManager(dataManager);
  }

  /**
   * Returns the cached context; repeated calls return the same object.
   */
  @Override
  public Context getApplicationContext() {
    return provideApplicationContextProvider.get();
  }

  /**
   * Triggers creation of the interceptor, data manager and context on first use, then returns the
   * cached factory.
   */
  @Override
  public ExpenseApiFactory getExpenseApiFactory() {
    return provideApiFactoryProvider.get();
  }

  @Override
  public PermissionsManager getPermissionsManager() {
    return providePermissionsManagerProvider.get();
  }

  /**
   * Returns the cached data manager, the same object every use case in this component receives.
   */
  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  /**
   * Builds a new tracker on every call instead of caching one. Callers that compare trackers by
   * identity will see different objects, although all of them share the same two analytics
   * sources.
   */
  @Override
  public LegacyAnalyticsTracker analyticsTracker() {
    return new LegacyAnalyticsTracker(provideFirebaseAnalyticsSourceProvider.get(), provideIntercomAnalyticsDataSourceProvider.get());
  }

  /**
   * Returns the cached Firebase source that every tracker wraps.
   */
  @Override
  public LegacyFirebaseAnalyticsSource firebaseAnalyticsSource() {
    return provideFirebaseAnalyticsSourceProvider.get();
  }

  @Override
  public LegacyIntercomAnalyticsSource intercomAnalyticsSource() {
    return provideIntercomAnalyticsDataSourceProvider.get();
  }

  /**
   * Returns the cached dispatcher source used by the use cases.
   */
  @Override
  public DispatcherProvider getDispatcherProvider() {
    return provideDispatcherProvider.get();
  }

  /**
   * Sets the application's injector from the root map, so activities resolved through the
   * application reach the eighteen root entries. Then it injects a newly built ThemeManager.
   */
  private LegacyExpensesApp injectLegacyExpensesApp(LegacyExpensesApp instance) {
    // Gives the application a new DispatchingAndroidInjector over the root map. Activity
    // subcomponents are created from this map on demand.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    LegacyExpensesApp_MembersInjector.injectThemeManager(instance, themeManager());
    return instance;
  }

  /**
   * Sets five DataManager fields. The api factory is requested first, and building it may create
   * the cached data manager through the interceptor chain if that has not happened yet.
   */
  private DataManager injectDataManager(DataManager instance) {
    // Getting the api factory can build the interceptor, which reads provideDataManagerProvider;
    // that call returns the cached data manager, not necessarily the instance being injected.
    DataManager_MembersInjector.injectMApiFactory(instance, provideApiFactoryProvider.get());
    DataManager_MembersInjector.injectMSharedPreferences(instance, provideSharedPreferencesProvider.get());
    DataManager_MembersInjector.injectMPermissionsManager(instance, providePermissionsManagerProvider.get());
    // A new tracker instance is injected here, distinct from the one the theme manager holds.
    DataManager_MembersInjector.injectMAnalyticsTracker(instance, analyticsTracker());
    DataManager_MembersInjector.injectClearAppUserMileageSetupChoice(instance, clearAppUserMileageSetupChoice());
    return instance;
  }

  /**
   * Creates the subcomponent for one UserExpensesFragment; registered in the root map and copied
   * into every activity map.
   */
  private final class UserExpensesFragmentSubcomponentFactory implements UserExpensesModule_ContributeTeamExpensesFragment.UserExpensesFragmentSubcomponent.Factory {
    @Override
    public UserExpensesModule_ContributeTeamExpensesFragment.UserExpensesFragmentSubcomponent create(UserExpensesFragment userExpensesFragment) {
      // A null fragment fails here with NullPointerException instead of later during injection.
      Preconditions.checkNotNull(userExpensesFragment);
      return new UserExpensesFragmentSubcomponentImpl(userExpensesFragment);
    }
  }

  /**
   * Holds no providers of its own; the fragment is served entirely from component-level bindings.
   */
  private final class UserExpensesFragmentSubcomponentImpl implements UserExpensesModule_ContributeTeamExpensesFragment.UserExpensesFragmentSubcomponent {
    private UserExpensesFragmentSubcomponentImpl(UserExpensesFragment userExpensesFragment) {
    }

    @Override
    public void inject(UserExpensesFragment userExpensesFragment) {
      injectUserExpensesFragment(userExpensesFragment);
    }

    /**
     * Uses the root injector map and the root three-entry view-model map. This is enough because
     * UserExpensesViewModel is one of the shared entries.
     */
    private UserExpensesFragment injectUserExpensesFragment(UserExpensesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerExpensesComponent.this.dispatchingAndroidInjectorOfObject());
      UserExpensesFragment_MembersInjector.injectViewModelFactory(instance, DaggerExpensesComponent.this.expensesViewModelFactory());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for one MileageSetupDialogFragment after a null check.
   */
  private final class MileageSetupDialogFragmentSubcomponentFactory implements MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent.Factory {
    @Override
    public MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent create(MileageSetupDialogFragment mileageSetupDialogFragment) {
      Preconditions.checkNotNull(mileageSetupDialogFragment);
      return new MileageSetupDialogFragmentSubcomponentImpl(mileageSetupDialogFragment);
    }
  }

  /**
   * No provider fields; the dialog's view model is assembled directly at injection time.
   */
  private final class MileageSetupDialogFragmentSubcomponentImpl implements MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent {
    private MileageSetupDialogFragmentSubcomponentImpl(
        MileageSetupDialogFragment mileageSetupDialogFragment) {
    }

    @Override
    public void inject(MileageSetupDialogFragment mileageSetupDialogFragment) {
      injectMileageSetupDialogFragment(mileageSetupDialogFragment);
    }

    /**
     * Sets the dialog's injector from the root map. It then injects a concrete view model instead
     * of a factory, so each injection gets a new MileageSetupDialogViewModel built from a new
     * SaveAppUserDialogCloseChoice.
     */
    private MileageSetupDialogFragment injectMileageSetupDialogFragment(
        MileageSetupDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, DaggerExpensesComponent.this.dispatchingAndroidInjectorOfObject());
      MileageSetupDialogFragment_MembersInjector.injectViewModel(instance, DaggerExpensesComponent.this.mileageSetupDialogViewModel());
      return instance;
    }
  }

  /**
   * Creates the organisation picker subcomponent for one activity after a null check.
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
   * Adds SetCurrentOrganisation and the picker's view model on top of the component's organisation
   * providers.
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
      // SetCurrentOrganisation is local to this subcomponent; it reuses the cached data manager
      // and dispatcher.
      this.setCurrentOrganisationProvider = SetCurrentOrganisation_Factory.create(DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      // The picker view model combines the component's listing and current-organisation providers
      // with the local setter. The two component providers each build a separate GetOrganisations
      // when requested.
      this.organisationPickerViewModelProvider = OrganisationPickerViewModel_Factory.create(DaggerExpensesComponent.this.getOrganisationsProvider, DaggerExpensesComponent.this.getCurrentOrganisationProvider, setCurrentOrganisationProvider);
    }

    @Override
    public void inject(OrganisationPickerActivity organisationPickerActivity) {
      injectOrganisationPickerActivity(organisationPickerActivity);
    }

    private OrganisationPickerActivity injectOrganisationPickerActivity(
        OrganisationPickerActivity instance) {
      // Uses the DaggerAppCompatActivity injector with the root map, because this subcomponent
      // declares no injector map of its own.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerExpensesComponent.this.dispatchingAndroidInjectorOfObject());
      // The local expensesViewModelFactory is used here, so the activity's factory can build
      // OrganisationPickerViewModel as well as the three shared ones.
      OrganisationPickerActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Four entries: the three shared view models plus OrganisationPickerViewModel from this
      // subcomponent's provider.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) DaggerExpensesComponent.this.mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.userExpensesViewModelProvider).put(OrganisationPickerViewModel.class, (Provider) organisationPickerViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Creates the place picker subcomponent for one activity after a null check.
   */
  private final class PlacePickerActivitySubcomponentFactory implements ActivitiesModule_ContributePlacePickerActivity.PlacePickerActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributePlacePickerActivity.PlacePickerActivitySubcomponent create(PlacePickerActivity placePickerActivity) {
      Preconditions.checkNotNull(placePickerActivity);
      return new PlacePickerActivitySubcomponentImpl(placePickerActivity);
    }
  }

  /**
   * Builds a per-activity place repository chain on top of the component's cached
   * PlacesDataSource.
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
      // The repository provider is unwrapped. Searching and coordinate updates therefore each
      // construct their own PlacesRepository, though both wrap the same cached data source.
      this.placesRepositoryProvider = PlacesRepository_Factory.create(DaggerExpensesComponent.this.placesDataSourceProvider);
      this.searchPlacesProvider = SearchPlaces_Factory.create(placesRepositoryProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.updatePlaceWithCoordinatesProvider = UpdatePlaceWithCoordinates_Factory.create(placesRepositoryProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      // The view model takes both place use cases, so the two fields above must be assigned first.
      this.placePickerViewModelProvider = PlacePickerViewModel_Factory.create(searchPlacesProvider, updatePlaceWithCoordinatesProvider);
    }

    @Override
    public void inject(PlacePickerActivity placePickerActivity) {
      injectPlacePickerActivity(placePickerActivity);
    }

    private PlacePickerActivity injectPlacePickerActivity(PlacePickerActivity instance) {
      // Uses the DaggerExpensesActivity injector with the root map; the picker hosts no fragments
      // registered here.
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, DaggerExpensesComponent.this.dispatchingAndroidInjectorOfObject());
      PlacePickerActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Four entries: the three shared view models plus PlacePickerViewModel.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) DaggerExpensesComponent.this.mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.userExpensesViewModelProvider).put(PlacePickerViewModel.class, (Provider) placePickerViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Creates the billable picker subcomponent for one activity after a null check.
   */
  private final class LegacyBillablePickerActivitySubcomponentFactory implements ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent create(
        LegacyBillablePickerActivity legacyBillablePickerActivity) {
      Preconditions.checkNotNull(legacyBillablePickerActivity);
      return new LegacyBillablePickerActivitySubcomponentImpl(legacyBillablePickerActivity);
    }
  }

  private final class LegacyBillablePickerActivitySubcomponentImpl implements ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent {
    private Provider<FindBillable> findBillableProvider;

    private Provider<LegacyBillablePickerViewModel> legacyBillablePickerViewModelProvider;

    private LegacyBillablePickerActivitySubcomponentImpl(
        LegacyBillablePickerActivity legacyBillablePickerActivity) {

      initialize(legacyBillablePickerActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LegacyBillablePickerActivity legacyBillablePickerActivity) {
      // FindBillable is local to this picker and uses the cached data manager and dispatcher.
      this.findBillableProvider = FindBillable_Factory.create(DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      // Pairs the local search use case with the component's permissions provider.
      this.legacyBillablePickerViewModelProvider = LegacyBillablePickerViewModel_Factory.create(findBillableProvider, DaggerExpensesComponent.this.getUserPermissionsProvider);
    }

    @Override
    public void inject(LegacyBillablePickerActivity legacyBillablePickerActivity) {
      injectLegacyBillablePickerActivity(legacyBillablePickerActivity);
    }

    private LegacyBillablePickerActivity injectLegacyBillablePickerActivity(
        LegacyBillablePickerActivity instance) {
      // Injector comes from the root map, since this subcomponent adds no fragments.
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, DaggerExpensesComponent.this.dispatchingAndroidInjectorOfObject());
      LegacyBillablePickerActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Four entries: the three shared view models plus LegacyBillablePickerViewModel.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) DaggerExpensesComponent.this.mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.userExpensesViewModelProvider).put(LegacyBillablePickerViewModel.class, (Provider) legacyBillablePickerViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Subcomponent for one CaptureReceiptActivity. It adds the receipt-capture view models and the
   * camera and preview fragment injectors, which exist nowhere else, on top of the bindings
   * inherited from the enclosing component.
   *
   * Providers for the capture receipt activity: the view model inputs, plus the factories for the
   * camera and photo preview fragment subcomponents.
   */
  private final class CaptureReceiptActivitySubcomponentImpl
      implements ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent {
    /**
     * Unwrapped: prepareImage, preparePdf and transcribeExpenseClaim each get their own
     * FileRepository over the cached application context.
     */
    private Provider<FileRepository> fileRepositoryProvider;

    /**
     * Feeds captureReceiptViewModelProvider together with preparePdfProvider.
     */
    private Provider<PrepareImage> prepareImageProvider;

    private Provider<PreparePdf> preparePdfProvider;

    /**
     * Combines the two prepare use cases with the component's tracker provider.
     */
    private Provider<CaptureReceiptViewModel> captureReceiptViewModelProvider;

    /**
     * Local GetAppUser used only by transcribeExpenseClaimProvider in this subcomponent.
     */
    private Provider<GetAppUser> getAppUserProvider;

    /**
     * Combines the local app-user and file providers with the component's permissions, data
     * manager and dispatcher.
     */
    private Provider<TranscribeExpenseClaim> transcribeExpenseClaimProvider;

    /**
     * Photo preview's view model, built from transcription and analytics.
     */
    private Provider<PhotoPreviewViewModel> photoPreviewViewModelProvider;

    /**
     * Provider returning a new camera-fragment subcomponent factory on each get(). It is
     * registered in this activity's injector map only.
     */
    private Provider<CaptureReceiptModule_ContributeCaptureReceiptFragment.CameraFragmentSubcomponent.Factory>
        cameraFragmentSubcomponentFactoryProvider;

    /**
     * Same pattern for the photo preview fragment; without this entry the preview fragment could
     * not be injected through this activity.
     */
    private Provider<CaptureReceiptModule_ContributePhotoPreviewFragment.PhotoPreviewFragmentSubcomponent.Factory>
        photoPreviewFragmentSubcomponentFactoryProvider;

    /**
     * All provider fields are null until initialize returns. The injector and view-model maps read
     * them, so they must not be built earlier.
     */
    private CaptureReceiptActivitySubcomponentImpl(CaptureReceiptActivity captureReceiptActivity) {

      initialize(captureReceiptActivity);
    }

    /**
     * Twenty entries: the eighteen root classes followed by CameraFragment and
     * PhotoPreviewFragment. Fragments hosted by this activity resolve their injectors here.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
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
     * Builds a new injector over the twenty-entry map. The two fragment subcomponents below call
     * this same method, so fragments nested under them also see the capture entries.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Six entries: the three shared view models plus capture, camera and photo preview.
     * CameraViewModel_Factory.create() takes no inputs, so a new factory is created inline each
     * time this map is built.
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
     * Shared by the activity and both fragment subcomponents, so all three can obtain any of the
     * six view models.
     */
    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(
          mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assigns the fragment factory providers first, then the file and use-case chain. Each
     * use-case line reads only fields assigned above it.
     */
    private void initialize(final CaptureReceiptActivity captureReceiptActivity) {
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
      // Every consumer below receives this one FileRepository provider, but since it is unwrapped
      // each get() still builds a new repository.
      this.fileRepositoryProvider = FileRepository_Factory.create(DaggerExpensesComponent.this.provideApplicationContextProvider);
      this.prepareImageProvider = PrepareImage_Factory.create(fileRepositoryProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.preparePdfProvider = PreparePdf_Factory.create(fileRepositoryProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.captureReceiptViewModelProvider = CaptureReceiptViewModel_Factory.create(prepareImageProvider, preparePdfProvider, DaggerExpensesComponent.this.legacyAnalyticsTrackerProvider);
      this.getAppUserProvider = GetAppUser_Factory.create(DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      // Must follow getAppUserProvider and fileRepositoryProvider, which it reads.
      this.transcribeExpenseClaimProvider = TranscribeExpenseClaim_Factory.create(getAppUserProvider, DaggerExpensesComponent.this.getUserPermissionsProvider, DaggerExpensesComponent.this.provideDataManagerProvider, fileRepositoryProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      // Needs transcribeExpenseClaimProvider, assigned on the line before.
      this.photoPreviewViewModelProvider = PhotoPreviewViewModel_Factory.create(transcribeExpenseClaimProvider, DaggerExpensesComponent.this.legacyAnalyticsTrackerProvider);
    }

    @Override
    public void inject(CaptureReceiptActivity activity) {
      injectCaptureReceiptActivity(activity);
    }

    private CaptureReceiptActivity injectCaptureReceiptActivity(
        CaptureReceiptActivity instance) {
      // Unlike most activity subcomponents, it passes this subcomponent's twenty-entry injector,
      // not the root one, so the camera and preview fragments can be found.
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      CaptureReceiptActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }

    /**
     * Creates the camera fragment's subcomponent after a null check; reachable only through the
     * capture activity's injector map.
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

    /**
     * Stateless; the camera fragment is served from the enclosing activity subcomponent's maps.
     */
    private final class CameraFragmentSubcomponentImpl
        implements CaptureReceiptModule_ContributeCaptureReceiptFragment.CameraFragmentSubcomponent {
      private CameraFragmentSubcomponentImpl(CameraFragment cameraFragment) {

      }

      @Override
      public void inject(CameraFragment fragment) {
        injectCameraFragment(fragment);
      }

      /**
       * The bare calls resolve to the enclosing CaptureReceiptActivitySubcomponentImpl methods.
       * The fragment therefore gets the twenty-entry injector and the six-entry view-model
       * factory, not the root versions.
       */
      private CameraFragment injectCameraFragment(CameraFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        CameraFragment_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
        return instance;
      }
    }

    /**
     * Creates the photo preview fragment's subcomponent after a null check.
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
      private PhotoPreviewFragmentSubcomponentImpl(PhotoPreviewFragment photoPreviewFragment) {

      }

      @Override
      public void inject(PhotoPreviewFragment fragment) {
        injectPhotoPreviewFragment(fragment);
      }

      /**
       * As with the camera fragment, the bare calls reach the capture activity's maps, which is
       * where PhotoPreviewViewModel is registered.
       */
      private PhotoPreviewFragment injectPhotoPreviewFragment(PhotoPreviewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        PhotoPreviewFragment_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
        return instance;
      }
    }
  }

  /**
   * Entry point stored behind captureReceiptActivitySubcomponentFactoryProvider; a null activity
   * fails before any providers are built.
   */
  private final class CaptureReceiptActivitySubcomponentFactory implements ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent create(
        CaptureReceiptActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CaptureReceiptActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Adds a currency lookup and its view model. Its bare field references reach the component's
   * shared providers through the implicit outer instance.
   */
  private final class CurrencyPickerActivitySubcomponentImpl implements ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent {
    private Provider<GetCurrencies> getCurrenciesProvider;

    private Provider<CurrencyPickerViewModel> currencyPickerViewModelProvider;

    private CurrencyPickerActivitySubcomponentImpl(CurrencyPickerActivity activity) {

      initialize(activity);

    }

    /**
     * Four entries: the three shared view models plus CurrencyPickerViewModel. The bare field
     * names resolve to DaggerExpensesComponent's fields, except currencyPickerViewModelProvider,
     * which is local.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider).put(CurrencyPickerViewModel.class, (Provider) currencyPickerViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * getCurrenciesProvider must be assigned before the view model provider that reads it.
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
      // This subcomponent has no injector map of its own, so the bare call reaches the root
      // eighteen-entry injector.
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      CurrencyPickerActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  /**
   * Creates the currency picker subcomponent after a null check.
   */
  private final class CurrencyPickerActivitySubcomponentFactory implements ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent create(
        CurrencyPickerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CurrencyPickerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same shape as the currency picker: one local use case and one local view model over
   * component-level providers.
   */
  private final class ContactPickerActivitySubcomponentImpl implements ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent {
    private Provider<GetContacts> getContactsProvider;

    private Provider<ContactPickerViewModel> contactPickerViewModelProvider;

    private ContactPickerActivitySubcomponentImpl(ContactPickerActivity activity) {

      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Four entries: the shared three plus ContactPickerViewModel.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider).put(ContactPickerViewModel.class, (Provider) contactPickerViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final ContactPickerActivity activity) {
      // GetContacts reads the cached data manager and dispatcher through the outer component.
      this.getContactsProvider = GetContacts_Factory.create(provideDataManagerProvider, provideDispatcherProvider);

      this.contactPickerViewModelProvider = ContactPickerViewModel_Factory.create(getContactsProvider);

    }

    @Override
    public void inject(ContactPickerActivity activity) {
      injectContactPickerActivity(activity);
    }

    private ContactPickerActivity injectContactPickerActivity(ContactPickerActivity instance) {
      // Injector resolves to the root map, because this class declares no
      // dispatchingAndroidInjectorOfObject.
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ContactPickerActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  /**
   * Creates the contact picker subcomponent after a null check.
   */
  private final class ContactPickerActivitySubcomponentFactory implements ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent create(
        ContactPickerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ContactPickerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Assembles the startup checks used by SplashViewModel. Most of its providers are local, while
   * permissions, organisation settings and analytics come from the component.
   */
  private final class SplashActivitySubcomponentImpl implements ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent {
    /**
     * Used only to build sendInitialAnalyticsDataProvider; the splash view model does not take it
     * directly.
     */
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
      // Four entries: the shared three plus SplashViewModel.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider).put(SplashViewModel.class, (Provider) splashViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters only for getAppUserProvider, which must precede
     * sendInitialAnalyticsDataProvider, and for all of them preceding splashViewModelProvider.
     */
    private void initialize(final SplashActivity activity) {
      this.checkIsOrgSelectedProvider = CheckIsOrgSelected_Factory.create(provideDataManagerProvider);

      // The three capability checks below all read the cached permissions manager and differ only
      // in which factory wraps it.
      this.canAppUserUseExpensesAppProvider = CanAppUserUseExpensesApp_Factory.create(providePermissionsManagerProvider);

      this.canAppUserSubscribeProvider = CanAppUserSubscribe_Factory.create(providePermissionsManagerProvider);

      this.canActivateExpensesProvider = CanActivateExpenses_Factory.create(providePermissionsManagerProvider);

      this.logOutProvider = LogOut_Factory.create(provideDataManagerProvider, provideDispatcherProvider);

      this.clearPermissionCacheProvider = ClearPermissionCache_Factory.create(provideDataManagerProvider);

      this.getAppUserProvider = GetAppUser_Factory.create(provideDataManagerProvider, provideDispatcherProvider);

      // Combines the dispatcher, data manager, local app-user provider, component org settings and
      // component tracker.
      this.sendInitialAnalyticsDataProvider = SendInitialAnalyticsData_Factory.create(provideDispatcherProvider, provideDataManagerProvider, getAppUserProvider, getOrgSettingsProvider, legacyAnalyticsTrackerProvider);

      // IsUserAuthenticated_Factory.create() takes no inputs, so it is created inline without a
      // field. The view model receives the component's permissions provider alongside seven local
      // providers and that inline factory.
      this.splashViewModelProvider = SplashViewModel_Factory.create(IsUserAuthenticated_Factory.create(), checkIsOrgSelectedProvider, getUserPermissionsProvider, canAppUserUseExpensesAppProvider, canAppUserSubscribeProvider, canActivateExpensesProvider, logOutProvider, clearPermissionCacheProvider, sendInitialAnalyticsDataProvider);

    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Uses the DaggerAppCompatActivity injector over the root map, since this subcomponent
      // defines no injector map.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SplashActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  /**
   * Creates the splash subcomponent after a null check.
   */
  private final class SplashActivitySubcomponentFactory implements ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent create(
        SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Builds the chain that yields bank accounts assigned to a user, feeding a single view model.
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
      this.getAppUserProvider = GetAppUser_Factory.create(provideDataManagerProvider, provideDispatcherProvider);

      this.getOrgUsersProvider = GetOrgUsers_Factory.create(provideDataManagerProvider, provideDispatcherProvider);

      // GetOrgUserById is built from getOrgUsersProvider, which is assigned on the line before;
      // the dispatcher comes first in its arguments.
      this.getOrgUserByIdProvider = GetOrgUserById_Factory.create(provideDispatcherProvider, getOrgUsersProvider);

      this.getBankAccountsProvider = GetBankAccounts_Factory.create(provideDataManagerProvider, provideDispatcherProvider);

      // Needs the app user, org-user lookup and bank accounts providers, all assigned above in
      // this method.
      this.getAssignedToUserBankAccountsProvider = GetAssignedToUserBankAccounts_Factory.create(getAppUserProvider, getOrgUserByIdProvider, getBankAccountsProvider, provideDispatcherProvider);

      // The picker's view model takes only the assigned-accounts use case.
      this.bankAccountPickerViewModelProvider = BankAccountPickerViewModel_Factory.create(getAssignedToUserBankAccountsProvider);

    }

    @Override
    public void inject(BankAccountPickerActivity activity) {
      injectBankAccountPickerActivity(activity);
    }

    private BankAccountPickerActivity injectBankAccountPickerActivity(
        BankAccountPickerActivity instance) {
      // Injector is the root map's, as this subcomponent hosts no registered fragments.
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BankAccountPickerActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  /**
   * Creates the bank account picker subcomponent after a null check.
   */
  private final class BankAccountPickerActivitySubcomponentFactory implements ActivitiesModule_ContributeBankAccountPickerActivity.BankAccountPickerActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeBankAccountPickerActivity.BankAccountPickerActivitySubcomponent create(
        BankAccountPickerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BankAccountPickerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Creates the distance calculator subcomponent after a null check.
   */
  private final class DistanceCalculatorActivitySubcomponentFactory implements ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent create(
        DistanceCalculatorActivity distanceCalculatorActivity) {
      Preconditions.checkNotNull(distanceCalculatorActivity);
      return new DistanceCalculatorActivitySubcomponentImpl(distanceCalculatorActivity);
    }
  }

  /**
   * Built once per injected DistanceCalculatorActivity. Its route and view model providers are
   * local to that instance and not shared with other screens.
   *
   * Subcomponent for one DistanceCalculatorActivity, contributed through the trip calculator
   * entry.
   */
  private final class DistanceCalculatorActivitySubcomponentImpl implements ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent {
    /**
     * Takes the component's data manager and dispatcher.
     */
    private Provider<GetDirectionsRoute> getDirectionsRouteProvider;

    private Provider<DistanceCalculatorViewModel> distanceCalculatorViewModelProvider;

    private DistanceCalculatorActivitySubcomponentImpl(
        DistanceCalculatorActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DistanceCalculatorActivity activity) {
      this.getDirectionsRouteProvider = GetDirectionsRoute_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      // Needs the local route provider and the component tracker provider.
      this.distanceCalculatorViewModelProvider = DistanceCalculatorViewModel_Factory.create(getDirectionsRouteProvider, legacyAnalyticsTrackerProvider);
    }

    @Override
    public void inject(DistanceCalculatorActivity activity) {
      injectDistanceCalculatorActivity(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Four entries: the shared three plus DistanceCalculatorViewModel.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider).put(DistanceCalculatorViewModel.class, (Provider) distanceCalculatorViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private DistanceCalculatorActivity injectDistanceCalculatorActivity(
        DistanceCalculatorActivity instance) {
      // Injector is the root map's; the calculator's own entries appear only in the view-model
      // map.
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      DistanceCalculatorActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  /**
   * Creates the folder expenses subcomponent after a null check.
   */
  private final class FolderExpensesActivitySubcomponentFactory implements ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent create(FolderExpensesActivity folderExpensesActivity) {
      Preconditions.checkNotNull(folderExpensesActivity);
      return new FolderExpensesActivitySubcomponentImpl(folderExpensesActivity);
    }
  }

  /**
   * Same structure as the group expenses subcomponent, differing only in the listing use case.
   */
  private final class FolderExpensesActivitySubcomponentImpl implements ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent {
    private Provider<GetFolderUserExpenses> getFolderUserExpensesProvider;

    private Provider<FolderExpensesViewModel> folderExpensesViewModelProvider;

    private FolderExpensesActivitySubcomponentImpl(FolderExpensesActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FolderExpensesActivity activity) {
      this.getFolderUserExpensesProvider = GetFolderUserExpenses_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      // Reuses the component's edit-mode check, tracker and distance-unit providers, so folder and
      // group lists apply the same rules through separate instances.
      this.folderExpensesViewModelProvider = FolderExpensesViewModel_Factory.create(getFolderUserExpensesProvider, canExpenseBeOpenedInEditModeProvider, legacyAnalyticsTrackerProvider, getDistanceClaimUnitProvider);
    }

    @Override
    public void inject(FolderExpensesActivity activity) {
      injectFolderExpensesActivity(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Four entries: the shared three plus FolderExpensesViewModel.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider).put(FolderExpensesViewModel.class, (Provider) folderExpensesViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private FolderExpensesActivity injectFolderExpensesActivity(FolderExpensesActivity instance) {
      // Injector resolves to the root map.
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      FolderExpensesActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  /**
   * Creates the group expenses subcomponent after a null check.
   */
  private final class GroupExpensesActivitySubcomponentFactory implements ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent create(GroupExpensesActivity groupExpensesActivity) {
      Preconditions.checkNotNull(groupExpensesActivity);
      return new GroupExpensesActivitySubcomponentImpl(groupExpensesActivity);
    }
  }

  private final class GroupExpensesActivitySubcomponentImpl implements ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent {
    private Provider<GetGroupUserExpenses> getGroupUserExpensesProvider;

    private Provider<GroupExpensesViewModel> groupExpensesViewModelProvider;

    private GroupExpensesActivitySubcomponentImpl(GroupExpensesActivity activity) {
      initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GroupExpensesActivity activity) {
      this.getGroupUserExpensesProvider = GetGroupUserExpenses_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      // Inputs match the folder view model's except for the listing use case.
      this.groupExpensesViewModelProvider = GroupExpensesViewModel_Factory.create(getGroupUserExpensesProvider, canExpenseBeOpenedInEditModeProvider, legacyAnalyticsTrackerProvider, getDistanceClaimUnitProvider);
    }

    @Override
    public void inject(GroupExpensesActivity activity) {
      injectGroupExpensesActivity(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Four entries: the shared three plus GroupExpensesViewModel.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider).put(GroupExpensesViewModel.class, (Provider) groupExpensesViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private GroupExpensesActivity injectGroupExpensesActivity(GroupExpensesActivity instance) {
      // Injector resolves to the root map.
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      GroupExpensesActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  /**
   * Has no providers of its own. The activity receives only an android injector here, and no
   * view-model factory.
   */
  private final class UserExpensesActivitySubcomponentImpl
      implements ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent {
    private UserExpensesActivitySubcomponentImpl(UserExpensesActivity userExpensesActivity) {
    }

    @Override
    public void inject(UserExpensesActivity activity) {
      injectUserExpensesActivity(activity);
    }

    // Uses the component-wide injector map.
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Builds a fresh injector over this subcomponent's own copy of the root entries.
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Sets only the android injector; any view model the activity needs is not provided by this
     * method.
     */
    private UserExpensesActivity injectUserExpensesActivity(UserExpensesActivity instance) {
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Lists the same eighteen classes, in the same order, as the root map. Fragments hosted here
     * can therefore reach UserExpensesFragment but nothing activity-specific.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(SetupExpensesActivity.class, (Provider) setupExpensesActivitySubcomponentFactoryProvider).put(ManageTeamActivity.class, (Provider) manageTeamActivitySubcomponentFactoryProvider).put(SetupAccountsActivity.class, (Provider) setupAccountsActivitySubcomponentFactoryProvider).put(UserExpensesActivity.class, (Provider) userExpensesActivitySubcomponentFactoryProvider).put(GroupExpensesActivity.class, (Provider) groupExpensesActivitySubcomponentFactoryProvider).put(FolderExpensesActivity.class, (Provider) folderExpensesActivitySubcomponentFactoryProvider).put(DistanceCalculatorActivity.class, (Provider) distanceCalculatorActivitySubcomponentFactoryProvider).put(BankAccountPickerActivity.class, (Provider) bankAccountPickerActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(ContactPickerActivity.class, (Provider) contactPickerActivitySubcomponentFactoryProvider).put(CurrencyPickerActivity.class, (Provider) currencyPickerActivitySubcomponentFactoryProvider).put(CaptureReceiptActivity.class, (Provider) captureReceiptActivitySubcomponentFactoryProvider).put(OrganisationPickerActivity.class, (Provider) organisationPickerActivitySubcomponentFactoryProvider).put(PlacePickerActivity.class, (Provider) placePickerActivitySubcomponentFactoryProvider).put(LegacyBillablePickerActivity.class, (Provider) legacyBillablePickerActivitySubcomponentFactoryProvider).put(MileageSetupDialogFragment.class, (Provider) mileageSetupDialogFragmentSubcomponentFactoryProvider).put(UserExpensesFragment.class, (Provider) userExpensesFragmentSubcomponentFactoryProvider).build();
    }
  }

  /**
   * Creates the user expenses activity subcomponent after a null check.
   */
  private final class UserExpensesActivitySubcomponentFactory
      implements ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent
    create(UserExpensesActivity userExpensesActivity) {
      Preconditions.checkNotNull(userExpensesActivity);
      return new UserExpensesActivitySubcomponentImpl(userExpensesActivity);
    }
  }

  /**
   * Serves the accounts setup screen. Its view model is reached only by the nested
   * SetupAccountsFragment, not by the activity itself.
   */
  private final class SetupAccountsActivitySubcomponentImpl
      implements ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent {
    /**
     * Shared by saveAccountsProvider and setupAccountsViewModelProvider; unwrapped, so each of
     * them builds its own GetAccounts.
     */
    private Provider<GetAccounts> getAccountsProvider;

    private Provider<SaveAccounts> saveAccountsProvider;

    private Provider<SetupAccountsViewModel> setupAccountsViewModelProvider;

    /**
     * Registered only in this subcomponent's nineteen-entry injector map.
     */
    private Provider<SetupAccountsModule_ContributeSetupAccountsFragment
        .SetupAccountsFragmentSubcomponent.Factory> setupAccountsFragmentSubcomponentFactoryProvider;

    /**
     * Declared before the constructor, but only created through the factory below once initialize
     * has run.
     */
    private final class SetupAccountsFragmentSubcomponentImpl
        implements SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent {
      private SetupAccountsFragmentSubcomponentImpl(SetupAccountsFragment setupAccountsFragment) {
      }

      @Override
      public void inject(SetupAccountsFragment fragment) {
        injectSetupAccountsFragment(fragment);
      }

      /**
       * The bare calls reach the enclosing SetupAccountsActivitySubcomponentImpl, so the fragment
       * gets the nineteen-entry injector and the factory that includes SetupAccountsViewModel.
       */
      private SetupAccountsFragment injectSetupAccountsFragment(SetupAccountsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, dispatchingAndroidInjectorOfObject());
        SetupAccountsFragment_MembersInjector.injectViewModelFactory(
            instance, expensesViewModelFactory());
        return instance;
      }
    }

    /**
     * Creates the nested fragment subcomponent after a null check.
     */
    private final class SetupAccountsFragmentSubcomponentFactory
        implements SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent.Factory {
      @Override
      public SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent
      create(SetupAccountsFragment setupAccountsFragment) {
        Preconditions.checkNotNull(setupAccountsFragment);
        return new SetupAccountsFragmentSubcomponentImpl(setupAccountsFragment);
      }
    }

    /**
     * Fields are populated here, before any map or factory method can read them.
     */
    private SetupAccountsActivitySubcomponentImpl(SetupAccountsActivity setupAccountsActivity) {
      initialize(setupAccountsActivity);
    }

    /**
     * Nineteen entries: the eighteen root classes plus SetupAccountsFragment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
    mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(19)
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
          .put(SetupAccountsFragment.class, (Provider) setupAccountsFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds a new injector over this activity's nineteen-entry map for the activity and its
     * fragment.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Four entries: the shared three plus SetupAccountsViewModel from this subcomponent.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4)
          .put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider)
          .put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider)
          .put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider)
          .put(SetupAccountsViewModel.class, (Provider) setupAccountsViewModelProvider)
          .build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assigns the fragment factory provider first, then the accounts chain in dependency order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SetupAccountsActivity setupAccountsActivity) {
      this.setupAccountsFragmentSubcomponentFactoryProvider =
          new Provider<SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent.Factory>() {
            @Override
            public SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent.Factory get() {
              return new SetupAccountsFragmentSubcomponentFactory();
            }
          };
      this.getAccountsProvider =
          GetAccounts_Factory.create(DaggerExpensesComponent.this.provideDataManagerProvider,
              DaggerExpensesComponent.this.provideDispatcherProvider);
      // SaveAccounts takes getAccountsProvider, which must therefore already be set.
      this.saveAccountsProvider =
          SaveAccounts_Factory.create(this.getAccountsProvider,
              DaggerExpensesComponent.this.provideDataManagerProvider,
              DaggerExpensesComponent.this.provideDispatcherProvider);
      // Needs both account providers above and the component's tracker provider.
      this.setupAccountsViewModelProvider =
          SetupAccountsViewModel_Factory.create(this.getAccountsProvider,
              this.saveAccountsProvider, DaggerExpensesComponent.this.legacyAnalyticsTrackerProvider);
    }

    @Override
    public void inject(SetupAccountsActivity activity) {
      injectSetupAccountsActivity(activity);
    }

    /**
     * Sets only the android injector, over this subcomponent's nineteen-entry map; the activity is
     * given no view-model factory.
     */
    private SetupAccountsActivity injectSetupAccountsActivity(SetupAccountsActivity instance) {
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Injector scoped to one ManageTeamActivity. As an inner class it reads the enclosing
   * component's providers (data manager, dispatcher, permissions, analytics) while initialize
   * runs. Those fields must already be set when this subcomponent is built, or the use-case
   * factories here capture null.
   *
   * Injection scope for one ManageTeamActivity. The bank-account, user-details and user-list
   * fragments are wired through this object, so they share the activity's dispatching injector and
   * view-model factory.
   */
  private final class ManageTeamActivitySubcomponentImpl
      implements ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent {
    /**
     * Unwrapped org-user provider feeding the user list view model and getOrgUserByIdProvider.
     */
    private Provider<GetOrgUsers> getOrgUsersProvider;

    /**
     * Built from getOrgUsersProvider and used by the details and bank-account view models and the
     * assigned-accounts use case.
     */
    private Provider<GetOrgUserById> getOrgUserByIdProvider;

    /**
     * Derived from getAppFeaturesProvider and read only by the user details view model.
     */
    private Provider<IsNonReimbursableEnabled> isNonReimbursableEnabledProvider;

    /**
     * Input only to getAssignedToUserBankAccountsProvider in this subcomponent.
     */
    private Provider<GetAppUser> getAppUserProvider;

    /**
     * Feeds both the user list view model and isNonReimbursableEnabledProvider.
     */
    private Provider<GetAppFeatures> getAppFeaturesProvider;

    /**
     * Shared by the user list, user details, bank accounts view models and the assigned-accounts
     * use case.
     */
    private Provider<GetBankAccounts> getBankAccountsProvider;

    /**
     * Permission check shared by the user list and user details view models.
     */
    private Provider<CanAppUserModifyUsersSettings> canAppUserModifyUsersSettingsProvider;
    /**
     * Read only by the user details view model.
     */
    private Provider<CanAppUserManageUsersPermissions> canAppUserManageUsersPermissionsProvider;

    /**
     * Combines app user, org-user lookup and bank accounts; used by the details and bank-account
     * view models.
     */
    private Provider<GetAssignedToUserBankAccounts> getAssignedToUserBankAccountsProvider;

    /**
     * Read only by bankAccountsViewModelProvider.
     */
    private Provider<SaveBankAccounts> saveBankAccountsProvider;

    /**
     * Read only by userDetailsViewModelProvider.
     */
    private Provider<UpdateOrgUser> updateOrgUserProvider;

    private Provider<UserDetailsViewModel> userDetailsViewModelProvider;

    private Provider<BankAccountsViewModel> bankAccountsViewModelProvider;

    /**
     * Fragment factory provider registered only in this activity's twenty-one-entry map.
     */
    private Provider<UserDetailsModule_ContributeUserDetailsFragment
        .UserDetailsFragmentSubcomponent.Factory> userDetailsFragmentSubcomponentFactoryProvider;

    private Provider<BankAccountsModule_ContributeBankAccountsFragment
        .BankAccountsFragmentSubcomponent.Factory> bankAccountsFragmentSubcomponentFactoryProvider;

    private Provider<UserListModule_ContributeUserListFragment.UserListFragmentSubcomponent.Factory> userListFragmentSubcomponentFactoryProvider;

    /**
     * User list view model, registered alongside the details and bank-account view models in this
     * subcomponent's six-entry map.
     */
    private Provider<UserListViewModel> userListViewModelProvider;

    /**
     * Providers are all null until initialize finishes; the maps must not be built before then.
     */
    private ManageTeamActivitySubcomponentImpl(ManageTeamActivity activity) {

      initialize(activity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Twenty-one entries: the eighteen root classes plus UserListFragment, UserDetailsFragment
      // and BankAccountsFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(21).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(SetupExpensesActivity.class, (Provider) setupExpensesActivitySubcomponentFactoryProvider).put(ManageTeamActivity.class, (Provider) manageTeamActivitySubcomponentFactoryProvider).put(SetupAccountsActivity.class, (Provider) setupAccountsActivitySubcomponentFactoryProvider).put(UserExpensesActivity.class, (Provider) userExpensesActivitySubcomponentFactoryProvider).put(GroupExpensesActivity.class, (Provider) groupExpensesActivitySubcomponentFactoryProvider).put(FolderExpensesActivity.class, (Provider) folderExpensesActivitySubcomponentFactoryProvider).put(DistanceCalculatorActivity.class, (Provider) distanceCalculatorActivitySubcomponentFactoryProvider).put(BankAccountPickerActivity.class, (Provider) bankAccountPickerActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(ContactPickerActivity.class, (Provider) contactPickerActivitySubcomponentFactoryProvider).put(CurrencyPickerActivity.class, (Provider) currencyPickerActivitySubcomponentFactoryProvider).put(CaptureReceiptActivity.class, (Provider) captureReceiptActivitySubcomponentFactoryProvider).put(OrganisationPickerActivity.class, (Provider) organisationPickerActivitySubcomponentFactoryProvider).put(PlacePickerActivity.class, (Provider) placePickerActivitySubcomponentFactoryProvider).put(LegacyBillablePickerActivity.class, (Provider) legacyBillablePickerActivitySubcomponentFactoryProvider).put(MileageSetupDialogFragment.class, (Provider) mileageSetupDialogFragmentSubcomponentFactoryProvider).put(UserExpensesFragment.class, (Provider) userExpensesFragmentSubcomponentFactoryProvider).put(UserListFragment.class, (Provider) userListFragmentSubcomponentFactoryProvider).put(UserDetailsFragment.class, (Provider) userDetailsFragmentSubcomponentFactoryProvider).put(BankAccountsFragment.class, (Provider) bankAccountsFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * New injector over the twenty-one-entry map per call; the three fragment subcomponents use
     * this method through ManageTeamActivitySubcomponentImpl.this.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Six entries: the shared three plus the user list, user details and bank accounts view
      // models.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6).put(SetupExpensesViewModel.class, (Provider) setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) userExpensesViewModelProvider).put(UserListViewModel.class, (Provider) userListViewModelProvider).put(UserDetailsViewModel.class, (Provider) userDetailsViewModelProvider).put(BankAccountsViewModel.class, (Provider) bankAccountsViewModelProvider).build();
    }

    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Fragment factory providers come first, then use cases, each assigned before the first line
     * that reads it.
     */
    private void initialize(final ManageTeamActivity activity) {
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
      this.getBankAccountsProvider = GetBankAccounts_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      // Must precede getOrgUserByIdProvider, which is built from it.
      getOrgUsersProvider = GetOrgUsers_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      this.getAppFeaturesProvider = GetAppFeatures_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      this.canAppUserModifyUsersSettingsProvider = CanAppUserModifyUsersSettings_Factory.create(providePermissionsManagerProvider);
      // Needs bank accounts, org users, app features and the modify-settings check, all assigned
      // on the lines above.
      this.userListViewModelProvider = UserListViewModel_Factory.create(getBankAccountsProvider, getOrgUsersProvider, getAppFeaturesProvider, canAppUserModifyUsersSettingsProvider);
      getOrgUserByIdProvider = GetOrgUserById_Factory.create(provideDispatcherProvider, getOrgUsersProvider);
      updateOrgUserProvider = UpdateOrgUser_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      this.getAppUserProvider = GetAppUser_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      // Reads getAppUserProvider, getOrgUserByIdProvider and getBankAccountsProvider, all assigned
      // earlier in this method.
      this.getAssignedToUserBankAccountsProvider = GetAssignedToUserBankAccounts_Factory.create(getAppUserProvider, getOrgUserByIdProvider, getBankAccountsProvider, provideDispatcherProvider);
      // Needs getAppFeaturesProvider, assigned near the start of this method.
      isNonReimbursableEnabledProvider = IsNonReimbursableEnabled_Factory.create(getAppFeaturesProvider, provideDispatcherProvider);
      this.canAppUserManageUsersPermissionsProvider = CanAppUserManageUsersPermissions_Factory.create(providePermissionsManagerProvider);
      // Eight inputs, the largest view model in this subcomponent. Every input is set above,
      // including the component's tracker provider.
      this.userDetailsViewModelProvider = UserDetailsViewModel_Factory.create(getOrgUserByIdProvider, updateOrgUserProvider, getBankAccountsProvider, getAssignedToUserBankAccountsProvider, isNonReimbursableEnabledProvider, legacyAnalyticsTrackerProvider, canAppUserModifyUsersSettingsProvider, canAppUserManageUsersPermissionsProvider);
      saveBankAccountsProvider = SaveBankAccounts_Factory.create(provideDataManagerProvider, provideDispatcherProvider);
      // Must come after saveBankAccountsProvider and the assigned-accounts provider, which it
      // reads.
      this.bankAccountsViewModelProvider = BankAccountsViewModel_Factory.create(getBankAccountsProvider, getAssignedToUserBankAccountsProvider, saveBankAccountsProvider, getOrgUserByIdProvider, legacyAnalyticsTrackerProvider);
    }

    @Override
    public void inject(ManageTeamActivity activity) {
      injectManageTeamActivity(activity);
    }

    /**
     * Uses this subcomponent's injector and factory, so fragments the activity hosts resolve
     * through the twenty-one-entry map.
     */
    private ManageTeamActivity injectManageTeamActivity(ManageTeamActivity activity) {
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(
          activity, dispatchingAndroidInjectorOfObject());
      ManageTeamActivity_MembersInjector.injectViewModelFactory(
          activity, expensesViewModelFactory());
      return activity;
    }

    /**
     * Stateless; the bank accounts fragment reads everything from the enclosing activity
     * subcomponent.
     */
    private final class BankAccountsFragmentSubcomponentImpl
        implements BankAccountsModule_ContributeBankAccountsFragment.BankAccountsFragmentSubcomponent {
      private BankAccountsFragmentSubcomponentImpl(BankAccountsFragment fragment) {}

      @Override
      public void inject(BankAccountsFragment fragment) {
        injectBankAccountsFragment(fragment);
      }

      /**
       * Explicitly targets the activity subcomponent's methods, so BankAccountsViewModel is
       * available through the injected factory.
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
     * Creates the bank accounts fragment subcomponent after a null check.
     */
    private final class BankAccountsFragmentSubcomponentFactory
        implements BankAccountsModule_ContributeBankAccountsFragment.BankAccountsFragmentSubcomponent
            .Factory {
      @Override
      public BankAccountsModule_ContributeBankAccountsFragment.BankAccountsFragmentSubcomponent
          create(BankAccountsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new BankAccountsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless; serves UserDetailsViewModel through the activity's six-entry factory.
     */
    private final class UserDetailsFragmentSubcomponentImpl
        implements UserDetailsModule_ContributeUserDetailsFragment.UserDetailsFragmentSubcomponent {
      private UserDetailsFragmentSubcomponentImpl(UserDetailsFragment fragment) {}

      @Override
      public void inject(UserDetailsFragment fragment) {
        injectUserDetailsFragment(fragment);
      }

      private UserDetailsFragment injectUserDetailsFragment(UserDetailsFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            fragment, ManageTeamActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        UserDetailsFragment_MembersInjector.injectViewModelFactory(
            fragment, ManageTeamActivitySubcomponentImpl.this.expensesViewModelFactory());
        return fragment;
      }
    }

    /**
     * Creates the user details fragment subcomponent after a null check.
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
     * Stateless; serves UserListViewModel through the activity's factory.
     */
    private final class UserListFragmentSubcomponentImpl
        implements UserListModule_ContributeUserListFragment.UserListFragmentSubcomponent {
      private UserListFragmentSubcomponentImpl(UserListFragment fragment) {}

      @Override
      public void inject(UserListFragment fragment) {
        injectUserListFragment(fragment);
      }

      private UserListFragment injectUserListFragment(UserListFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            fragment, ManageTeamActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        UserListFragment_MembersInjector.injectViewModelFactory(
            fragment, ManageTeamActivitySubcomponentImpl.this.expensesViewModelFactory());
        return fragment;
      }
    }

    /**
     * Creates the user list fragment subcomponent after a null check.
     */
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
   * Creates the accounts setup subcomponent after a null check.
   */
  private final class SetupAccountsActivitySubcomponentFactory
      implements ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent
    create(SetupAccountsActivity setupAccountsActivity) {
      Preconditions.checkNotNull(setupAccountsActivity);
      return new SetupAccountsActivitySubcomponentImpl(setupAccountsActivity);
    }
  }

  /**
   * Creates the team management subcomponent after a null check.
   */
  private final class ManageTeamActivitySubcomponentFactory
      implements ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent
          .Factory {
    @Override
    public ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent create(
        ManageTeamActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ManageTeamActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injection scope for one SetupExpensesActivity. It holds its own use-case, view-model and
   * fragment-factory providers, so the setup fragments resolve through this activity's map rather
   * than a component-wide one.
   *
   * It hands out factories for the setup fragments and builds the view model map they all share.
   */
  private final class SetupExpensesActivitySubcomponentImpl
      implements ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent {
    /**
     * Depends on getOrgSettingsProvider from the component and feeds only
     * setupCompleteViewModelProvider.
     */
    private Provider<ActivateOrg> activateOrgProvider;
    /**
     * Local to this setup flow; a separate GetAccounts chain exists in the accounts setup activity
     * subcomponent.
     */
    private Provider<GetAccounts> getAccountsProvider;
    private Provider<GetOrgUsers> getOrgUsersProvider;
    private Provider<SetupLandingModule_ContributeSetupMileageLandingFragment.MileageLandingFragmentSubcomponent.Factory>
        mileageLandingFragmentSubcomponentFactoryProvider;
    private Provider<SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment.ReceiptAnalysisFragmentSubcomponent.Factory>
        receiptAnalysisFragmentSubcomponentFactoryProvider;
    /**
     * Registered in this subcomponent's view-model map. ReceiptAnalysisFragment also receives a
     * view model built directly by receiptAnalysisViewModel().
     */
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
    /**
     * Input to receiptAnalysisViewModelProvider. toggleReceiptAnalysis() builds the same type
     * directly for the fragment's injected view model.
     */
    private Provider<ToggleReceiptAnalysis> toggleReceiptAnalysisProvider;
    private Provider<UpdateOrgUsersRoles> updateOrgUsersRolesProvider;

    /**
     * Populates every field before any map or injector method can run.
     */
    private SetupExpensesActivitySubcomponentImpl(SetupExpensesActivity activity) {
      initialize(activity);
    }

    // Component-wide injector factories plus the setup flow's own fragment factories.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Twenty-five entries: the eighteen root classes followed by the seven setup fragments.
      // Removing a fragment entry here would leave that fragment without an injector when hosted
      // by this activity.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(25)
          .put(HomeActivity.class, (Provider) DaggerExpensesComponent.this.homeActivitySubcomponentFactoryProvider)
          .put(SetupExpensesActivity.class,
              (Provider) DaggerExpensesComponent.this.setupExpensesActivitySubcomponentFactoryProvider)
          .put(ManageTeamActivity.class,
              (Provider) DaggerExpensesComponent.this.manageTeamActivitySubcomponentFactoryProvider)
          .put(SetupAccountsActivity.class,
              (Provider) DaggerExpensesComponent.this.setupAccountsActivitySubcomponentFactoryProvider)
          .put(UserExpensesActivity.class,
              (Provider) DaggerExpensesComponent.this.userExpensesActivitySubcomponentFactoryProvider)
          .put(GroupExpensesActivity.class,
              (Provider) DaggerExpensesComponent.this.groupExpensesActivitySubcomponentFactoryProvider)
          .put(FolderExpensesActivity.class,
              (Provider) DaggerExpensesComponent.this.folderExpensesActivitySubcomponentFactoryProvider)
          .put(DistanceCalculatorActivity.class,
              (Provider) DaggerExpensesComponent.this.distanceCalculatorActivitySubcomponentFactoryProvider)
          .put(BankAccountPickerActivity.class,
              (Provider) DaggerExpensesComponent.this.bankAccountPickerActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, (Provider) DaggerExpensesComponent.this.splashActivitySubcomponentFactoryProvider)
          .put(ContactPickerActivity.class,
              (Provider) DaggerExpensesComponent.this.contactPickerActivitySubcomponentFactoryProvider)
          .put(CurrencyPickerActivity.class,
              (Provider) DaggerExpensesComponent.this.currencyPickerActivitySubcomponentFactoryProvider)
          .put(CaptureReceiptActivity.class,
              (Provider) DaggerExpensesComponent.this.captureReceiptActivitySubcomponentFactoryProvider)
          .put(OrganisationPickerActivity.class,
              (Provider) DaggerExpensesComponent.this.organisationPickerActivitySubcomponentFactoryProvider)
          .put(PlacePickerActivity.class,
              (Provider) DaggerExpensesComponent.this.placePickerActivitySubcomponentFactoryProvider)
          .put(LegacyBillablePickerActivity.class,
              (Provider) DaggerExpensesComponent.this.legacyBillablePickerActivitySubcomponentFactoryProvider)
          .put(MileageSetupDialogFragment.class,
              (Provider) DaggerExpensesComponent.this.mileageSetupDialogFragmentSubcomponentFactoryProvider)
          .put(UserExpensesFragment.class,
              (Provider) DaggerExpensesComponent.this.userExpensesFragmentSubcomponentFactoryProvider)
          .put(SetupLandingFragment.class, (Provider) setupLandingFragmentSubcomponentFactoryProvider)
          .put(MileageLandingFragment.class, (Provider) mileageLandingFragmentSubcomponentFactoryProvider)
          .put(ReceiptAnalysisFragment.class, (Provider) receiptAnalysisFragmentSubcomponentFactoryProvider)
          .put(SetupDistanceUnitsFragment.class, (Provider) setupDistanceUnitsFragmentSubcomponentFactoryProvider)
          .put(SetupAccountsFragment.class, (Provider) setupAccountsFragmentSubcomponentFactoryProvider)
          .put(SetupOrgUsersRolesFragment.class, (Provider) setupOrgUsersRolesFragmentSubcomponentFactoryProvider)
          .put(SetupCompleteFragment.class, (Provider) setupCompleteFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * New ToggleReceiptAnalysis per call from the cached data manager and dispatcher; used only by
     * receiptAnalysisViewModel().
     */
    private ToggleReceiptAnalysis toggleReceiptAnalysis() {
      return new ToggleReceiptAnalysis(provideDataManagerProvider.get(), provideDispatcherProvider.get());
    }

    /**
     * Builds the view model by hand from the component's getOrgSettings() and analyticsTracker(),
     * giving the fragment a new instance on each injection.
     */
    private ReceiptAnalysisViewModel receiptAnalysisViewModel() {
      return new ReceiptAnalysisViewModel(toggleReceiptAnalysis(), getOrgSettings(), analyticsTracker());
    }

    /**
     * Builds a new injector over the twenty-five-entry map; every setup fragment injector calls
     * back into this method.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Eight entries: the shared three plus receipt analysis, distance units, accounts, org-user
      // roles and setup complete. SetupDistanceUnitsViewModel_Factory.create() takes no inputs, so
      // its factory is created inline each time the map is built.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(SetupExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.setupExpensesViewModelProvider).put(MileageSetupDialogViewModel.class, (Provider) DaggerExpensesComponent.this.mileageSetupDialogViewModelProvider).put(UserExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.userExpensesViewModelProvider).put(ReceiptAnalysisViewModel.class, (Provider) receiptAnalysisViewModelProvider).put(SetupDistanceUnitsViewModel.class, (Provider) SetupDistanceUnitsViewModel_Factory.create()).put(SetupAccountsViewModel.class, (Provider) setupAccountsViewModelProvider).put(SetupOrgUserRolesViewModel.class, (Provider) setupOrgUserRolesViewModelProvider).put(SetupCompleteViewModel.class, (Provider) setupCompleteViewModelProvider).build();
    }

    /**
     * Used by the activity and all seven fragment subcomponents, so each can obtain any of the
     * eight view models.
     */
    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The seven fragment factory providers come first. The use-case chains follow in dependency
     * order.
     */
    private void initialize(final SetupExpensesActivity setupExpensesActivityArg) {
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
      // Must precede receiptAnalysisViewModelProvider, which reads it.
      this.toggleReceiptAnalysisProvider = ToggleReceiptAnalysis_Factory.create(DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.receiptAnalysisViewModelProvider = ReceiptAnalysisViewModel_Factory.create(toggleReceiptAnalysisProvider, DaggerExpensesComponent.this.getOrgSettingsProvider, DaggerExpensesComponent.this.legacyAnalyticsTrackerProvider);
      this.getAccountsProvider = GetAccounts_Factory.create(DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      // Built from the getAccountsProvider assigned on the line before.
      this.saveAccountsProvider = SaveAccounts_Factory.create(getAccountsProvider, DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.setupAccountsViewModelProvider = SetupAccountsViewModel_Factory.create(getAccountsProvider, saveAccountsProvider, DaggerExpensesComponent.this.legacyAnalyticsTrackerProvider);
      this.getOrgUsersProvider = GetOrgUsers_Factory.create(DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.updateOrgUsersRolesProvider = UpdateOrgUsersRoles_Factory.create(DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      // Needs the local org-user and role-update providers, both assigned just above.
      this.setupOrgUserRolesViewModelProvider = SetupOrgUserRolesViewModel_Factory.create(getOrgUsersProvider, updateOrgUsersRolesProvider, DaggerExpensesComponent.this.legacyAnalyticsTrackerProvider);
      // Combines the component's org settings with the cached data manager and dispatcher.
      this.activateOrgProvider = ActivateOrg_Factory.create(DaggerExpensesComponent.this.getOrgSettingsProvider, DaggerExpensesComponent.this.provideDataManagerProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      // The last assignment; it reads activateOrgProvider from the line before.
      this.setupCompleteViewModelProvider = SetupCompleteViewModel_Factory.create(activateOrgProvider);
    }

    @Override
    public void inject(SetupExpensesActivity setupExpensesActivity) {
      injectSetupExpensesActivity(setupExpensesActivity);
    }

    private SetupExpensesActivity injectSetupExpensesActivity(SetupExpensesActivity instance) {
      // Sets this subcomponent's twenty-five-entry injector, so the setup fragments are resolved
      // through it.
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SetupExpensesActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }

    /**
     * Creates the setup flow's own SetupAccountsFragment subcomponent after a null check. When the
     * fragment is resolved through this activity's map, this copy is used, not the accounts setup
     * activity's.
     */
    private final class SetupAccountsFragmentSubcomponentFactory implements SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent.Factory {
      @Override
      public SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent create(
          SetupAccountsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SetupAccountsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless; the fragment draws on the setup flow's maps.
     */
    private final class SetupAccountsFragmentSubcomponentImpl implements SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent {
      private SetupAccountsFragmentSubcomponentImpl(SetupAccountsFragment setupAccountsFragment) {


      }

      @Override
      public void inject(SetupAccountsFragment setupAccountsFragment) {
        injectSetupAccountsFragment(setupAccountsFragment);
      }

      /**
       * The bare calls reach SetupExpensesActivitySubcomponentImpl, so this fragment sees the
       * setup flow's eight view models, including its own SetupAccountsViewModel chain.
       */
      private SetupAccountsFragment injectSetupAccountsFragment(SetupAccountsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        SetupAccountsFragment_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
        return instance;
      }
    }

    /**
     * Creates the org-user roles fragment subcomponent after a null check.
     */
    private final class SetupOrgUsersRolesFragmentSubcomponentFactory implements SetupOrgUserRolesModule_ContributeSetupOrgUserRolesFragment.SetupOrgUsersRolesFragmentSubcomponent.Factory {
      @Override
      public SetupOrgUserRolesModule_ContributeSetupOrgUserRolesFragment.SetupOrgUsersRolesFragmentSubcomponent create(
          SetupOrgUsersRolesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SetupOrgUsersRolesFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless; depends entirely on the enclosing setup subcomponent.
     */
    private final class SetupOrgUsersRolesFragmentSubcomponentImpl implements SetupOrgUserRolesModule_ContributeSetupOrgUserRolesFragment.SetupOrgUsersRolesFragmentSubcomponent {
      private SetupOrgUsersRolesFragmentSubcomponentImpl(
          SetupOrgUsersRolesFragment setupOrgUsersRolesFragment) {


      }

      @Override
      public void inject(SetupOrgUsersRolesFragment setupOrgUsersRolesFragment) {
        injectSetupOrgUsersRolesFragment(setupOrgUsersRolesFragment);
      }

      /**
       * This fragment gets the shared factory, through which it takes its view model.
       */
      private SetupOrgUsersRolesFragment injectSetupOrgUsersRolesFragment(
          SetupOrgUsersRolesFragment instance) {
        // Injector is the setup flow's twenty-five-entry one.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        SetupOrgUsersRolesFragment_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
        return instance;
      }
    }

    /**
     * Creates the setup complete fragment subcomponent after a null check.
     */
    private final class SetupCompleteFragmentSubcomponentFactory implements SetupCompleteModule_ContributeSetupCompleteFragment.SetupCompleteFragmentSubcomponent.Factory {
      @Override
      public SetupCompleteModule_ContributeSetupCompleteFragment.SetupCompleteFragmentSubcomponent create(
          SetupCompleteFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SetupCompleteFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless; SetupCompleteViewModel is found through the setup flow's view-model map.
     */
    private final class SetupCompleteFragmentSubcomponentImpl implements SetupCompleteModule_ContributeSetupCompleteFragment.SetupCompleteFragmentSubcomponent {
      private SetupCompleteFragmentSubcomponentImpl(SetupCompleteFragment setupCompleteFragment) {


      }

      @Override
      public void inject(SetupCompleteFragment setupCompleteFragment) {
        injectSetupCompleteFragment(setupCompleteFragment);
      }

      /**
       * Both members come from the enclosing setup subcomponent through bare method calls.
       */
      private SetupCompleteFragment injectSetupCompleteFragment(SetupCompleteFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        SetupCompleteFragment_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
        return instance;
      }
    }


    /**
     * Stateless; its view model has no inputs and is created inline in the setup map.
     */
    private final class SetupDistanceUnitsFragmentSubcomponentImpl implements SetupDistanceUnitsModule_ContributeSetupDistanceUnitsFragment.SetupDistanceUnitsFragmentSubcomponent {
      private SetupDistanceUnitsFragmentSubcomponentImpl(SetupDistanceUnitsFragment fragment) {
      }


      @Override
      public void inject(SetupDistanceUnitsFragment presentation) {
        injectSetupDistanceUnitsFragment(presentation);
      }
      /**
       * Uses explicit SetupExpensesActivitySubcomponentImpl.this calls, which reach the same
       * methods the bare calls in the sibling classes reach.
       */
      private SetupDistanceUnitsFragment injectSetupDistanceUnitsFragment(SetupDistanceUnitsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, SetupExpensesActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        SetupDistanceUnitsFragment_MembersInjector.injectViewModelFactory(instance, SetupExpensesActivitySubcomponentImpl.this.expensesViewModelFactory());

        return instance;
      }
    }


    /**
     * Creates the distance units fragment subcomponent after a null check.
     */
    private final class SetupDistanceUnitsFragmentSubcomponentFactory implements SetupDistanceUnitsModule_ContributeSetupDistanceUnitsFragment.SetupDistanceUnitsFragmentSubcomponent.Factory {
      @Override
      public SetupDistanceUnitsModule_ContributeSetupDistanceUnitsFragment.SetupDistanceUnitsFragmentSubcomponent create(SetupDistanceUnitsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SetupDistanceUnitsFragmentSubcomponentImpl(fragment);
      }
    }



    /**
     * Stateless subcomponent for the mileage landing fragment within the setup flow.
     */
    private final class MileageLandingFragmentSubcomponentImpl implements SetupLandingModule_ContributeSetupMileageLandingFragment.MileageLandingFragmentSubcomponent {
      private MileageLandingFragmentSubcomponentImpl(MileageLandingFragment fragment) {
      }

      @Override
      public void inject(MileageLandingFragment presentation) {
        injectMileageLandingFragment(presentation);
      }
      /**
       * Receives the setup flow's injector and eight-entry view-model factory.
       */
      private MileageLandingFragment injectMileageLandingFragment(MileageLandingFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, SetupExpensesActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        MileageLandingFragment_MembersInjector.injectViewModelFactory(instance, SetupExpensesActivitySubcomponentImpl.this.expensesViewModelFactory());

        return instance;
      }
    }


    /**
     * Creates the mileage landing fragment subcomponent after a null check.
     */
    private final class MileageLandingFragmentSubcomponentFactory implements SetupLandingModule_ContributeSetupMileageLandingFragment.MileageLandingFragmentSubcomponent.Factory {
      @Override
      public SetupLandingModule_ContributeSetupMileageLandingFragment.MileageLandingFragmentSubcomponent create(MileageLandingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MileageLandingFragmentSubcomponentImpl(fragment);
      }
    }



    /**
     * Stateless subcomponent for the first setup landing fragment.
     */
    private final class SetupLandingFragmentSubcomponentImpl implements SetupLandingModule_ContributeSetupLandingFragment.SetupLandingFragmentSubcomponent {
      private SetupLandingFragmentSubcomponentImpl(SetupLandingFragment fragment) {
      }

      @Override
      public void inject(SetupLandingFragment presentation) {
        injectSetupLandingFragment(presentation);
      }
      /**
       * Receives the setup flow's injector and eight-entry view-model factory.
       */
      private SetupLandingFragment injectSetupLandingFragment(SetupLandingFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, SetupExpensesActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        SetupLandingFragment_MembersInjector.injectViewModelFactory(instance, SetupExpensesActivitySubcomponentImpl.this.expensesViewModelFactory());

        return instance;
      }
    }


    /**
     * Creates the setup landing fragment subcomponent after a null check.
     */
    private final class SetupLandingFragmentSubcomponentFactory implements SetupLandingModule_ContributeSetupLandingFragment.SetupLandingFragmentSubcomponent.Factory {
      @Override
      public SetupLandingModule_ContributeSetupLandingFragment.SetupLandingFragmentSubcomponent create(SetupLandingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SetupLandingFragmentSubcomponentImpl(fragment);
      }
    }



    /**
     * Stateless; the only setup fragment that is given a concrete view model as well as a factory.
     */
    private final class ReceiptAnalysisFragmentSubcomponentImpl implements SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment.ReceiptAnalysisFragmentSubcomponent {
      private ReceiptAnalysisFragmentSubcomponentImpl(ReceiptAnalysisFragment fragment) {
      }

      @Override
      public void inject(ReceiptAnalysisFragment presentation) {
        injectReceiptAnalysisFragment(presentation);
      }
      /**
       * The injector is set first, then the view model, then the factory; the three setters are
       * independent of each other.
       */
      private ReceiptAnalysisFragment injectReceiptAnalysisFragment(ReceiptAnalysisFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, SetupExpensesActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        // A new ReceiptAnalysisViewModel built by hand on each injection. It is separate from
        // whatever instance the factory would produce from receiptAnalysisViewModelProvider.
        ReceiptAnalysisFragment_MembersInjector.injectViewModel(instance, SetupExpensesActivitySubcomponentImpl.this.receiptAnalysisViewModel());
        ReceiptAnalysisFragment_MembersInjector.injectViewModelFactory(instance, SetupExpensesActivitySubcomponentImpl.this.expensesViewModelFactory());

        return instance;
      }
    }


    /**
     * Creates the receipt analysis fragment subcomponent after a null check.
     */
    private final class ReceiptAnalysisFragmentSubcomponentFactory implements SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment.ReceiptAnalysisFragmentSubcomponent.Factory {
      @Override
      public SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment.ReceiptAnalysisFragmentSubcomponent create(ReceiptAnalysisFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReceiptAnalysisFragmentSubcomponentImpl(fragment);
      }
    }

  }

  // Subcomponent factory
  private final class SetupExpensesActivitySubcomponentFactory implements ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent create(SetupExpensesActivity activity) {
      // A null activity fails here, before any setup providers are created.
      Preconditions.checkNotNull(activity);
      return new SetupExpensesActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Creates the home subcomponent for one activity after a null check.
   */
  private final class HomeActivitySubcomponentFactory
      implements ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent create(
        HomeActivity instance) {
      Preconditions.checkNotNull(instance);
      return new HomeActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Serves the home screen and its team expenses fragment. It adds rating-prompt, feature and
   * team-listing providers to the component's shared ones.
   */
  private final class HomeActivitySubcomponentImpl
      implements ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent {

    /**
     * Built from eight inputs mixing local and component providers; registered only in this
     * subcomponent's view-model map.
     */
    private Provider<HomeViewModel> homeViewModelProvider;

    /**
     * Reached by TeamExpensesFragment through this subcomponent's factory.
     */
    private Provider<TeamExpensesViewModel> teamExpensesViewModelProvider;

    /**
     * Both prompt providers build their own UserRepository, because userRepositoryProvider is not
     * cached.
     */
    private Provider<CheckIsRateUsPromptNeedToBeShown> checkIsRateUsPromptNeedToBeShownProvider;
    private Provider<GetAppFeatures> getAppFeaturesProvider;
    private Provider<SaveInAppReviewPromptDate> saveInAppReviewPromptDateProvider;
    private Provider<GetAppUser> getAppUserProvider;
    /**
     * Wraps the cached SharedPreferences; read only by userRepositoryProvider.
     */
    private Provider<PreferencesSource> preferencesSourceProvider;
    private Provider<UserRepository> userRepositoryProvider;
    /**
     * Registered only in this activity's nineteen-entry injector map.
     */
    private Provider<TeamExpensesModule_ContributeTeamExpensesFragment.TeamExpensesFragmentSubcomponent.Factory> teamExpensesFragmentSubcomponentFactoryProvider;
    private Provider<GetTeamExpenses> getTeamExpensesProvider;

    /**
     * All fields are set before any map or injector method can be called.
     */
    private HomeActivitySubcomponentImpl(HomeActivity activity) {
      initialize(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Nineteen entries: the eighteen root classes plus TeamExpensesFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(19)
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
          .put(LegacyBillablePickerActivity.class, (Provider) DaggerExpensesComponent.this.legacyBillablePickerActivitySubcomponentFactoryProvider)
          .put(MileageSetupDialogFragment.class, (Provider) DaggerExpensesComponent.this.mileageSetupDialogFragmentSubcomponentFactoryProvider)
          .put(UserExpensesFragment.class, (Provider) DaggerExpensesComponent.this.userExpensesFragmentSubcomponentFactoryProvider)
          .put(TeamExpensesFragment.class, (Provider) teamExpensesFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds a new injector over the nineteen-entry map; the team fragment uses it through
     * HomeActivitySubcomponentImpl.this.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory
          .newInstance(
              mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
              Collections.emptyMap());
    }


    /**
     * Creates the team expenses fragment subcomponent after a null check.
     */
    private final class TeamExpensesFragmentSubcomponentFactory
        implements TeamExpensesModule_ContributeTeamExpensesFragment.TeamExpensesFragmentSubcomponent.Factory {
      @Override
      public TeamExpensesModule_ContributeTeamExpensesFragment.TeamExpensesFragmentSubcomponent create(
          TeamExpensesFragment instance) {
        Preconditions.checkNotNull(instance);
        return new TeamExpensesFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Stateless; the team fragment draws everything from the home subcomponent.
     */
    private final class TeamExpensesFragmentSubcomponentImpl
        implements TeamExpensesModule_ContributeTeamExpensesFragment.TeamExpensesFragmentSubcomponent {
      private TeamExpensesFragmentSubcomponentImpl(TeamExpensesFragment fragment) {}

      @Override
      public void inject(TeamExpensesFragment fragment) {
        injectTeamExpensesFragment(fragment);
      }

      /**
       * Uses the home subcomponent's injector and five-entry factory, so TeamExpensesViewModel is
       * available to it.
       */
      private TeamExpensesFragment injectTeamExpensesFragment(TeamExpensesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, HomeActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        TeamExpensesFragment_MembersInjector.injectViewModelFactory(
            instance, HomeActivitySubcomponentImpl.this.expensesViewModelFactory());
        return instance;
      }
    }


    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // Five entries: the shared three plus HomeViewModel and TeamExpensesViewModel.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(5)
          .put(SetupExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.setupExpensesViewModelProvider)
          .put(MileageSetupDialogViewModel.class, (Provider) DaggerExpensesComponent.this.mileageSetupDialogViewModelProvider)
          .put(UserExpensesViewModel.class, (Provider) DaggerExpensesComponent.this.userExpensesViewModelProvider)
          .put(HomeViewModel.class, (Provider) homeViewModelProvider)
          .put(TeamExpensesViewModel.class, (Provider) teamExpensesViewModelProvider)
          .build();
    }

    /**
     * Shared by the home activity and its team fragment, giving both access to the same five view
     * models.
     */
    private ExpensesViewModelFactory expensesViewModelFactory() {
      return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The fragment factory comes first. Then the repository chain for the rating prompt, then the
     * two view models, each after its inputs.
     */
    private void initialize(final HomeActivity activity) {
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
      // RemoteConfigSource_Factory.create() takes no inputs and is created inline. The repository
      // pairs it with the preferences source assigned just above.
      this.userRepositoryProvider =
          UserRepository_Factory.create(
              RemoteConfigSource_Factory.create(), preferencesSourceProvider);
      // Reads userRepositoryProvider, so the repository must be assigned first. The save use case
      // below reads it the same way.
      this.checkIsRateUsPromptNeedToBeShownProvider =
          CheckIsRateUsPromptNeedToBeShown_Factory.create(
              userRepositoryProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      this.saveInAppReviewPromptDateProvider =
          SaveInAppReviewPromptDate_Factory.create(
              userRepositoryProvider, DaggerExpensesComponent.this.provideDispatcherProvider);
      // Needs the local app-user, features and both prompt providers, plus the component's
      // organisation, permissions, settings and tracker providers.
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
      // Its inputs are the component's distance-unit, edit-mode and tracker providers and the
      // local getTeamExpensesProvider, which must be set first.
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
     * Sets the home injector over the nineteen-entry map first, then the five-entry view-model
     * factory.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      DaggerExpensesActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      HomeActivity_MembersInjector.injectViewModelFactory(instance, expensesViewModelFactory());
      return instance;
    }
  }

  /**
   * The only way to create the component. It collects the module and checks that it was supplied
   * before constructing anything.
   */
  public static final class Builder {
    /**
     * Stays null until expensesModule(...) is called; build() rejects that state.
     */
    private ExpensesModule expensesModule;

    /**
     * Private; instances come only from DaggerExpensesComponent.builder().
     */
    private Builder() {}

    public DaggerExpensesComponent.Builder expensesModule(ExpensesModule expensesModule) {
      // A null module throws NullPointerException immediately. A second call replaces the first
      // module.
      this.expensesModule = Preconditions.checkNotNull(expensesModule);
      return this;
    }

    /**
     * Each call builds a separate component with its own cached singletons, even when the same
     * module object is reused.
     */
    public ExpensesComponent build() {
      // If expensesModule(...) was never called, this throws IllegalStateException naming
      // ExpensesModule.
      Preconditions.checkBuilderRequirement(expensesModule, ExpensesModule.class);
      return new DaggerExpensesComponent(expensesModule);
    }
  }
}
