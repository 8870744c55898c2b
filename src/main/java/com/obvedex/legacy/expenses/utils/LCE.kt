/*
 * Sealed state holder: not yet started, loading, loaded content, or failed with a throwable.
 */
package com.obvedex.legacy.expenses.utils

sealed class LCE<out T> {
    object Uninitialized : LCE<Nothing>()
    object Loading : LCE<Nothing>()
    data class Content<T>(val content: T) : LCE<T>()
    data class Error(val cause: Throwable) : LCE<Nothing>()
}
