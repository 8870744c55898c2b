/*
 * Gives Koin a new IntercomAnalyticsSource from its no-argument constructor, using neither the
 * scope nor the definition parameters.
 */
package com.obvedex.expenses

import com.obvedex.expenses.presentation.analytics.IntercomAnalyticsSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IntercomAnalyticsSourceDefinition : (Scope, DefinitionParameters) -> IntercomAnalyticsSource {
  override fun invoke(scope: Scope, it: DefinitionParameters) = IntercomAnalyticsSource()
}
