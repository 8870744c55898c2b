/*
 * Default provider that uses Dispatchers.IO unless another dispatcher is passed in.
 */
package com.obvedex.legacy.expenses.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class DispatcherProviderImpl(
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DispatcherProvider
