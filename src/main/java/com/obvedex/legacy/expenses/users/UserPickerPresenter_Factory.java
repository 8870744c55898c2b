/*
 * Builds user picker presenters from a DataManager provider: get() pulls a DataManager on each
 * call and passes it to newInstance. newInstance always constructs a fresh presenter, so no
 * instance is shared between calls unless the caller caches one.
 */
package com.obvedex.legacy.expenses.users;

import com.obvedex.legacy.expenses.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPickerPresenter_Factory implements Factory<UserPickerPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UserPickerPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserPickerPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static UserPickerPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UserPickerPresenter_Factory(dataManagerProvider);
  }

  public static UserPickerPresenter newInstance(DataManager dataManager) {
    return new UserPickerPresenter(dataManager);
  }
}
