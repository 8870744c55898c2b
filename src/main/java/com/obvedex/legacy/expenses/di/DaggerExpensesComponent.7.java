package com.obvedex.legacy.expenses.di;

import androidx.lifecycle.ViewModel;

import com.obvedex.legacy.expenses.DaggerExpensesActivity_MembersInjector;
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.di.home.user.UserExpensesModule_ContributeTeamExpensesFragment;
import com.obvedex.legacy.expenses.di.settings.BankAccountsModule_ContributeBankAccountsFragment;
import com.obvedex.legacy.expenses.di.settings.UserDetailsModule_ContributeUserDetailsFragment;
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
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserModifyUsersSettings;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAccounts_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppFeatures;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppUser;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAssignedToUserBankAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.GetBankAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUserById;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUsers;
import com.obvedex.legacy.expenses.infrastructure.domain.IsNonReimbursableEnabled;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveAccounts_Factory;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveBankAccounts;
import com.obvedex.legacy.expenses.infrastructure.domain.UpdateOrgUser;
import com.obvedex.legacy.expenses.settings.users.ManageTeamActivity;
import com.obvedex.legacy.expenses.settings.users.bankaccounts.BankAccountsViewModel;
import com.obvedex.legacy.expenses.settings.users.userDetails.UserDetailsViewModel;
import com.obvedex.legacy.expenses.splash.SplashActivity;
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerActivity;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesActivity;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsActivity;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsFragment;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsFragment_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewModel;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewModel_Factory;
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
 * This is the root component. Its provider fields are shared by the nested subcomponents through
 * DaggerExpensesComponent.this, so those fields must be assigned before any subcomponent is
 * created.
 */
public final class DaggerExpensesComponent implements ExpensesComponent {

    /**
     * Each activity factory provider below is a value in the injector maps, keyed by its activity
     * class. A provider left null here ends up as a null map value.
     */
    private Provider<ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent.Factory>
            userExpensesActivitySubcomponentFactoryProvider;

    private Provider<DataManager> provideDataManagerProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<LegacyAnalyticsTracker> legacyAnalyticsTrackerProvider;

    private Provider<ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>
            splashActivitySubcomponentFactoryProvider;

    private Provider<ActivitiesModule_ContributeOrganisationPickerActivity
            .OrganisationPickerActivitySubcomponent.Factory> organisationPickerActivitySubcomponentFactoryProvider;

    private Provider<ActivitiesModule_ContributeSetupExpensesActivity
            .SetupExpensesActivitySubcomponent.Factory> setupExpensesActivitySubcomponentFactoryProvider;

    private Provider<ActivitiesModule_ContributeSetupAccountsActivity
            .SetupAccountsActivitySubcomponent.Factory> setupAccountsActivitySubcomponentFactoryProvider;

    private Provider<ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory>
            homeActivitySubcomponentFactoryProvider;

    private Provider<ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent.Factory>
            manageTeamActivitySubcomponentFactoryProvider;

    private Provider<ActivitiesModule_ContributePlacePickerActivity
            .PlacePickerActivitySubcomponent.Factory> placePickerActivitySubcomponentFactoryProvider;

    private Provider<ActivitiesModule_ContributeBankAccountPickerActivity
            .BankAccountPickerActivitySubcomponent.Factory> bankAccountPickerActivitySubcomponentFactoryProvider;

    private Provider<ActivitiesModule_ContributeContactPickerActivity
            .ContactPickerActivitySubcomponent.Factory> contactPickerActivitySubcomponentFactoryProvider;

    private Provider<ActivitiesModule_ContributeCurrencyPickerActivity
            .CurrencyPickerActivitySubcomponent.Factory> currencyPickerActivitySubcomponentFactoryProvider;

    private Provider<ActivitiesModule_ContributeCaptureReceiptActivity
            .CaptureReceiptActivitySubcomponent.Factory> captureReceiptActivitySubcomponentFactoryProvider;

    private Provider<ActivitiesModule_ContributeBillablePickerActivity
            .LegacyBillablePickerActivitySubcomponent.Factory> legacyBillablePickerActivitySubcomponentFactoryProvider;

    /**
     * This provider is shared with subcomponents through their view model maps, keyed by
     * UserExpensesViewModel.class.
     */
    private Provider<UserExpensesViewModel> userExpensesViewModelProvider;

    private Provider<ActivitiesModule_ContributeGroupExpensesActivity
            .GroupExpensesActivitySubcomponent.Factory> groupExpensesActivitySubcomponentFactoryProvider;

    private Provider<ActivitiesModule_ContributeFolderExpensesActivity
            .FolderExpensesActivitySubcomponent.Factory> folderExpensesActivitySubcomponentFactoryProvider;

    private Provider<ActivitiesModule_ContributeTripCalculatorActivity
            .DistanceCalculatorActivitySubcomponent.Factory> distanceCalculatorActivitySubcomponentFactoryProvider;

