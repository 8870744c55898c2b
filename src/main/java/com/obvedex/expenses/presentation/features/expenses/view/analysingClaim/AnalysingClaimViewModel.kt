/*
 * Turns a Document into LCE states for the claim analysis view. Images go straight to content with
 * their URI, while PDFs first emit loading, then content once GetPdfFile returns a file, or an
 * error if it throws. The last document given is kept so retry can run the same path again.
 */
package com.obvedex.expenses.presentation.features.expenses.view.analysingClaim

import androidx.lifecycle.viewModelScope
import com.obvedex.expenses.domain.GetPdfFile
import com.obvedex.expenses.domain.models.Document
import com.obvedex.expenses.presentation.shared.LCEViewModel
import kotlinx.coroutines.launch

class AnalysingClaimViewModel(
        private val getPdfFile: GetPdfFile
) : LCEViewModel<AnalysingClaimState, AnalysingClaimEvent>() {

    private var document: Document? = null

    fun provideDocument(document: Document) {
        viewModelScope.launch {
            // Stored before branching so retry still has the document after a failed PDF fetch.
            this@AnalysingClaimViewModel.document = document

            if (!document.isPdf) {
                emitContent(AnalysingClaimState.AnalysingClaimImageState(document.uri))
                return@launch
            }

            try {
                emitLoading()
                val file = getPdfFile.execute(document)
                emitContent(AnalysingClaimState.AnalysingClaimPdfState(file))
            } catch (e: Exception) {
                emitError(e)
            }
        }
    }

    fun retry() {
        document?.let { provideDocument(it) }
    }

}
