/*
 * Builds ReceiptAnalysisViewModel instances from three providers. Each get() call asks every
 * provider for a value and passes them to newInstance, which calls the view model's constructor.
 * create only wraps the providers, so no dependency is resolved until get() runs.
 */
package com.obvedex.legacy.expenses.startup.setup.receiptanalysis;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgSettings;
import com.obvedex.legacy.expenses.infrastructure.domain.ToggleReceiptAnalysis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptAnalysisViewModel_Factory implements Factory<ReceiptAnalysisViewModel> {
  private final Provider<ToggleReceiptAnalysis> toggleReceiptAnalysisProvider;

  private final Provider<GetOrgSettings> getOrgSettingsProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsManagerProvider;

  public ReceiptAnalysisViewModel_Factory(
      Provider<ToggleReceiptAnalysis> toggleReceiptAnalysisProvider,
      Provider<GetOrgSettings> getOrgSettingsProvider,
      Provider<LegacyAnalyticsTracker> analyticsManagerProvider) {
    this.toggleReceiptAnalysisProvider = toggleReceiptAnalysisProvider;
    this.getOrgSettingsProvider = getOrgSettingsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ReceiptAnalysisViewModel get() {
    // Arguments go in constructor order: the toggle use case, the organisation settings use case,
    // then the analytics tracker.
    return newInstance(toggleReceiptAnalysisProvider.get(), getOrgSettingsProvider.get(), analyticsManagerProvider.get());
  }

  public static ReceiptAnalysisViewModel_Factory create(
      Provider<ToggleReceiptAnalysis> toggleReceiptAnalysisProvider,
      Provider<GetOrgSettings> getOrgSettingsProvider,
      Provider<LegacyAnalyticsTracker> analyticsManagerProvider) {
    return new ReceiptAnalysisViewModel_Factory(toggleReceiptAnalysisProvider, getOrgSettingsProvider, analyticsManagerProvider);
  }

  /**
   * Static so code that already holds the three dependencies can build a view model without any
   * providers.
   */
  public static ReceiptAnalysisViewModel newInstance(ToggleReceiptAnalysis toggleReceiptAnalysis,
      GetOrgSettings getOrgSettings, LegacyAnalyticsTracker analyticsManager) {
    return new ReceiptAnalysisViewModel(toggleReceiptAnalysis, getOrgSettings, analyticsManager);
  }
}
