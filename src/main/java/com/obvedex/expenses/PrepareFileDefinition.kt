/*
 * Koin definition creating PrepareFile around the FileRepository resolved from the scope; no other
 * definition here requests FileRepository.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.PrepareFile
import com.obvedex.expenses.domain.repositories.FileRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PrepareFileDefinition: Function2<Scope, DefinitionParameters, PrepareFile> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PrepareFile {
        return PrepareFile(
            scope.get<FileRepository>()
        )
    }
}
