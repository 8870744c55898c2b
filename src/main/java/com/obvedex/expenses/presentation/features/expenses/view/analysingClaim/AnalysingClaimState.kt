/*
 * Holds what the claim analysis view shows: either a fetched PDF file or an image document's URI.
 */
package com.obvedex.expenses.presentation.features.expenses.view.analysingClaim

import java.io.File

sealed class AnalysingClaimState {

    data class AnalysingClaimPdfState(val pdfFile: File) : AnalysingClaimState()

    data class AnalysingClaimImageState(val documentUrl: String) : AnalysingClaimState()
}
