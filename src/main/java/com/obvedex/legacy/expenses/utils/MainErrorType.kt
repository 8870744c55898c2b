/*
 * Lists a generic error and three bank-account or contact availability errors.
 */
package com.obvedex.legacy.expenses.utils

enum class MainErrorType {
    GENERIC,
    BANK_ACCOUNT_NOT_AVAILABLE,
    USER_WITHOUT_BANK_ACCOUNTS,
    CONTACT_NOT_AVAILABLE,
}
