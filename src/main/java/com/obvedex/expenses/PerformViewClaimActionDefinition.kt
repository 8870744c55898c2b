/*
 * Builds a PerformViewClaimAction from three collaborators, declineExpense, approveExpense and
 * deleteExpense, each resolved from the Koin scope by parameter type; a missing definition makes
 * get() throw.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.PerformViewClaimAction
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PerformViewClaimActionDefinition : Function2<Scope, DefinitionParameters, PerformViewClaimAction> {
    override fun invoke(
        scope: Scope,
        defParams: DefinitionParameters
    ): PerformViewClaimAction = PerformViewClaimAction(
        declineExpense = scope.get(),
        approveExpense = scope.get(),
        deleteExpense = scope.get()
    )
}
