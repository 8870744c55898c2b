package com.obvedex.expenses.domain.sources

/**
 * Exposed here as a property, while AuthenticationRepository exposes a function.
 */
interface AuthenticationDataSource {
    val isAuthenticated: Boolean
}
