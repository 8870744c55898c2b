/*
 * Answers whether the user is authenticated by passing the call straight to the injected
 * AuthenticationDataSource, with no logic of its own.
 */
package com.obvedex.expenses.data.repositories

import com.obvedex.expenses.domain.repositories.AuthenticationRepository
import com.obvedex.expenses.domain.sources.AuthenticationDataSource

class AuthenticationRepositoryImpl(
    private val authenticationDataSource: AuthenticationDataSource
) : AuthenticationRepository {

    override fun isAuthenticated(): Boolean = authenticationDataSource.isAuthenticated()

}
