package com.obvedex.expenses.presentation.features.expenses.view

import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.domain.models.ExpenseValidationError
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType
import com.obvedex.expenses.domain.models.LockDates
import com.obvedex.expenses.domain.models.permissions.ClaimPermissions
import com.obvedex.expenses.presentation.shared.ActionLoadingState

/**
 * `validationErrors` keeps at most one error per type, since a map holds one value per key.
 */
data class ViewExpenseClaimViewState(
    val expenseClaim: ExpenseClaim,
    val permissions: ClaimPermissions,
    val loadingPdf: Boolean,
    val actionLoadingState: ActionLoadingState,
    val validationErrors: Map<ExpenseValidationErrorType, ExpenseValidationError>,
    val lockDates: LockDates
)
