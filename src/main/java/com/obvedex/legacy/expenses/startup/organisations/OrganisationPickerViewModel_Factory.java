/*
 * Dagger factory for the organisation picker view model, built from three organisation use cases:
 * listing the organisations, reading the current one and setting the current one. The constructor
 * only stores providers. Each get resolves them and builds a new view model. The static create and
 * newInstance methods let other code make a factory from providers or build a view model straight
 * from values.
 */
package com.obvedex.legacy.expenses.startup.organisations;

import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrganisations;
import com.obvedex.legacy.expenses.infrastructure.domain.SetCurrentOrganisation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganisationPickerViewModel_Factory implements Factory<OrganisationPickerViewModel> {
  private final Provider<GetOrganisations> getOrganisationsProvider;

  private final Provider<GetCurrentOrganisation> getCurrentOrganisationProvider;

  private final Provider<SetCurrentOrganisation> setCurrentOrganisationProvider;

  /**
   * Storing the providers here resolves nothing, so no use case is created until get runs.
   */
  public OrganisationPickerViewModel_Factory(Provider<GetOrganisations> getOrganisationsProvider,
      Provider<GetCurrentOrganisation> getCurrentOrganisationProvider,
      Provider<SetCurrentOrganisation> setCurrentOrganisationProvider) {
    this.getOrganisationsProvider = getOrganisationsProvider;
    this.getCurrentOrganisationProvider = getCurrentOrganisationProvider;
    this.setCurrentOrganisationProvider = setCurrentOrganisationProvider;
  }

  @Override
  public OrganisationPickerViewModel get() {
    // Builds a new view model on every call with freshly read providers; reuse of one instance
    // across configuration changes is left to the ViewModelProvider factory that calls this.
    return newInstance(getOrganisationsProvider.get(), getCurrentOrganisationProvider.get(), setCurrentOrganisationProvider.get());
  }

  public static OrganisationPickerViewModel_Factory create(
      Provider<GetOrganisations> getOrganisationsProvider,
      Provider<GetCurrentOrganisation> getCurrentOrganisationProvider,
      Provider<SetCurrentOrganisation> setCurrentOrganisationProvider) {
    return new OrganisationPickerViewModel_Factory(getOrganisationsProvider, getCurrentOrganisationProvider, setCurrentOrganisationProvider);
  }

  public static OrganisationPickerViewModel newInstance(GetOrganisations getOrganisations,
      GetCurrentOrganisation getCurrentOrganisation,
      SetCurrentOrganisation setCurrentOrganisation) {
    // Arguments are passed in constructor order: the organisations list, then the
    // current-organisation getter, then the current-organisation setter.
    return new OrganisationPickerViewModel(getOrganisations, getCurrentOrganisation, setCurrentOrganisation);
  }
}
