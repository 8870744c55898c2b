/*
 * Returns the payload only for LCE.Content, and null for every other state.
 */
@file:JvmName("LCEKt")

package com.obvedex.legacy.expenses.utils

fun <T> LCE<T>.contentOrNull(): T? {
    return (this as? LCE.Content<T>)?.content
}
