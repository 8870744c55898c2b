package com.obvedex.expenses.presentation.features.mileage.view

import com.obvedex.expenses.domain.models.ExpenseValidationError
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType
import com.obvedex.expenses.domain.models.LockDates
import com.obvedex.expenses.domain.models.MileageClaim
import com.obvedex.expenses.domain.models.permissions.ClaimPermissions
import com.obvedex.expenses.presentation.shared.ActionLoadingState

/**
 * Single immutable snapshot of the mileage claim screen. Each validation error type maps to one
 * error.
 */
data class ViewMileageClaimViewState(
    val mileageClaim: MileageClaim,
    val permissions: ClaimPermissions,
    val loadingPdf: Boolean,
    val actionLoadingState: ActionLoadingState,
    val validationErrors: Map<ExpenseValidationErrorType, ExpenseValidationError>,
    val lockDates: LockDates,
)
