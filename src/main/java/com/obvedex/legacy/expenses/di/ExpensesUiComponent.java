/*
 * Declares an activity-scoped Dagger component that depends on ExpensesComponent and adds the
 * bindings of ExpensesUiModule. It injects activities, bottom sheets and a registration service.
 * From the app level it can use only what ExpensesComponent exposes through its getters. Each
 * inject method fills the @Inject members of its parameter's declared type, so the overload chosen
 * at compile time decides which fields get set.
 */
package com.obvedex.legacy.expenses.di;

import com.obvedex.legacy.expenses.BaseExpensesActivity;
import com.obvedex.legacy.expenses.expense.accounts.AccountPickerActivity;
import com.obvedex.legacy.expenses.expense.edit.BaseEditActivity;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditActivity;
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem.ExpenseLineItemEditActivity;
import com.obvedex.legacy.expenses.expense.folders.FoldersActivity;
import com.obvedex.legacy.expenses.expense.options.OptionsSheet;
import com.obvedex.legacy.expenses.expense.rates.TaxRatesSheet;
import com.obvedex.legacy.expenses.expense.receipt.ReceiptViewActivity;
import com.obvedex.legacy.expenses.expense.status.StatusHistoryActivity;
import com.obvedex.legacy.expenses.notification.XeroRegistrationService;
import com.obvedex.legacy.expenses.restrictedAccess.RestrictedAccessActivity;
import com.obvedex.legacy.expenses.settings.SettingsActivity;
import com.obvedex.legacy.expenses.startup.activate.ActivationActivity;
import com.obvedex.legacy.expenses.startup.noaccess.NoAccessActivity;
import com.obvedex.legacy.expenses.startup.noperms.NoPermissionsActivity;
import com.obvedex.legacy.expenses.startup.subscribe.SubscribeActivity;
import com.obvedex.legacy.expenses.users.UserPickerActivity;

import dagger.Component;

/**
 * Bindings scoped with ActivityScope are cached per instance of this component, so each newly
 * built component creates its own copies.
 */
@ActivityScope
@Component(
    dependencies = ExpensesComponent.class,
    modules = ExpensesUiModule.class
)
public interface ExpensesUiComponent {

  void inject(AccountPickerActivity activity);

  void inject(BaseExpensesActivity expenseEditActivity);

  void inject(OptionsSheet optionsSheet);

  void inject(FoldersActivity foldersActivity);

  void inject(ActivationActivity activationActivity);

  void inject(SubscribeActivity subscribeActivity);

  void inject(NoAccessActivity noAccessActivity);

  void inject(NoPermissionsActivity noPermissionsActivity);

  void inject(ReceiptViewActivity receiptViewActvity);

  void inject(TaxRatesSheet taxRatesSheet);

  /**
   * Passing an ExpenseEditActivity typed as BaseEditActivity would skip the fields
   * ExpenseEditActivity declares, and the dedicated overload below covers them.
   */
  void inject(BaseEditActivity baseEditActivity);

  void inject(UserPickerActivity userPickerActivity);

  void inject(ExpenseEditActivity expenseEditActivity);

  void inject(ExpenseLineItemEditActivity lineItemEditActivity);

  void inject(StatusHistoryActivity statusHistoryActivity);

  /**
   * The argument here is a service rather than an activity, yet it receives the same ActivityScope
   * bindings held by this component instance.
   */
  void inject(XeroRegistrationService activity);

  void inject(RestrictedAccessActivity restrictedAccessActivity);

  void inject(SettingsActivity settingsActivity);
}
