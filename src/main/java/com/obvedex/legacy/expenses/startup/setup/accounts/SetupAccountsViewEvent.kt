/*
 * Singleton events for the accounts setup screen: saved for each account type, save failed, and
 * AtLeastOneAccountRequired.
 */
package com.obvedex.legacy.expenses.startup.setup.accounts

sealed class SetupAccountsViewEvent {
  object OnExpenseAccountsSaved : SetupAccountsViewEvent()

  object OnMileageAccountsSaved : SetupAccountsViewEvent()

  object OnSaveFailed : SetupAccountsViewEvent()

  object AtLeastOneAccountRequired : SetupAccountsViewEvent()
}
