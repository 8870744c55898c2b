package com.obvedex.expenses.presentation.features.expenses.view

/**
 * Being sealed, its subclasses must stay in this package and module.
 */
sealed class ViewExpenseClaimViewEvent {
}
