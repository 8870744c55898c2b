/*
 * Closed set of error cases, so a when over them can be exhaustive; all are singletons except
 * Unknown, which carries a raw text value.
 */
package com.obvedex.expenses.domain.models

sealed class SystemError {
    object MaximumNumberOfInvoicesExceeded : SystemError()
    object BeforeHardLock : SystemError()
    object BeforeSoftLock : SystemError()
    object ContactBillTermsPrevent : SystemError()
    data class Unknown(val value: String) : SystemError()
}
