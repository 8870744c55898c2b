/*
 * File source, sent as file_type in select_use_file events.
 */
package com.obvedex.legacy.expenses.analytics

enum class SelectFileType(val value: String) {
    LIBRARY("library"), PHOTO("photo"), PDF("pdf")
}
