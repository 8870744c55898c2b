/*
 * Attached file kind; its value goes under the file_type parameter.
 */
package com.obvedex.expenses.presentation.analytics

enum class FileType(val value: String) {
    IMAGE("image"),
    PDF("pdf"),
    NONE("none")
}
