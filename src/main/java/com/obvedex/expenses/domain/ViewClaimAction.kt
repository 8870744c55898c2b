/*
 * Sealed set of status-only actions: approve, decline and delete, each for expense claims and for
 * mileage claims.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.domain.models.MileageClaim

/**
 * Actions on a stored claim that change only its status.
 */
sealed class ViewClaimAction {
    data class ApproveExpenseClaim(val expenseClaim: ExpenseClaim) : ViewClaimAction()
    /**
     * Only the decline variants carry a message; DeclineClaim.execute takes one alongside the id
     * and status.
     */
    data class DeclineExpenseClaim(val expenseClaim: ExpenseClaim, val message: String) : ViewClaimAction()
    data class DeleteExpenseClaim(val expenseClaim: ExpenseClaim) : ViewClaimAction()
    data class ApproveMileageClaim(val mileageClaim: MileageClaim) : ViewClaimAction()
    data class DeclineMileageClaim(val mileageClaim: MileageClaim, val message: String) : ViewClaimAction()
    data class DeleteMileageClaim(val mileageClaim: MileageClaim) : ViewClaimAction()
}
