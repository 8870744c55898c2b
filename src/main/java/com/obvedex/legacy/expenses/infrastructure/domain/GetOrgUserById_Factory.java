/*
 * Creates GetOrgUserById objects, which are built from a DispatcherProvider and a GetOrgUsers
 * object rather than a DataManager. Each get resolves both providers and passes their values to
 * newInstance.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrgUserById_Factory implements Factory<GetOrgUserById> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GetOrgUsers> getOrgUsersProvider;

  public GetOrgUserById_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetOrgUsers> getOrgUsersProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getOrgUsersProvider = getOrgUsersProvider;
  }

  @Override
  public GetOrgUserById get() {
    return newInstance(dispatcherProvider.get(), getOrgUsersProvider.get());
  }

  public static GetOrgUserById_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetOrgUsers> getOrgUsersProvider) {
    return new GetOrgUserById_Factory(dispatcherProvider, getOrgUsersProvider);
  }

  /**
   * The DispatcherProvider comes first here, unlike most factories in this package. The
   * constructor, create and get all follow that same order.
   */
  public static GetOrgUserById newInstance(DispatcherProvider dispatcherProvider,
      GetOrgUsers getOrgUsers) {
    return new GetOrgUserById(dispatcherProvider, getOrgUsers);
  }
}
