/*
 * Binds each screen's presenter contract to its concrete presenter class, and supplies one
 * SchedulersProvider, for Dagger. Each presenter method takes the concrete class as a parameter,
 * which Dagger builds from that class's own binding. It returns that object unchanged, typed as
 * the interface, so code that injects a contract receives the concrete presenter. Every method
 * carries @ActivityScope, so each binding belongs to that scope and is meant to be created once
 * per scoped component and then reused. Each method has a matching factory class that calls it and
 * rejects a null result.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.expense.accounts.AccountPickerContract;
import com.obvedex.legacy.expenses.expense.accounts.AccountPickerPresenter;
import com.obvedex.legacy.expenses.expense.edit.EditContract;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditPresenter;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem.ExpenseLineItemEditContract;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem.ExpenseLineItemEditPresenter;
import com.obvedex.legacy.expenses.expense.folders.FoldersContract;
import com.obvedex.legacy.expenses.expense.folders.FoldersPresenter;
import com.obvedex.legacy.expenses.expense.receipt.ReceiptViewContract;
import com.obvedex.legacy.expenses.expense.receipt.ReceiptViewPresenter;
import com.obvedex.legacy.expenses.expense.status.StatusHistoryContract;
import com.obvedex.legacy.expenses.expense.status.StatusHistoryPresenter;
import com.obvedex.legacy.expenses.restrictedAccess.RestrictedAccessContract;
import com.obvedex.legacy.expenses.restrictedAccess.RestrictedAccessPresenter;
import com.obvedex.legacy.expenses.settings.SettingsContract;
import com.obvedex.legacy.expenses.settings.SettingsPresenter;
import com.obvedex.legacy.expenses.startup.activate.ActivationContract;
import com.obvedex.legacy.expenses.startup.activate.ActivationPresenter;
import com.obvedex.legacy.expenses.startup.noaccess.NoAccessContract;
import com.obvedex.legacy.expenses.startup.noaccess.NoAccessPresenter;
import com.obvedex.legacy.expenses.startup.noperms.NoPermissionsContract;
import com.obvedex.legacy.expenses.startup.noperms.NoPermissionsPresenter;
import com.obvedex.legacy.expenses.startup.subscribe.SubscribeContract;
import com.obvedex.legacy.expenses.startup.subscribe.SubscribePresenter;
import com.obvedex.legacy.expenses.users.UserPickerContract;
import com.obvedex.legacy.expenses.users.UserPickerPresenter;
import com.obvedex.legacy.expenses.utils.SchedulersProvider;
import com.obvedex.legacy.expenses.utils.SchedulersWrapper;

import dagger.Provides;

@dagger.Module
public class ExpensesUiModule {

    /**
     * This is the only binding the module builds itself rather than receiving as a parameter. The
     * scope is what keeps one wrapper per component instead of one per injection point.
     */
    @ActivityScope
    @Provides
    SchedulersProvider provideSchedulersProvider() {
        // A null here would not reach any consumer, because the matching factory's
        // checkNotNullFromProvides throws a NullPointerException instead.
        return new SchedulersWrapper();
    }

    /**
     * This is a pass-through binding. To switch which class serves ActivationContract.Presenter,
     * only this parameter type needs to change.
     */
    @ActivityScope
    @Provides
    ActivationContract.Presenter provideActivationPresenter(ActivationPresenter activationPresenter) {
        return activationPresenter;
    }

    /**
     * The method says ExpenseAccountPicker while the contract is AccountPickerContract. The method
     * name only shapes the matching factory's class name, not what gets injected.
     */
    @ActivityScope
    @Provides
    AccountPickerContract.Presenter provideExpenseAccountPickerPresenter(AccountPickerPresenter accountPickerPresenter) {
        return accountPickerPresenter;
    }

    /**
     * Unlike the others, the contract here is EditContract.ExpensePresenter, not a nested
     * Presenter type. Injection sites must ask for exactly that type.
     */
    @ActivityScope
    @Provides
    EditContract.ExpensePresenter provideExpenseEditPresenter(ExpenseEditPresenter expenseEditPresenter) {
        return expenseEditPresenter;
    }

    @ActivityScope
    @Provides
    ExpenseLineItemEditContract.Presenter provideExpenseLineItemEditPresenter(ExpenseLineItemEditPresenter expenseLineItemEditPresenter) {
        return expenseLineItemEditPresenter;
    }

    @ActivityScope
    @Provides
    FoldersContract.Presenter provideFoldersPresenter(FoldersPresenter foldersPresenter) {
        return foldersPresenter;
    }

    @ActivityScope
    @Provides
    NoAccessContract.Presenter provideNoAccessPresenter(NoAccessPresenter noAccessPresenter) {
        return noAccessPresenter;
    }

    @ActivityScope
    @Provides
    NoPermissionsContract.Presenter provideNoPermissionsPresenter(NoPermissionsPresenter noPermissionsPresenter) {
        return noPermissionsPresenter;
    }

    @ActivityScope
    @Provides
    ReceiptViewContract.Presenter provideReceiptViewPresenter(ReceiptViewPresenter receiptViewPresenter) {
        return receiptViewPresenter;
    }

    @ActivityScope
    @Provides
    RestrictedAccessContract.Presenter provideRestrictedAccessPresenter(RestrictedAccessPresenter restrictedAccessPresenter) {
        return restrictedAccessPresenter;
    }

    @ActivityScope
    @Provides
    SettingsContract.Presenter provideSettingsPresenter(SettingsPresenter settingsPresenter) {
        return settingsPresenter;
    }

    @ActivityScope
    @Provides
    StatusHistoryContract.Presenter provideStatusHistoryPresenter(StatusHistoryPresenter statusHistoryPresenter) {
        return statusHistoryPresenter;
    }

    @ActivityScope
    @Provides
    SubscribeContract.Presenter provideSubscribePresenter(SubscribePresenter subscribePresenter) {
        return subscribePresenter;
    }

    @ActivityScope
    @Provides
    UserPickerContract.Presenter provideUserPickerPresenter(UserPickerPresenter userPickerPresenter) {
        return userPickerPresenter;
    }

}
