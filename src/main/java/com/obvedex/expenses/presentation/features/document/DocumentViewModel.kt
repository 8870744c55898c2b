/*
 * Turns a document into screen state. Images become content at once, while PDFs show loading until
 * loadDocument resolves a file: locally for new documents, or through getPdfFile otherwise. Any
 * failure becomes an error state.
 */
package com.obvedex.expenses.presentation.features.document

import androidx.lifecycle.viewModelScope
import com.obvedex.expenses.domain.GetPdfFile
import com.obvedex.expenses.domain.models.Document
import com.obvedex.expenses.domain.models.DocumentId
import com.obvedex.expenses.presentation.shared.LCEViewModel
import com.obvedex.expenses.presentation.shared.contentOrNull
import java.io.File
import kotlinx.coroutines.launch

class DocumentViewModel(
        private val getPdfFile: GetPdfFile
) : LCEViewModel<DocumentState, DocumentEvent>() {

    private var document: Document? = null

    fun documentUpdated(document: Document) {
        // Equal documents are ignored, so a repeated update keeps a PDF that is already loaded
        // instead of resetting it to loading.
        if (document != this.document) {
            this.document = document

            if (document.isPdf)
                emitLoading()
            else
                emitContent(DocumentState.DocumentImageState(document.uri))
        }
    }

    fun loadDocument() {
        val doc = document ?: return

        viewModelScope.launch {
            // Skips images and PDFs that already have content, so calling this again after a load
            // does no second fetch.
            if (!doc.isPdf ||
                    state.value.contentOrNull() != null) return@launch

            try {
                emitLoading()

                // A newly added document is still a local file, so it needs no download
                val file = if (doc.id is DocumentId.New) {
                    File(doc.uri)
                } else {
                    getPdfFile.execute(doc)
                }
                emitContent(DocumentState.DocumentPdfState(file))
            } catch (e: Exception) {
                emitError(e)
            }
        }
    }
}
