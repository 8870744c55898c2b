package com.obvedex.legacy.expenses.di;
import com.obvedex.legacy.expenses.di.home.teamExpenses.TeamExpensesModule_ContributeTeamExpensesFragment;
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
import com.obvedex.legacy.expenses.di.setup.SetupDistanceUnitsModule_ContributeSetupDistanceUnitsFragment;
import com.obvedex.legacy.expenses.di.setup.SetupLandingModule_ContributeSetupLandingFragment;
import com.obvedex.legacy.expenses.di.setup.SetupLandingModule_ContributeSetupMileageLandingFragment;
import com.obvedex.legacy.expenses.di.setup.SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment;
import com.obvedex.legacy.expenses.expense.accounts.bank.BankAccountPickerActivity;
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerActivity;
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptActivity;
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerActivity;
import com.obvedex.legacy.expenses.expense.currency.CurrencyPickerActivity;
import com.obvedex.legacy.expenses.expense.list.folder.FolderExpensesActivity;
import com.obvedex.legacy.expenses.expense.list.group.GroupExpensesActivity;
import com.obvedex.legacy.expenses.expense.list.team.TeamExpensesFragment;
import com.obvedex.legacy.expenses.expense.list.team.TeamExpensesViewModel;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesActivity;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesFragment;
import com.obvedex.legacy.expenses.expense.place.PlacePickerActivity;
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorActivity;
import com.obvedex.legacy.expenses.home.HomeActivity;
import com.obvedex.legacy.expenses.home.HomeViewModel;
import com.obvedex.legacy.expenses.infrastructure.data.UserRepository;
import com.obvedex.legacy.expenses.infrastructure.data.source.PreferencesSource;
import com.obvedex.legacy.expenses.infrastructure.domain.CheckIsRateUsPromptNeedToBeShown;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppFeatures;
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppUser;
import com.obvedex.legacy.expenses.infrastructure.domain.GetTeamExpenses;
import com.obvedex.legacy.expenses.infrastructure.domain.SaveInAppReviewPromptDate;
import com.obvedex.legacy.expenses.settings.users.ManageTeamActivity;
import com.obvedex.legacy.expenses.splash.SplashActivity;
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerActivity;
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesActivity;
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsActivity;
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogFragment;
import com.obvedex.legacy.expenses.startup.setup.distance.units.SetupDistanceUnitsFragment;
import com.obvedex.legacy.expenses.startup.setup.distance.units.SetupDistanceUnitsFragment_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.landing.MileageLandingFragment;
import com.obvedex.legacy.expenses.startup.setup.landing.MileageLandingFragment_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.landing.SetupLandingFragment;
import com.obvedex.legacy.expenses.startup.setup.landing.SetupLandingFragment_MembersInjector;
import com.obvedex.legacy.expenses.startup.setup.receiptanalysis.ReceiptAnalysisFragment;
import com.obvedex.legacy.expenses.startup.setup.receiptanalysis.ReceiptAnalysisFragment_MembersInjector;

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
 * Root component for the expenses screens. It holds one provider per activity or fragment
 * subcomponent factory, and those providers are the values in the class-keyed injector map that
 * HomeActivitySubcomponentImpl builds.
 */
public final class DaggerExpensesComponent implements ExpensesComponent {

