/*
 * Gives Koin a CacheProvider built with no arguments; the scope and definition parameters are
 * ignored, and each invoke constructs a new one.
 */
package com.obvedex.expenses

import com.obvedex.expenses.data.sources.cache.CacheProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CacheProviderDefinition : Function2<Scope, DefinitionParameters, CacheProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CacheProvider = CacheProvider()
}
