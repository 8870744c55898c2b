/*
 * Resolves the current organisation by matching the stored current id against the full
 * organisation list.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.UserOrganisation
import com.obvedex.expenses.domain.repositories.OrgRepository

class GetCurrentOrganisation(private val orgRepository: OrgRepository) {

    suspend fun execute(): UserOrganisation? {
        // Returns null when no id is stored (the list is then not loaded) or when no organisation
        // matches it.
        val currentId = orgRepository.getCurrentOrgId() ?: return null
        val orgs = orgRepository.getOrganisations()
        return orgs.firstOrNull { it.id == currentId }
    }
}
