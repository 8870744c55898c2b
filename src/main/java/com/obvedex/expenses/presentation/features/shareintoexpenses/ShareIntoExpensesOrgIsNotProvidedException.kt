/*
 * Exception subclass holding just a message, with no extra fields.
 */
package com.obvedex.expenses.presentation.features.shareintoexpenses

class ShareIntoExpensesOrgIsNotProvidedException(
    message: String,
) : Exception(message)
