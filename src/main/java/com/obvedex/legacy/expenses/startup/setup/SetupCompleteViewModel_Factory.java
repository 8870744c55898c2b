/*
 * Builds a SetupCompleteViewModel from a provider of ActivateOrg, fetching a fresh dependency from
 * the provider each time get is called.
 */
package com.obvedex.legacy.expenses.startup.setup;

import com.obvedex.legacy.expenses.infrastructure.domain.ActivateOrg;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupCompleteViewModel_Factory implements Factory<SetupCompleteViewModel> {
  private final Provider<ActivateOrg> activateOrgProvider;

  public SetupCompleteViewModel_Factory(Provider<ActivateOrg> activateOrgProvider) {
    this.activateOrgProvider = activateOrgProvider;
  }

  @Override
  public SetupCompleteViewModel get() {
    return newInstance(activateOrgProvider.get());
  }

  public static SetupCompleteViewModel_Factory create(Provider<ActivateOrg> activateOrgProvider) {
    return new SetupCompleteViewModel_Factory(activateOrgProvider);
  }

  /**
   * Takes the dependency directly, bypassing the provider.
   */
  public static SetupCompleteViewModel newInstance(ActivateOrg activateOrg) {
    return new SetupCompleteViewModel(activateOrg);
  }
}
