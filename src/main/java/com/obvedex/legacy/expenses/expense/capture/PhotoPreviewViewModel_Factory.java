/*
 * Creates PhotoPreviewViewModel objects from a TranscribeExpenseClaim and a
 * LegacyAnalyticsTracker. get() reads both stored providers and passes their values to
 * newInstance, which calls the constructor. Every get() call yields a separate view model built
 * from fresh provider reads.
 */
package com.obvedex.legacy.expenses.expense.capture;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.infrastructure.domain.TranscribeExpenseClaim;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoPreviewViewModel_Factory implements Factory<PhotoPreviewViewModel> {
  private final Provider<TranscribeExpenseClaim> transcribeExpenseClaimProvider;

  private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

  public PhotoPreviewViewModel_Factory(
      Provider<TranscribeExpenseClaim> transcribeExpenseClaimProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    this.transcribeExpenseClaimProvider = transcribeExpenseClaimProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PhotoPreviewViewModel get() {
    // Transcription dependency first, tracker second, in the order the view model's constructor
    // declares them.
    return newInstance(transcribeExpenseClaimProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Stores the providers without reading them.
   */
  public static PhotoPreviewViewModel_Factory create(
      Provider<TranscribeExpenseClaim> transcribeExpenseClaimProvider,
      Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
    return new PhotoPreviewViewModel_Factory(transcribeExpenseClaimProvider, analyticsTrackerProvider);
  }

  /**
   * Lets code that already holds both dependencies build the view model without providers.
   */
  public static PhotoPreviewViewModel newInstance(TranscribeExpenseClaim transcribeExpenseClaim,
      LegacyAnalyticsTracker analyticsTracker) {
    return new PhotoPreviewViewModel(transcribeExpenseClaim, analyticsTracker);
  }
}
