/*
 * Turns an LCE wrapper of the analysing-claim state into one Epoxy model: an error with retry, an
 * image of the document, or a loading indicator. Epoxy runs buildModels each time setData supplies
 * new data, and retry taps go back through the Listener given at construction.
 */
package com.obvedex.expenses.presentation.features.expenses.view.analysingClaim

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.epoxy.models.ErrorModel
import com.obvedex.expenses.presentation.epoxy.models.ImageModel
import com.obvedex.expenses.presentation.epoxy.models.LoadingModel
import com.obvedex.expenses.presentation.shared.LCE

/**
 * [EpoxyController] displaying data relating to the Analysing claim view
 */
class AnalysingClaimController(
    private val resources: Resources,
    private val listener: Listener,
) : TypedEpoxyController<LCE<AnalysingClaimState>>() {

    interface Listener {
        fun onRetryClicked()
    }

    /**
     * Any LCE variant other than Error or Content falls to the loading model, so a new variant
     * shows loading until it gets its own branch.
     */
    override fun buildModels(data: LCE<AnalysingClaimState>) {
        when (data) {
            is LCE.Error -> buildError()
            is LCE.Content -> buildContent(data.content)
            else -> buildLoading()
        }
    }

    private fun buildLoading() {
        LoadingModel(resources.getString(R.string.loading_document))
            .id("loading")
            .addTo(this)
    }

    private fun buildContent(content: AnalysingClaimState) {
        when (content) {
            is AnalysingClaimState.AnalysingClaimImageState ->
                ImageModel(content.documentUrl)
                    .id("image")
                    .addTo(this)
            is AnalysingClaimState.AnalysingClaimPdfState -> {
            }
        }
    }

    private fun buildError() {
        // The lambda only calls the listener when the error model's action fires, so the
        // controller holds no retry logic itself.
        ErrorModel(
            title = resources.getString(R.string.header_generic_error),
            actionLabel = resources.getString(R.string.label_retry),
            onAction = { listener.onRetryClicked() },
        )
            .id("error")
            .addTo(this)
    }
}
