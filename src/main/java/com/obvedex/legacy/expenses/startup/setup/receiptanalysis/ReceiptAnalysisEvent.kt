/*
 * One-off update outcomes; the update failure carries the requested flag so a retry can resend it.
 */
package com.obvedex.legacy.expenses.startup.setup.receiptanalysis

sealed class ReceiptAnalysisEvent {
    object ReceiptAnalysisUpdated : ReceiptAnalysisEvent()
    object ErrorLoadingSettings : ReceiptAnalysisEvent()
    data class ErrorUpdatingReceiptAnalysis(val active: Boolean) : ReceiptAnalysisEvent()
}
