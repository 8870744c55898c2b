/*
 * Abstracts the coroutine dispatcher used for IO work behind an interface.
 */
package com.obvedex.legacy.expenses.utils

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val ioDispatcher: CoroutineDispatcher
}
