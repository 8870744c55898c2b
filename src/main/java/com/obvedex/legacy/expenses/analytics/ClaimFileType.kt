/*
 * Lists the claim attachment kinds, each with its lowercase string value.
 */
package com.obvedex.legacy.expenses.analytics

enum class ClaimFileType(val value: String) {
    IMAGE("image"),
    PDF("pdf"),
    NONE("none")
}
