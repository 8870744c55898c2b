/*
 * Declares a synchronous, non-suspending check of whether the user is authenticated.
 */
package com.obvedex.expenses.domain.repositories

interface AuthenticationRepository {
    fun isAuthenticated(): Boolean
}
