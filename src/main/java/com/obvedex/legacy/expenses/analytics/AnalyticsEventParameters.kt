/*
 * Holds the parameter keys attached to analytics events, kept as compile-time strings.
 */
package com.obvedex.legacy.expenses.analytics

object AnalyticsEventParameters {

    const val REASON = "reason"
    const val VALIDATION_ERROR = "validation_error"
    const val FLOW = "flow"
    const val RECEIPT_TYPE = "receipt_type"
    const val CLASS = "class"
    const val NEW_CONTACT = "new_contact"
    const val FILE_TYPE = "file_type"
    const val IMAGE_TYPE = "image_type"
    /**
     * The recorded key is the bare string type, not expense_type.
     */
    const val EXPENSE_TYPE = "type"
    const val NUMBER = "number"
    const val ENABLED = "enabled"
    const val UNIT = "unit"
    const val SET_USER_ROLE = "set_user_role"

}
