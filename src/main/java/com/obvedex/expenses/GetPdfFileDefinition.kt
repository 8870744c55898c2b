/*
 * Koin definition that wraps the scope's ClaimsRepository in a GetPdfFile, in the same way that
 * ApproveClaimDefinition uses the same repository type.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetPdfFile
import com.obvedex.expenses.domain.repositories.ClaimsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPdfFileDefinition : Function2<Scope, DefinitionParameters, GetPdfFile> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPdfFile {
        return GetPdfFile(
            scope.get<ClaimsRepository>()
        )
    }
}
