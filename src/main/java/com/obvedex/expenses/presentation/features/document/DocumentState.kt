/*
 * Document content is either an image given by URL or a local PDF file.
 */
package com.obvedex.expenses.presentation.features.document

import java.io.File

sealed class DocumentState {

    data class DocumentImageState(val documentUrl: String) : DocumentState()
    data class DocumentPdfState(val pdfFile: File) : DocumentState()

}
