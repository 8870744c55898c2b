/*
 * Maps each Expenses setup step to its navigation destination id. The companion's find maps an id
 * back to its step by scanning the values in declaration order.
 */
package com.obvedex.legacy.expenses.startup.setup

import androidx.annotation.IdRes
import com.obvedex.legacy.expenses.R

/**
 * The list of setup screens (and corresponding XML android ids) for Expenses setup.
 */
enum class SetupExpensesScreen(@IdRes val destinationId: Int) {
    NEW_ORG_LANDING(R.id.setupLandingFragment),
    MILEAGE_CLAIM_LANDING(R.id.mileageLandingFragment),
    RECEIPT_ANALYSIS_SETUP(R.id.receiptAnalysisFragment),
    DISTANCE_UNIT_SETUP(R.id.setupDistanceUnitsFragment),
    EXPENSE_CLAIM_ACCOUNTS_SETUP(R.id.setupExpenseAccountsFragment),
    MILEAGE_CLAIM_ACCOUNTS_SETUP(R.id.setupDistanceAccountsFragment),
    ROLES_SETUP(R.id.setupOrgUserRolesFragment),
    SETUP_COMPLETED(R.id.setupCompleteFragment);

    companion object {
        /**
         * An id that no entry declares throws IllegalArgumentException rather than returning null.
         * If two entries shared an id, the one declared first would win.
         */
        fun find(@IdRes destinationId: Int) =
            values().firstOrNull { it.destinationId == destinationId }
                ?: throw IllegalArgumentException("Unknown destination $destinationId")
    }
}
