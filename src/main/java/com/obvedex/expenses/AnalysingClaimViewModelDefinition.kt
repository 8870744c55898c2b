/*
 * Builds an AnalysingClaimViewModel for Koin, fetching its GetPdfFile dependency from the
 * resolving scope and ignoring any definition parameters.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetPdfFile
import com.obvedex.expenses.presentation.features.expenses.view.analysingClaim.AnalysingClaimViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnalysingClaimViewModelDefinition : (Scope, DefinitionParameters) -> AnalysingClaimViewModel {
  override fun invoke(scope: Scope, it: DefinitionParameters) = AnalysingClaimViewModel(scope.get<GetPdfFile>())
}
