/*
 * Sealed set of edit actions, each wrapping one claim: three for mileage claims and two for normal
 * expense claims.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.domain.models.MileageClaim

/**
 * Actions that send a whole (possibly edited) claim to the server.
 */
sealed class EditClaimAction {
    data class SaveMileageClaim(val mileageClaim: MileageClaim) : EditClaimAction()
    data class SubmitMileageClaim(val mileageClaim: MileageClaim) : EditClaimAction()
    data class ApproveMileageClaim(val mileageClaim: MileageClaim) : EditClaimAction()
    /**
     * These take only NormalExpenseClaim, whereas the view actions accept any ExpenseClaim.
     */
    data class SaveExpenseClaim(val expenseClaim: ExpenseClaim.NormalExpenseClaim) : EditClaimAction()
    data class TranscribeExpenseClaim(val expenseClaim: ExpenseClaim.NormalExpenseClaim) : EditClaimAction()
}
