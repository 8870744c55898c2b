/*
 * Declares a synchronous authentication check at the data-source level.
 */
package com.obvedex.expenses.domain.sources

interface AuthenticationDataSource {
    fun isAuthenticated(): Boolean
}
