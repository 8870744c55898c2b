package com.obvedex.expenses

import com.obvedex.expenses.domain.GetBillablePermissions
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs a registered UserRepository definition, such as UserRepositoryDefinition, or get() throws.
 */
internal object GetBillablePermissionsDefinition : Function2<Scope, DefinitionParameters, GetBillablePermissions> {
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters
    ): GetBillablePermissions = GetBillablePermissions(
        userRepository = scope.get()
    )
}
