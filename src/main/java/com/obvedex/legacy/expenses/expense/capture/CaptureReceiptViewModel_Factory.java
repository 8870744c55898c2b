/*
 * Produces CaptureReceiptViewModel objects from three dependencies: image preparation, PDF
 * preparation and an analytics tracker. Each get() call reads all three providers once and passes
 * the values to newInstance, which calls the view model's constructor. No view model or dependency
 * is cached here, so repeated get() calls build new view models.
 */
package com.obvedex.legacy.expenses.expense.capture;

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.infrastructure.domain.PrepareImage;
import com.obvedex.legacy.expenses.infrastructure.domain.PreparePdf;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptureReceiptViewModel_Factory implements Factory<CaptureReceiptViewModel> {
    /**
     * Held as a provider rather than a value so the PrepareImage is resolved only when a view
     * model is requested.
     */
    private final Provider<PrepareImage> prepareImageProvider;

    private final Provider<PreparePdf> preparePdfProvider;

    private final Provider<LegacyAnalyticsTracker> analyticsTrackerProvider;

    public CaptureReceiptViewModel_Factory(Provider<PrepareImage> prepareImageProvider,
            Provider<PreparePdf> preparePdfProvider,
            Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
        this.prepareImageProvider = prepareImageProvider;
        this.preparePdfProvider = preparePdfProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public CaptureReceiptViewModel get() {
        // The three provider reads happen in argument order, image, PDF, tracker, which must match
        // the constructor's parameter order.
        return newInstance(prepareImageProvider.get(), preparePdfProvider.get(), analyticsTrackerProvider.get());
    }

    /**
     * Wraps the three providers without reading them.
     */
    public static CaptureReceiptViewModel_Factory create(Provider<PrepareImage> prepareImageProvider,
            Provider<PreparePdf> preparePdfProvider,
            Provider<LegacyAnalyticsTracker> analyticsTrackerProvider) {
        return new CaptureReceiptViewModel_Factory(prepareImageProvider, preparePdfProvider, analyticsTrackerProvider);
    }

    /**
     * Static path for callers that already have all three dependencies and need no providers.
     */
    public static CaptureReceiptViewModel newInstance(PrepareImage prepareImage, PreparePdf preparePdf,
            LegacyAnalyticsTracker analyticsTracker) {
        return new CaptureReceiptViewModel(prepareImage, preparePdf, analyticsTracker);
    }
}
