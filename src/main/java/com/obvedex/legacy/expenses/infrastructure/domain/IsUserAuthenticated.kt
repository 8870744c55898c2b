/*
 * Treats the user as authenticated whenever the identity repository returns non-null token data.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.identity.IdentityIntegration
import javax.inject.Inject

class IsUserAuthenticated @Inject constructor() {

    fun execute(): Boolean {
        return IdentityIntegration.repository.getTokenData() != null
    }
}
