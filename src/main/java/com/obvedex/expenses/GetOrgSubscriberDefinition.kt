/*
 * Koin definition building GetOrgSubscriber from the OrgSettingsRepository resolved in the scope,
 * the same repository type that ValidateMileageClaimDefinition pairs with expense accounts.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetOrgSubscriber
import com.obvedex.expenses.domain.repositories.OrgSettingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetOrgSubscriberDefinition : Function2<Scope, DefinitionParameters, GetOrgSubscriber> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetOrgSubscriber {
        return GetOrgSubscriber(
            scope.get<OrgSettingsRepository>()
        )
    }
}
