/*
 * Holds whether receipt transcription is on and whether a change is in progress.
 */
package com.obvedex.legacy.expenses.startup.setup.receiptanalysis

data class ReceiptAnalysisState(
    val transcriptionEnabled: Boolean,
    val updatingTranscription: Boolean
)