    /**
     * Each factory provider below is read when the injector map is built. A provider that is still
     * null at that point ends up as a null value in the map.
     */
    private Provider<ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent.Factory> setupExpensesActivitySubcomponentFactoryProvider;
    private Provider<ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent.Factory> manageTeamActivitySubcomponentFactoryProvider;
    private Provider<ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent.Factory> setupAccountsActivitySubcomponentFactoryProvider;
    private Provider<ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent.Factory> userExpensesActivitySubcomponentFactoryProvider;
    private Provider<ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent.Factory> groupExpensesActivitySubcomponentFactoryProvider;
    private Provider<ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent.Factory> folderExpensesActivitySubcomponentFactoryProvider;
    private Provider<ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent.Factory> distanceCalculatorActivitySubcomponentFactoryProvider;
    private Provider<ActivitiesModule_ContributeBankAccountPickerActivity.BankAccountPickerActivitySubcomponent.Factory> bankAccountPickerActivitySubcomponentFactoryProvider;
    private Provider<ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
    private Provider<ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent.Factory> contactPickerActivitySubcomponentFactoryProvider;
    private Provider<ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent.Factory> currencyPickerActivitySubcomponentFactoryProvider;
    private Provider<ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent.Factory> captureReceiptActivitySubcomponentFactoryProvider;
    private Provider<ActivitiesModule_ContributeOrganisationPickerActivity.OrganisationPickerActivitySubcomponent.Factory> organisationPickerActivitySubcomponentFactoryProvider;
    private Provider<ActivitiesModule_ContributePlacePickerActivity.PlacePickerActivitySubcomponent.Factory> placePickerActivitySubcomponentFactoryProvider;
    private Provider<ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent.Factory> legacyBillablePickerActivitySubcomponentFactoryProvider;
    private Provider<MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent.Factory> mileageSetupDialogFragmentSubcomponentFactoryProvider;
    private Provider<UserExpensesModule_ContributeTeamExpensesFragment.UserExpensesFragmentSubcomponent.Factory> userExpensesFragmentSubcomponentFactoryProvider;
    private Provider<ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

    // Setup expenses activity component
    private final class SetupExpensesActivitySubcomponentImpl implements ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent {

        /**
         * Fragment-scoped subcomponent. The constructor keeps nothing from the fragment, so the
         * fragment only matters for the call to inject.
         */
        private final class SetupDistanceUnitsFragmentSubcomponentImpl implements SetupDistanceUnitsModule_ContributeSetupDistanceUnitsFragment.SetupDistanceUnitsFragmentSubcomponent {
            private SetupDistanceUnitsFragmentSubcomponentImpl(SetupDistanceUnitsFragment fragment) {
            }


            @Override
            public void inject(SetupDistanceUnitsFragment presentation) {
                // The return value is not needed here; the helper returns the instance only so the
                // calls can be chained.
                injectSetupDistanceUnitsFragment(presentation);
            }
            /**
             * The android injector comes from the enclosing SetupExpensesActivitySubcomponentImpl.
             * Any fragments nested under this one therefore resolve against that activity's map,
             * not the root's.
             */
            private SetupDistanceUnitsFragment injectSetupDistanceUnitsFragment(SetupDistanceUnitsFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SetupExpensesActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
                SetupDistanceUnitsFragment_MembersInjector.injectViewModelFactory(instance, SetupExpensesActivitySubcomponentImpl.this.expensesViewModelFactory());

                return instance;
            }
        }


        private final class SetupDistanceUnitsFragmentSubcomponentFactory implements SetupDistanceUnitsModule_ContributeSetupDistanceUnitsFragment.SetupDistanceUnitsFragmentSubcomponent.Factory {
            @Override
            public SetupDistanceUnitsModule_ContributeSetupDistanceUnitsFragment.SetupDistanceUnitsFragmentSubcomponent create(SetupDistanceUnitsFragment fragment) {
                // A null fragment fails here with a NullPointerException when the subcomponent is
                // created, instead of later inside inject.
                Preconditions.checkNotNull(fragment);
                return new SetupDistanceUnitsFragmentSubcomponentImpl(fragment);
            }
        }



        /**
         * Same structure as the distance units fragment. Only the members injector class differs.
         */
        private final class MileageLandingFragmentSubcomponentImpl implements SetupLandingModule_ContributeSetupMileageLandingFragment.MileageLandingFragmentSubcomponent {
            private MileageLandingFragmentSubcomponentImpl(MileageLandingFragment fragment) {
            }

            @Override
            public void inject(MileageLandingFragment presentation) {
                injectMileageLandingFragment(presentation);
            }
            private MileageLandingFragment injectMileageLandingFragment(MileageLandingFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SetupExpensesActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
                MileageLandingFragment_MembersInjector.injectViewModelFactory(instance, SetupExpensesActivitySubcomponentImpl.this.expensesViewModelFactory());

                return instance;
            }
        }


