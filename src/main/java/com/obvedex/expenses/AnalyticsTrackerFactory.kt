/*
 * Builds an AnalyticsTracker from two analytics sources that are both resolved from the Koin scope
 * on each call. The object holds no state, so every invocation returns a separate tracker
 * instance.
 */
package com.obvedex.expenses

import com.obvedex.expenses.presentation.analytics.AnalyticsTracker
import com.obvedex.expenses.presentation.analytics.FirebaseAnalyticsSource
import com.obvedex.expenses.presentation.analytics.IntercomAnalyticsSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AnalyticsTrackerFactory : Function2<Scope, DefinitionParameters, AnalyticsTracker>
{
    /**
     * The sources are passed by position, so swapping these two lines would hand each source to
     * the other's constructor slot.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnalyticsTracker = AnalyticsTracker(
        scope.get<FirebaseAnalyticsSource>(),
        scope.get<IntercomAnalyticsSource>()
    )
}
