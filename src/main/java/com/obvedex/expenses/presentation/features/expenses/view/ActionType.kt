/*
 * Enumerates six action kinds, compared by identity and ordered as declared.
 */
package com.obvedex.expenses.presentation.features.expenses.view

enum class ActionType {
    APPROVE,
    DECLINE,
    DELETE,
    SAVE,
    SUBMIT,
    ANALYZE
}
