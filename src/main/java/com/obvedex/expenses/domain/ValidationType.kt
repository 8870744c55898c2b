/*
 * Chooses how much checking the mileage claim validation performs.
 */
package com.obvedex.expenses.domain

enum class ValidationType { FULL_VALIDATION, DRAFT }
