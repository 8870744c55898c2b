/*
 * Builds IsNonReimbursableEnabled objects, which depend on a GetAppFeatures object and a
 * DispatcherProvider rather than on a DataManager. Each get asks both providers for a value and
 * constructs a new IsNonReimbursableEnabled through newInstance.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsNonReimbursableEnabled_Factory implements Factory<IsNonReimbursableEnabled> {
  /**
   * Provides another use-case object, so building IsNonReimbursableEnabled first obtains a
   * GetAppFeatures from its own provider.
   */
  private final Provider<GetAppFeatures> getAppFeaturesProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public IsNonReimbursableEnabled_Factory(Provider<GetAppFeatures> getAppFeaturesProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.getAppFeaturesProvider = getAppFeaturesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public IsNonReimbursableEnabled get() {
    return newInstance(getAppFeaturesProvider.get(), dispatcherProvider.get());
  }

  public static IsNonReimbursableEnabled_Factory create(
      Provider<GetAppFeatures> getAppFeaturesProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new IsNonReimbursableEnabled_Factory(getAppFeaturesProvider, dispatcherProvider);
  }

  /**
   * GetAppFeatures comes first, matching the constructor and the order used in get.
   */
  public static IsNonReimbursableEnabled newInstance(GetAppFeatures getAppFeatures,
      DispatcherProvider dispatcherProvider) {
    return new IsNonReimbursableEnabled(getAppFeatures, dispatcherProvider);
  }
}
