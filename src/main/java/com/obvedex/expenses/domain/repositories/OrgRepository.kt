package com.obvedex.expenses.domain.repositories

import com.obvedex.expenses.domain.models.UserOrganisation

/**
 * currentOrgId is nullable, so callers must handle having no current org.
 */
interface OrgRepository {
    /**
     * get the organisation ID for the current org
     */
    val currentOrgId: String?

    /**
     * List all the organisations available to the signed-in user
     */
    suspend fun getOrganisations(): List<UserOrganisation>
}
