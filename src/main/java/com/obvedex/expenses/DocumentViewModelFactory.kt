/*
 * Each call resolves GetPdfFile from the Koin scope and returns a new DocumentViewModel built with
 * it, ignoring any definition parameters.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetPdfFile
import com.obvedex.expenses.presentation.features.document.DocumentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DocumentViewModelFactory : Function2<Scope, DefinitionParameters, DocumentViewModel>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DocumentViewModel = DocumentViewModel(
        scope.get<GetPdfFile>()
    )
}
