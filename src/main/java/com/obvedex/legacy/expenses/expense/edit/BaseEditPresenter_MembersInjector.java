/*
 * Writes four fields of a BaseEditPresenter: a Context, a DataManager, a PermissionsManager and a
 * LegacyAnalyticsTracker. The constructor or create keeps one Provider for each field.
 * injectMembers then calls get() on every Provider and passes the result to the matching static
 * setter, always in the order context, data manager, permissions manager, tracker. The setters are
 * plain field assignments and can be called on their own, for example to swap in a test double for
 * a single field.
 */
package com.obvedex.legacy.expenses.expense.edit;

import android.content.Context;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.permission.PermissionsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseEditPresenter_MembersInjector implements MembersInjector<BaseEditPresenter> {
  /**
   * Each of the four Providers is resolved only inside injectMembers, so building this injector
   * does not create any dependency.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<PermissionsManager> mPermissionsManagerProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  public BaseEditPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PermissionsManager> mPermissionsManagerProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    this.mContextProvider = mContextProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPermissionsManagerProvider = mPermissionsManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<BaseEditPresenter> create(Provider<Context> mContextProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<PermissionsManager> mPermissionsManagerProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    return new BaseEditPresenter_MembersInjector(mContextProvider, mDataManagerProvider, mPermissionsManagerProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(BaseEditPresenter instance) {
    // Re-injecting the same presenter replaces all four fields with whatever the Providers return
    // at that moment; nothing is merged with the old values.
    injectMContext(instance, mContextProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMPermissionsManager(instance, mPermissionsManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * The static setters write the presenter's fields directly, so those fields must be visible from
   * this package.
   */
  public static void injectMContext(BaseEditPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMDataManager(BaseEditPresenter instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static void injectMPermissionsManager(BaseEditPresenter instance,
      PermissionsManager mPermissionsManager) {
    instance.mPermissionsManager = mPermissionsManager;
  }

  public static void injectAnalyticsTracker(BaseEditPresenter instance,
      LegacyAnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
