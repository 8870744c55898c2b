/*
 * Models the share-into-expenses screen as one sealed hierarchy: a loading object, a ready state
 * holding the shared file and claim choices, or an error state.
 */
package com.obvedex.expenses.presentation.features.shareintoexpenses

import com.obvedex.expenses.presentation.shared.ActionLoadingState
import java.io.File

sealed class ShareIntoExpensesViewState {
    object ShareIntoExpensesLoadingViewState : ShareIntoExpensesViewState()
    data class ShareIntoExpenseReadyViewState(
        val file: File,
        val isPdf: Boolean,
        val expenseClaimTypeAvailable: ClaimTypeAvailable,
        val orgName: String,
        val selectedClaimType: ClaimType,
        val actionLoadingState: ActionLoadingState,
    ) : ShareIntoExpensesViewState() {
        /**
         * Which claim kinds can be offered; only EXPENSE_AND_MILEAGE names MILEAGE.
         */
        enum class ClaimTypeAvailable {
            EXPENSE,
            EXPENSE_AND_MILEAGE,
        }

        /**
         * The kind held in selectedClaimType.
         */
        enum class ClaimType {
            MILEAGE,
            EXPENSE,
        }
    }

    data class ShareIntoExpensesErrorState(val errorType: ErrorType) : ShareIntoExpensesViewState() {
        /**
         * Sealed, so a when over ErrorType can be exhaustive without else.
         */
        sealed class ErrorType {
            object FileTooBig : ErrorType()
            object GenericError : ErrorType()
            object Unauthenticated : ErrorType()
            /**
             * The only error case carrying data: both names.
             */
            data class PermissionsIssue(val subscriberName: String, val orgName: String) : ErrorType()
            object NoOrgSelected: ErrorType()
        }
    }
}
