/*
 * Closed hierarchy of validation outcomes in which each variant carries integer error codes and
 * decides its own validity; expense results also fold in per-line-item results.
 */
package com.obvedex.legacy.expenses.model

sealed class ValidationResult(val errors: List<Int>) {
    abstract fun isValid(): Boolean

    /**
     * Single shared instance with no errors that always reports valid.
     */
    object Valid : ValidationResult(emptyList()) {
        override fun isValid(): Boolean = true
    }

    class ExpenseValidationResult(
        errors: List<Int>,
        val lineItemsErrors: List<LineItemValidationResult>
    ) : ValidationResult(errors) {
        override fun isValid(): Boolean {
            // Valid only when the expense has no errors and every line item passes; an empty line
            // item list passes.
            return errors.isEmpty() && lineItemsErrors.all { it.isValid() }
        }
    }

    class LineItemValidationResult(
        val lineItemId: String,
        errors: List<Int>
    ) : ValidationResult(errors) {
        override fun isValid(): Boolean = errors.isEmpty()
    }

    class DistanceValidationResult(
        errors: List<Int>
    ) : ValidationResult(errors) {
        override fun isValid(): Boolean = errors.isEmpty()
    }
}
