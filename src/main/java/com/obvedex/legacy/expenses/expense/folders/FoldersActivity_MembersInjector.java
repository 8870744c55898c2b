package com.obvedex.legacy.expenses.expense.folders;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes mPresenter directly, so the field cannot be private. FoldersActivity.onCreate runs this
 * injection before it touches the presenter.
 */
public final class FoldersActivity_MembersInjector implements MembersInjector<FoldersActivity> {
  private final Provider<FoldersContract.Presenter> mPresenterProvider;

  public FoldersActivity_MembersInjector(
      Provider<FoldersContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FoldersActivity> create(
      Provider<FoldersContract.Presenter> mPresenterProvider) {
    return new FoldersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FoldersActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FoldersActivity instance,
      FoldersContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
