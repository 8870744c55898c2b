/*
 * Declares the activity-level injection graph. For each listed activity, Dagger generates a
 * subcomponent that installs the modules named in its annotation, and dagger.android uses that
 * subcomponent to inject the activity. Fragment and view-model bindings from those feature modules
 * live inside the activity's subcomponent, so only that activity and its fragments can reach them.
 * The one binding declared directly here sits in the component that includes this module, so every
 * contributed activity can see it.
 */
package com.obvedex.legacy.expenses.di.setup

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelBuilder
import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.di.capture.CaptureReceiptModule
import com.obvedex.legacy.expenses.di.expenses.calculateDistance.DistanceCalculatorModule
import com.obvedex.legacy.expenses.di.home.HomeModule
import com.obvedex.legacy.expenses.di.home.folder.FolderExpensesModule
import com.obvedex.legacy.expenses.di.home.group.GroupExpensesModule
import com.obvedex.legacy.expenses.di.home.teamExpenses.TeamExpensesModule
import com.obvedex.legacy.expenses.di.home.user.UserExpensesModule
import com.obvedex.legacy.expenses.di.pickers.bankaccount.BankAccountPickerModule
import com.obvedex.legacy.expenses.di.pickers.billable.LegacyBillablePickerActivityModule
import com.obvedex.legacy.expenses.di.pickers.contacts.ContactPickerModule
import com.obvedex.legacy.expenses.di.pickers.currencies.CurrencyPickerModule
import com.obvedex.legacy.expenses.di.pickers.organisations.OrganisationPickerActivityModule
import com.obvedex.legacy.expenses.di.pickers.place.PlacePickerActivityModule
import com.obvedex.legacy.expenses.di.pickers.splash.SplashModule
import com.obvedex.legacy.expenses.di.settings.BankAccountsModule
import com.obvedex.legacy.expenses.di.settings.UserDetailsModule
import com.obvedex.legacy.expenses.di.settings.UserListModule
import com.obvedex.legacy.expenses.expense.accounts.bank.BankAccountPickerActivity
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerActivity
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptActivity
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerActivity
import com.obvedex.legacy.expenses.expense.currency.CurrencyPickerActivity
import com.obvedex.legacy.expenses.expense.list.folder.FolderExpensesActivity
import com.obvedex.legacy.expenses.expense.list.group.GroupExpensesActivity
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesActivity
import com.obvedex.legacy.expenses.expense.place.PlacePickerActivity
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorActivity
import com.obvedex.legacy.expenses.home.HomeActivity
import com.obvedex.legacy.expenses.settings.users.ManageTeamActivity
import com.obvedex.legacy.expenses.splash.SplashActivity
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerActivity
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesActivity
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsActivity

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Including ViewModelBuilder puts its bindings in the same component as this module, next to the
 * map entry added by bindSetupExpensesViewModel.
 */
@Module(includes = [ViewModelBuilder::class])
interface ActivitiesModule {
    /**
     * HomeActivity's subcomponent installs three feature modules, and their ViewModel map
     * contributions merge into one map that the home screen and its fragments see.
     */
    @ContributesAndroidInjector(modules = [HomeModule::class, TeamExpensesModule::class, UserExpensesModule::class])
    fun contributeHomeActivity(): HomeActivity

    @ContributesAndroidInjector(modules = [SplashModule::class])
    fun contributeSplashActivity(): SplashActivity

    /**
     * Each setup step module is installed here, so their fragments are injected through this
     * activity's subcomponent; Dagger ignores the array order, so it does not set the order of the
     * steps.
     */
    @ContributesAndroidInjector(modules = [SetupLandingModule::class, SetupReceiptAnalysisModule::class, SetupDistanceUnitsModule::class, SetupAccountsModule::class, SetupOrgUserRolesModule::class, SetupCompleteModule::class])
    fun contributeSetupExpensesActivity(): SetupExpensesActivity

    @ContributesAndroidInjector(modules = [UserDetailsModule::class, UserListModule::class, BankAccountsModule::class])
    fun contributeManageTeamActivity(): ManageTeamActivity

    /**
     * UserExpensesModule is also installed for HomeActivity and included by FragmentsModule, so a
     * change to it affects all three places.
     */
    @ContributesAndroidInjector(modules = [UserExpensesModule::class])
    fun contributeUserExpensesActivity(): UserExpensesActivity

    @ContributesAndroidInjector(modules = [FolderExpensesModule::class])
    fun contributeFolderExpensesActivity(): FolderExpensesActivity

    @ContributesAndroidInjector(modules = [GroupExpensesModule::class])
    fun contributeGroupExpensesActivity(): GroupExpensesActivity

    @ContributesAndroidInjector(modules = [CurrencyPickerModule::class])
    fun contributeCurrencyPickerActivity(): CurrencyPickerActivity

    @ContributesAndroidInjector(modules = [CaptureReceiptModule::class])
    fun contributeCaptureReceiptActivity(): CaptureReceiptActivity

    @ContributesAndroidInjector(modules = [OrganisationPickerActivityModule::class])
    fun contributeOrganisationPickerActivity(): OrganisationPickerActivity

    @ContributesAndroidInjector(modules = [BankAccountPickerModule::class])
    fun contributeBankAccountPickerActivity(): BankAccountPickerActivity

    @ContributesAndroidInjector(modules = [ContactPickerModule::class])
    fun contributeContactPickerActivity(): ContactPickerActivity

    @ContributesAndroidInjector(modules = [LegacyBillablePickerActivityModule::class])
    fun contributeBillablePickerActivity(): LegacyBillablePickerActivity

    /**
     * SetupAccountsModule is shared with SetupExpensesActivity, so SetupAccountsFragment and its
     * view model can be injected under either host activity.
     */
    @ContributesAndroidInjector(modules = [SetupAccountsModule::class])
    fun contributeSetupAccountsActivity(): SetupAccountsActivity

    @ContributesAndroidInjector(modules = [PlacePickerActivityModule::class])
    fun contributePlacePickerActivity(): PlacePickerActivity

    /**
     * Dagger keys on the return type DistanceCalculatorActivity, not on the method name, so
     * renaming the method has no effect on injection.
     */
    @ContributesAndroidInjector(modules = [DistanceCalculatorModule::class])
    fun contributeTripCalculatorActivity(): DistanceCalculatorActivity

    /**
     * Adds SetupExpensesViewModel to the ViewModel map under its class key at this module's level,
     * so every activity subcomponent inherits the entry; Dagger must be able to construct
     * SetupExpensesViewModel for this to compile.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SetupExpensesViewModel::class)
    fun bindSetupExpensesViewModel(vm: SetupExpensesViewModel): ViewModel
}
