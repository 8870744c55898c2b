/*
 * Routes a view-screen action to one of three injected use cases: approve, decline or delete. The
 * expense and mileage variants of each action call the same use case with that claim's id.
 */
package com.obvedex.expenses.domain

class PerformViewClaimAction(private val declineExpense: DeclineClaim,
                             private val approveExpense: ApproveClaim,
                             private val deleteExpense: DeleteClaim) {

    suspend fun execute(expenseAction: ViewClaimAction) {
        when (expenseAction) {
            is ViewClaimAction.ApproveExpenseClaim -> approveExpense.execute(expenseAction.expenseClaim.id)
            is ViewClaimAction.DeclineExpenseClaim -> declineExpense.execute(expenseAction.expenseClaim.id, expenseAction.expenseClaim.status, expenseAction.message)
            is ViewClaimAction.DeleteExpenseClaim -> deleteExpense.execute(expenseAction.expenseClaim.id)
            is ViewClaimAction.ApproveMileageClaim -> approveExpense.execute(expenseAction.mileageClaim.id)
            is ViewClaimAction.DeclineMileageClaim -> declineExpense.execute(expenseAction.mileageClaim.id, expenseAction.mileageClaim.status, expenseAction.message)
            is ViewClaimAction.DeleteMileageClaim -> deleteExpense.execute(expenseAction.mileageClaim.id)
        }
    }
}