    /**
     * This provider is a value in the view model maps, keyed by SetupExpensesViewModel.class.
     */
    private Provider<SetupExpensesViewModel> setupExpensesViewModelProvider;

    /**
     * This provider is a value in the view model maps, keyed by MileageSetupDialogViewModel.class.
     */
    private Provider<MileageSetupDialogViewModel> mileageSetupDialogViewModelProvider;

    /**
     * The fragment factory providers are keyed by fragment class in the same maps as the activity
     * factories.
     */
    private Provider<MileageSetupDialogModule_ContributeSetupMileageDialogFragment
            .MileageSetupDialogFragmentSubcomponent.Factory>
            mileageSetupDialogFragmentSubcomponentFactoryProvider;

    private Provider<UserExpensesModule_ContributeTeamExpensesFragment
            .UserExpensesFragmentSubcomponent.Factory> userExpensesFragmentSubcomponentFactoryProvider;

    /**
     * This subcomponent only wires the activity's android injector. It declares no providers of
     * its own.
     */
    private final class UserExpensesActivitySubcomponentImpl
            implements ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent {
        /**
         * The activity argument is not stored. The subcomponent holds no per-activity state, so
         * every instance behaves the same.
         */
        private UserExpensesActivitySubcomponentImpl(UserExpensesActivity userExpensesActivity) {
        }

        @Override
        public void inject(UserExpensesActivity activity) {
            injectUserExpensesActivity(activity);
        }

        // Uses the component-wide injector map.
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            // A new dispatching injector is built on each call, so changes to the map are visible
            // the next time one is created.
            return DispatchingAndroidInjector_Factory.newInstance(
                    mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

        /**
         * The only member set is the android injector. This activity receives no view model
         * factory at this level.
         */
        private UserExpensesActivity injectUserExpensesActivity(UserExpensesActivity instance) {
            // The injector passed here resolves classes through the component-wide map, not
            // through a map local to this subcomponent.
            DaggerExpensesActivity_MembersInjector.injectAndroidInjector(
                    instance, dispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

    /**
     * The factory holds no state. Each create() call returns a new subcomponent for the given
     * activity.
     */
    private final class UserExpensesActivitySubcomponentFactory
            implements ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent
        create(UserExpensesActivity userExpensesActivity) {
            // A null activity fails here with a NullPointerException, before any subcomponent is
            // built.
            Preconditions.checkNotNull(userExpensesActivity);
            return new UserExpensesActivitySubcomponentImpl(userExpensesActivity);
        }
    }

    /**
     * This subcomponent owns the GetAccounts, SaveAccounts and SetupAccountsViewModel providers.
     * Those bindings exist only while an instance of it is in use.
     */
    private final class SetupAccountsActivitySubcomponentImpl
            implements ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent {
        private Provider<GetAccounts> getAccountsProvider;

        private Provider<SaveAccounts> saveAccountsProvider;

        private Provider<SetupAccountsViewModel> setupAccountsViewModelProvider;

        private Provider<SetupAccountsModule_ContributeSetupAccountsFragment
                .SetupAccountsFragmentSubcomponent.Factory> setupAccountsFragmentSubcomponentFactoryProvider;

        /**
         * This subcomponent reads its parent's view model map, so the fragment can obtain
         * SetupAccountsViewModel.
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
             * Both members are set on every injection. The fragment receives the dispatching
             * injector, which can resolve SetupAccountsFragment, and a view model factory that
             * includes SetupAccountsViewModel.
             */
            private SetupAccountsFragment injectSetupAccountsFragment(SetupAccountsFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance, dispatchingAndroidInjectorOfObject());
                // This is the point where the fragment gets access to the subcomponent-scoped
                // SetupAccountsViewModel provider.
                SetupAccountsFragment_MembersInjector.injectViewModelFactory(
                        instance, expensesViewModelFactory());
                return instance;
            }
        }

        /**
         * Nested inside the activity subcomponent so that the subcomponents it creates can use the
         * parent's providers.
         */
        private final class SetupAccountsFragmentSubcomponentFactory
                implements SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent.Factory {
            @Override
            public SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent
            create(SetupAccountsFragment setupAccountsFragment) {
                // A null fragment fails here with a NullPointerException, before any subcomponent
                // is built.
                Preconditions.checkNotNull(setupAccountsFragment);
                return new SetupAccountsFragmentSubcomponentImpl(setupAccountsFragment);
            }
        }

        /**
         * Every provider is created once, in initialize(), when the subcomponent is constructed.
         * Later injections reuse these provider instances.
         */
        private SetupAccountsActivitySubcomponentImpl(SetupAccountsActivity setupAccountsActivity) {
            initialize(setupAccountsActivity);
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // A new map is built on every call, so an injector created from it sees only the
            // factory providers present at that moment. The capacity of 19 matches the number of
            // entries. SetupAccountsFragment is the only key here that is local to this
            // subcomponent; the other 18 use root-level fields. The raw Provider casts are needed
            // because each factory type is a different generic type from
            // AndroidInjector.Factory<?>.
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
         * The empty second map means there are no string-keyed injector factories. A lookup for a
         * class not in the first map cannot be resolved by this injector.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

        /**
         * This map has 4 entries. SetupAccountsViewModel is only available here, because its
         * provider belongs to this subcomponent; the other three come from the root.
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

        /**
         * A new factory and a new map are created for every fragment injection. No
         * ViewModelProvider.Factory instance is shared between fragments.
         */
        private ExpensesViewModelFactory expensesViewModelFactory() {
            return new ExpensesViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SetupAccountsActivity setupAccountsActivity) {
            // Each get() returns a new fragment subcomponent factory, and no state is shared
            // between calls. Writing the provider as an inner class gives the factory access to
            // this activity subcomponent's view model map.
            this.setupAccountsFragmentSubcomponentFactoryProvider =
                    new Provider<SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent.Factory>() {
                        @Override
                        public SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent.Factory get() {
                            return new SetupAccountsFragmentSubcomponentFactory();
                        }
                    };
            // The assignment order matters. Each factory call reads the field values at that
            // moment, so getAccountsProvider must be set before the two providers that take it. If
            // the order changes, they receive null.
            this.getAccountsProvider =
                    GetAccounts_Factory.create(DaggerExpensesComponent.this.provideDataManagerProvider,
                            DaggerExpensesComponent.this.provideDispatcherProvider);
            // SaveAccounts depends on GetAccounts as well as the shared data manager and
            // dispatcher. The same getAccountsProvider instance is passed here and to the view
            // model.
            this.saveAccountsProvider =
                    SaveAccounts_Factory.create(this.getAccountsProvider,
                            DaggerExpensesComponent.this.provideDataManagerProvider,
                            DaggerExpensesComponent.this.provideDispatcherProvider);
            // The root providers are read through DaggerExpensesComponent.this. They must already
            // be set when this subcomponent is constructed, or null is captured.
            this.setupAccountsViewModelProvider =
                    SetupAccountsViewModel_Factory.create(this.getAccountsProvider,
                            this.saveAccountsProvider, DaggerExpensesComponent.this.legacyAnalyticsTrackerProvider);
        }

        @Override
        public void inject(SetupAccountsActivity activity) {
            injectSetupAccountsActivity(activity);
        }

        /**
         * The activity receives a dispatching injector that can also create the
         * SetupAccountsFragment subcomponent. This is how its fragments get injected.
         */
        private SetupAccountsActivity injectSetupAccountsActivity(SetupAccountsActivity instance) {
            DaggerExpensesActivity_MembersInjector.injectAndroidInjector(
                    instance, dispatchingAndroidInjectorOfObject());
            return instance;
        }
    }

    private final class ManageTeamActivitySubcomponentImpl
            implements ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent {
        private Provider<GetOrgUsers> getOrgUsersProvider;

        private Provider<GetOrgUserById> getOrgUserByIdProvider;

        private Provider<IsNonReimbursableEnabled> isNonReimbursableEnabledProvider;

        private Provider<GetAppUser> getAppUserProvider;

        private Provider<GetAppFeatures> getAppFeaturesProvider;

        private Provider<GetBankAccounts> getBankAccountsProvider;

        private Provider<CanAppUserModifyUsersSettings> canAppUserModifyUsersSettingsProvider;
        private Provider<CanAppUserManageUsersPermissions> canAppUserManageUsersPermissionsProvider;

        private Provider<GetAssignedToUserBankAccounts> getAssignedToUserBankAccountsProvider;

        private Provider<SaveBankAccounts> saveBankAccountsProvider;

        private Provider<UpdateOrgUser> updateOrgUserProvider;

        private Provider<UserDetailsViewModel> userDetailsViewModelProvider;

        private Provider<BankAccountsViewModel> bankAccountsViewModelProvider;

        private Provider<UserDetailsModule_ContributeUserDetailsFragment
                .UserDetailsFragmentSubcomponent.Factory> userDetailsFragmentSubcomponentFactoryProvider;

        private Provider<BankAccountsModule_ContributeBankAccountsFragment
                .BankAccountsFragmentSubcomponent.Factory> bankAccountsFragmentSubcomponentFactoryProvider;
    }

    /**
     * Each create() call builds a new subcomponent, and with it new GetAccounts, SaveAccounts and
     * view model providers.
     */
    private final class SetupAccountsActivitySubcomponentFactory
            implements ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent
        create(SetupAccountsActivity setupAccountsActivity) {
            // A null activity fails here with a NullPointerException, before any subcomponent is
            // built.
            Preconditions.checkNotNull(setupAccountsActivity);
            return new SetupAccountsActivitySubcomponentImpl(setupAccountsActivity);
        }
    }
}
