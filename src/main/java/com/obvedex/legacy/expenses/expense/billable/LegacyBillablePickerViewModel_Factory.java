/*
 * Builds LegacyBillablePickerViewModel objects from a FindBillable and a GetUserPermissions. get()
 * takes one value from each stored provider and forwards both to newInstance, which invokes the
 * constructor. Each call produces a separate view model.
 */
package com.obvedex.legacy.expenses.expense.billable;

import com.obvedex.legacy.expenses.infrastructure.domain.FindBillable;
import com.obvedex.legacy.expenses.infrastructure.domain.GetUserPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyBillablePickerViewModel_Factory implements Factory<LegacyBillablePickerViewModel> {
  private final Provider<FindBillable> findBillableProvider;

  private final Provider<GetUserPermissions> getUserPermissionsProvider;

  public LegacyBillablePickerViewModel_Factory(Provider<FindBillable> findBillableProvider,
      Provider<GetUserPermissions> getUserPermissionsProvider) {
    this.findBillableProvider = findBillableProvider;
    this.getUserPermissionsProvider = getUserPermissionsProvider;
  }

  @Override
  public LegacyBillablePickerViewModel get() {
    // Argument order follows the constructor, FindBillable then GetUserPermissions; reordering the
    // parameters there means changing this call and newInstance together.
    return newInstance(findBillableProvider.get(), getUserPermissionsProvider.get());
  }

  public static LegacyBillablePickerViewModel_Factory create(
      Provider<FindBillable> findBillableProvider,
      Provider<GetUserPermissions> getUserPermissionsProvider) {
    return new LegacyBillablePickerViewModel_Factory(findBillableProvider, getUserPermissionsProvider);
  }

  /**
   * Static entry point for callers that hold both dependencies already and need no provider.
   */
  public static LegacyBillablePickerViewModel newInstance(FindBillable findBillable,
      GetUserPermissions getUserPermissions) {
    return new LegacyBillablePickerViewModel(findBillable, getUserPermissions);
  }
}
