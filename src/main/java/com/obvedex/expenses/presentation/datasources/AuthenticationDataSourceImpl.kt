/*
 * Treats the user as signed in exactly when the identity repository returns non-null token data.
 */
package com.obvedex.expenses.presentation.datasources

import com.obvedex.expenses.domain.sources.AuthenticationDataSource
import com.obvedex.identity.IdentityIntegration

class AuthenticationDataSourceImpl: AuthenticationDataSource {
    override fun isAuthenticated(): Boolean{
        return IdentityIntegration.repository.getTokenData() != null
    }
}
