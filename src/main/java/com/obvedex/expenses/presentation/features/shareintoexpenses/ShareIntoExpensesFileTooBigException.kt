/*
 * An Exception subclass that adds nothing beyond its message string.
 */
package com.obvedex.expenses.presentation.features.shareintoexpenses

class ShareIntoExpensesFileTooBigException(message: String) : Exception(message)
