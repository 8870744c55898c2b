package com.obvedex.expenses.presentation.shared

/**
 * Uninitialized, Loading and Error all give null, as does null content or no state at all.
 */
fun <T> LCE<T>?.contentOrNull(): T? {
    val content = (this as? LCE.Content<T>) ?: return null
    return content.content
}
