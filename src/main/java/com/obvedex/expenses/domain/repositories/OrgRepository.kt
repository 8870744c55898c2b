package com.obvedex.expenses.domain.repositories

import com.obvedex.expenses.domain.models.UserOrganisation

/**
 * getCurrentOrgId is nullable, so callers must handle having no current org.
 */
interface OrgRepository {
    /**
     * get the organisation ID for the current org
     */
    fun getCurrentOrgId(): String?

    /**
     * List all the organisations available to the signed-in user
     */
    suspend fun getOrganisations(): List<UserOrganisation>
}
