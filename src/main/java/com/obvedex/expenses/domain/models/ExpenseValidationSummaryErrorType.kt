/*
 * Enumerates claim-wide validation errors, such as an oversized total or locked travel period.
 */
package com.obvedex.expenses.domain.models

enum class ExpenseValidationSummaryErrorType {
    TOTAL_IS_TOO_BIG,
    FAILED_TO_PROGRESS_CLAIM,
    TRAVELLED_WITHIN_HARD_LOCKED_PERIOD,
    TRAVELLED_WITHIN_SOFT_LOCKED_PERIOD,
    ACCOUNT_UNAVAILABLE,
    DECLINED;
}
