/*
 * Receipt source, sent as receipt_type in create_new_claim events.
 */
package com.obvedex.legacy.expenses.analytics

enum class ReceiptType(val value: String) {
    NONE("none"),
    LIBRARY("library"),
    PHOTO("photo"),
    PDF("pdf")
}