        private final class MileageLandingFragmentSubcomponentFactory implements SetupLandingModule_ContributeSetupMileageLandingFragment.MileageLandingFragmentSubcomponent.Factory {
            @Override
            public SetupLandingModule_ContributeSetupMileageLandingFragment.MileageLandingFragmentSubcomponent create(MileageLandingFragment fragment) {
                // Rejects a null fragment before any subcomponent exists.
                Preconditions.checkNotNull(fragment);
                return new MileageLandingFragmentSubcomponentImpl(fragment);
            }
        }



        /**
         * Same structure as the other setup fragments: an android injector plus a view model
         * factory, both taken from the enclosing activity subcomponent.
         */
        private final class SetupLandingFragmentSubcomponentImpl implements SetupLandingModule_ContributeSetupLandingFragment.SetupLandingFragmentSubcomponent {
            private SetupLandingFragmentSubcomponentImpl(SetupLandingFragment fragment) {
            }

            @Override
            public void inject(SetupLandingFragment presentation) {
                injectSetupLandingFragment(presentation);
            }
            private SetupLandingFragment injectSetupLandingFragment(SetupLandingFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SetupExpensesActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
                SetupLandingFragment_MembersInjector.injectViewModelFactory(instance, SetupExpensesActivitySubcomponentImpl.this.expensesViewModelFactory());

                return instance;
            }
        }


        private final class SetupLandingFragmentSubcomponentFactory implements SetupLandingModule_ContributeSetupLandingFragment.SetupLandingFragmentSubcomponent.Factory {
            @Override
            public SetupLandingModule_ContributeSetupLandingFragment.SetupLandingFragmentSubcomponent create(SetupLandingFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new SetupLandingFragmentSubcomponentImpl(fragment);
            }
        }



        /**
         * Unlike the other setup fragments, this one also gets a ready view model on top of the
         * factory.
         */
        private final class ReceiptAnalysisFragmentSubcomponentImpl implements SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment.ReceiptAnalysisFragmentSubcomponent {
            private ReceiptAnalysisFragmentSubcomponentImpl(ReceiptAnalysisFragment fragment) {
            }

            @Override
            public void inject(ReceiptAnalysisFragment presentation) {
                injectReceiptAnalysisFragment(presentation);
            }
            private ReceiptAnalysisFragment injectReceiptAnalysisFragment(ReceiptAnalysisFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SetupExpensesActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
                // The view model and the factory are set separately. Both come from the enclosing
                // activity subcomponent, so this fragment shares the activity's scope for them.
                ReceiptAnalysisFragment_MembersInjector.injectViewModel(instance, SetupExpensesActivitySubcomponentImpl.this.receiptAnalysisViewModel());
                ReceiptAnalysisFragment_MembersInjector.injectViewModelFactory(instance, SetupExpensesActivitySubcomponentImpl.this.expensesViewModelFactory());

                return instance;
            }
        }


        private final class ReceiptAnalysisFragmentSubcomponentFactory implements SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment.ReceiptAnalysisFragmentSubcomponent.Factory {
            @Override
            public SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment.ReceiptAnalysisFragmentSubcomponent create(ReceiptAnalysisFragment fragment) {
                // Rejects a null fragment up front, matching the other fragment factories.
                Preconditions.checkNotNull(fragment);
                return new ReceiptAnalysisFragmentSubcomponentImpl(fragment);
            }
        }

    }

    // Subcomponent factory
    private final class SetupExpensesActivitySubcomponentFactory implements ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent.Factory {
        @Override
        public ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent create(SetupExpensesActivity activity) {
            // Rejects a null activity before the activity subcomponent is built.
            Preconditions.checkNotNull(activity);
            return new SetupExpensesActivitySubcomponentImpl(activity);
        }
    }

    // Home activity component
    private final class HomeActivitySubcomponentImpl implements ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent {

        /**
         * Activity-scoped providers. They are assigned in initialize, which the constructor calls
         * exactly once.
         */
        private Provider<HomeViewModel> homeViewModelProvider;

        private Provider<TeamExpensesViewModel> teamExpensesViewModelProvider;

