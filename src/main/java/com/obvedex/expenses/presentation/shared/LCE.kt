/*
 * Sealed screen states; LCEViewModel starts in Uninitialized until a first emit replaces it.
 */
package com.obvedex.expenses.presentation.shared

/**
 * Loading Content Error.
 */
sealed class LCE<out T> {
    object Uninitialized : LCE<Nothing>()
    object Loading : LCE<Nothing>()
    data class Content<T>(val content: T) : LCE<T>()
    data class Error(val cause: Throwable) : LCE<Nothing>()
}
