/*
 * Turns the loading, error or content state of the document screen into Epoxy models. An error
 * gives a row whose retry goes to the listener, and loading gives a loading row. Image content
 * gives one full-size image model, while PDF content adds no model.
 */
package com.obvedex.expenses.presentation.features.document

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.epoxy.models.ErrorModel
import com.obvedex.expenses.presentation.epoxy.models.FullSizeDocumentModel
import com.obvedex.expenses.presentation.epoxy.models.LoadingModel
import com.obvedex.expenses.presentation.shared.LCE

class DocumentController(
    private val resources: Resources,
    private val listener: Listener
) : TypedEpoxyController<LCE<DocumentState>>() {

    override fun buildModels(data: LCE<DocumentState>) {
        // Any state other than Content or Error, loading included, falls through to the loading
        // row.
        when (data) {
            is LCE.Content -> buildContent(data.content)
            is LCE.Error -> buildError()
            else -> buildLoading()
        }
    }

    private fun buildContent(state: DocumentState) {
        when (state) {
            is DocumentState.DocumentImageState -> {
                // A fixed id lets Epoxy treat the image as the same model on every rebuild.
                FullSizeDocumentModel(
                    state.documentUrl
                ).id("document_full_size")
                    .addTo(this)
            }
            is DocumentState.DocumentPdfState -> {
            }
        }
    }

    private fun buildLoading() {
        LoadingModel(
            resources.getString(R.string.loading_details)
        ).id("loading").addTo(this)
    }

    private fun buildError() {
        // The retry action only calls the listener and does not reload anything itself.
        ErrorModel(
            title = resources.getString(R.string.header_generic_error),
            actionLabel = resources.getString(R.string.label_retry),
            onAction = { listener.onRetry() }
        ).id("error").addTo(this)
    }

    interface Listener {
        fun onRetry()
    }
}