        private Provider<CheckIsRateUsPromptNeedToBeShown> checkIsRateUsPromptNeedToBeShownProvider;
        private Provider<GetAppFeatures> getAppFeaturesProvider;
        private Provider<SaveInAppReviewPromptDate> saveInAppReviewPromptDateProvider;
        private Provider<GetAppUser> getAppUserProvider;
        private Provider<PreferencesSource> preferencesSourceProvider;
        private Provider<UserRepository> userRepositoryProvider;
        /**
         * This is the only fragment factory held by this subcomponent rather than by the root. It
         * is the value the map uses for TeamExpensesFragment.
         */
        private Provider<TeamExpensesModule_ContributeTeamExpensesFragment.TeamExpensesFragmentSubcomponent.Factory> teamExpensesFragmentSubcomponentFactoryProvider;
        private Provider<GetTeamExpenses> getTeamExpensesProvider;

        /**
         * All provider fields must be set before any injection runs, so initialize runs as the
         * last step of construction.
         */
        private HomeActivitySubcomponentImpl(HomeActivity activity) {
            initialize(activity);
        }

        /**
         * Maps each injectable class to its subcomponent factory provider. The 19 passed to
         * newMapBuilder is only a size hint and matches the 19 entries below. A new map is built
         * on every call, so nothing is cached between injections. Every entry except
         * TeamExpensesFragment points at a root-level provider. TeamExpensesFragment is therefore
         * injectable only through a HomeActivity subcomponent.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(19)
                    .put(HomeActivity.class, DaggerExpensesComponent.this.homeActivitySubcomponentFactoryProvider)
                    .put(SetupExpensesActivity.class, DaggerExpensesComponent.this.setupExpensesActivitySubcomponentFactoryProvider)
                    .put(ManageTeamActivity.class, DaggerExpensesComponent.this.manageTeamActivitySubcomponentFactoryProvider)
                    .put(SetupAccountsActivity.class, DaggerExpensesComponent.this.setupAccountsActivitySubcomponentFactoryProvider)
                    .put(UserExpensesActivity.class, DaggerExpensesComponent.this.userExpensesActivitySubcomponentFactoryProvider)
                    .put(GroupExpensesActivity.class, DaggerExpensesComponent.this.groupExpensesActivitySubcomponentFactoryProvider)
                    .put(FolderExpensesActivity.class, DaggerExpensesComponent.this.folderExpensesActivitySubcomponentFactoryProvider)
                    .put(DistanceCalculatorActivity.class, DaggerExpensesComponent.this.distanceCalculatorActivitySubcomponentFactoryProvider)
                    .put(BankAccountPickerActivity.class, DaggerExpensesComponent.this.bankAccountPickerActivitySubcomponentFactoryProvider)
                    .put(SplashActivity.class, DaggerExpensesComponent.this.splashActivitySubcomponentFactoryProvider)
                    .put(ContactPickerActivity.class, DaggerExpensesComponent.this.contactPickerActivitySubcomponentFactoryProvider)
                    .put(CurrencyPickerActivity.class, DaggerExpensesComponent.this.currencyPickerActivitySubcomponentFactoryProvider)
                    .put(CaptureReceiptActivity.class, DaggerExpensesComponent.this.captureReceiptActivitySubcomponentFactoryProvider)
                    .put(OrganisationPickerActivity.class, DaggerExpensesComponent.this.organisationPickerActivitySubcomponentFactoryProvider)
                    .put(PlacePickerActivity.class, DaggerExpensesComponent.this.placePickerActivitySubcomponentFactoryProvider)
                    .put(LegacyBillablePickerActivity.class, DaggerExpensesComponent.this.legacyBillablePickerActivitySubcomponentFactoryProvider)
                    .put(MileageSetupDialogFragment.class, DaggerExpensesComponent.this.mileageSetupDialogFragmentSubcomponentFactoryProvider)
                    .put(UserExpensesFragment.class, DaggerExpensesComponent.this.userExpensesFragmentSubcomponentFactoryProvider)
                    .put(TeamExpensesFragment.class, teamExpensesFragmentSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * The second map is the string-keyed one. It is empty, so lookups go only by class.
         * Injecting an instance whose class has no entry in the class map makes
         * DispatchingAndroidInjector throw IllegalArgumentException. Each call returns a new
         * injector over a newly built map.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory
                    .newInstance(
                            mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                            Collections.emptyMap());
        }


    }
}
