/*
 * Answers whether the user is authenticated by delegating to the authentication repository; unlike
 * its sibling use cases, this call does not suspend.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.repositories.AuthenticationRepository

class GetIsAuthenticated constructor(
    private val authenticationRepository: AuthenticationRepository
) {
    fun execute(): Boolean {
        return authenticationRepository.isAuthenticated()
    }
}
