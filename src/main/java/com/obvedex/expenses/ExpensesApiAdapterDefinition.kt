/*
 * Produces the ExpensesApiAdapter binding by handing the scope's OkHttpClient to
 * ExpenseApiAdapterFactory.create, so the adapter uses whatever client configuration that binding
 * supplies.
 */
package com.obvedex.expenses

import com.obvedex.expenses.data.sources.ExpenseApiAdapterFactory
import com.obvedex.expenses.data.sources.ExpensesApiAdapter
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExpensesApiAdapterDefinition: Function2<Scope, DefinitionParameters, ExpensesApiAdapter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExpensesApiAdapter {
        // Requires an OkHttpClient binding in the scope.
        val okHttpClient = scope.get<OkHttpClient>()
        return ExpenseApiAdapterFactory.create(okHttpClient)
    }
}
