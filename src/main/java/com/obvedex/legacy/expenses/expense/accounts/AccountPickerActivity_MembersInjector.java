/*
 * Dagger MembersInjector that fills the activity's two @Inject fields, mDataManager and
 * mPresenter, from providers. Each injectMembers call takes one value from each provider, data
 * manager first, then presenter. The static inject methods assign a single field directly without
 * a provider.
 */
package com.obvedex.legacy.expenses.expense.accounts;

import com.obvedex.legacy.expenses.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPickerActivity_MembersInjector implements MembersInjector<AccountPickerActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<AccountPickerContract.Presenter> mPresenterProvider;

  public AccountPickerActivity_MembersInjector(Provider<DataManager> mDataManagerProvider,
      Provider<AccountPickerContract.Presenter> mPresenterProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountPickerActivity> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<AccountPickerContract.Presenter> mPresenterProvider) {
    return new AccountPickerActivity_MembersInjector(mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountPickerActivity instance) {
    // Each call asks the providers anew, so the scope bound to each provider decides whether
    // instances are shared.
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMDataManager(AccountPickerActivity instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMPresenter(AccountPickerActivity instance,
      AccountPickerContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
