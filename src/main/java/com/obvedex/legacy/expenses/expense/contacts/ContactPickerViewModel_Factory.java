package com.obvedex.legacy.expenses.expense.contacts;

import com.obvedex.legacy.expenses.infrastructure.domain.GetContacts;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing is cached here: every get() asks the provider for a GetContacts and builds a new
 * ContactPickerViewModel.
 */
public final class ContactPickerViewModel_Factory implements Factory<ContactPickerViewModel> {
  private final Provider<GetContacts> getContactsProvider;

  public ContactPickerViewModel_Factory(Provider<GetContacts> getContactsProvider) {
    this.getContactsProvider = getContactsProvider;
  }

  @Override
  public ContactPickerViewModel get() {
    return newInstance(getContactsProvider.get());
  }

  public static ContactPickerViewModel_Factory create(Provider<GetContacts> getContactsProvider) {
    return new ContactPickerViewModel_Factory(getContactsProvider);
  }

  /**
   * Static so a caller already holding a GetContacts can build the view model without a provider.
   */
  public static ContactPickerViewModel newInstance(GetContacts getContacts) {
    return new ContactPickerViewModel(getContacts);
  }
}
