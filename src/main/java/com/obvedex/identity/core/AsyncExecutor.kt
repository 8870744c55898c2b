package com.obvedex.identity.core

interface AsyncExecutor {
    fun executeAsync(async: () -> Unit)
}
