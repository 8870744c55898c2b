/*
 * Epoxy list row that shows a PDF file name and an action button whose label comes from
 * buttonText.
 */
package com.obvedex.expenses.presentation.epoxy.models

import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItemDownloadPdfDocumentBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel

data class DownloadPdfDocumentModel(
    var pdfFileName: String? = null,
    var buttonText: String,
    var onClick: (() -> Unit)? = null
) : ViewBindingKotlinModel<ListItemDownloadPdfDocumentBinding>(
    R.layout.list_item_download_pdf_document
) {

    override fun ListItemDownloadPdfDocumentBinding.bind() {
        // The listener reads onClick when the button is clicked, not when the row is bound. If
        // onClick is null at that moment, the click does nothing.
        actionButton.setOnClickListener {
            onClick?.invoke()
        }
        receiptPdfName.text = pdfFileName
        actionButton.text = buttonText
    }
}
