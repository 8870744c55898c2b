/*
 * Holds one immutable snapshot of the edit mileage claim screen: the claim, its permissions, the
 * action loading state, lock dates and validation results.
 */
package com.obvedex.expenses.presentation.features.mileage.edit

import com.obvedex.expenses.domain.models.ExpenseValidationError
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType
import com.obvedex.expenses.domain.models.ExpenseValidationSummaryErrorType
import com.obvedex.expenses.domain.models.LockDates
import com.obvedex.expenses.domain.models.MileageClaim
import com.obvedex.expenses.domain.models.permissions.ClaimPermissions
import com.obvedex.expenses.presentation.shared.ActionLoadingState

data class EditMileageClaimViewState(
    val mileageClaim: MileageClaim,
    val permissions: ClaimPermissions,
    val actionState: ActionLoadingState,
    val validationErrors: Map<ExpenseValidationErrorType, ExpenseValidationError>,
    val lockDates: LockDates,
    val mainError: ExpenseValidationSummaryErrorType?,
    val isDirty: Boolean
)
