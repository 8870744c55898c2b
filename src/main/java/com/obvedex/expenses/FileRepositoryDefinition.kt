/*
 * Provides the FileRepository binding, wrapping the PlatformFileManager resolved from the scope in
 * FileRepositoryImpl.
 */
package com.obvedex.expenses

import com.obvedex.expenses.data.repositories.FileRepositoryImpl
import com.obvedex.expenses.domain.repositories.FileRepository
import com.obvedex.expenses.domain.sources.PlatformFileManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FileRepositoryDefinition: Function2<Scope, DefinitionParameters, FileRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FileRepository {
        // PlatformFileManager is taken from the scope, so it must be registered before a
        // FileRepository is requested; the definition parameters are ignored.
        val platformFileManager = scope.get<PlatformFileManager>()
        return FileRepositoryImpl(platformFileManager)
    }
}
