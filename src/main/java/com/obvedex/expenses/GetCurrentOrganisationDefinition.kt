/*
 * Koin definition creating a GetCurrentOrganisation from the scope's OrgRepository; as a singleton
 * object implementing Function2, it can be passed wherever Koin expects a definition of the
 * Scope-plus-parameters shape.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetCurrentOrganisation
import com.obvedex.expenses.domain.repositories.OrgRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCurrentOrganisationDefinition : Function2<Scope, DefinitionParameters, GetCurrentOrganisation> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetCurrentOrganisation {
        return GetCurrentOrganisation(
            scope.get<OrgRepository>()
        )
    }
}
