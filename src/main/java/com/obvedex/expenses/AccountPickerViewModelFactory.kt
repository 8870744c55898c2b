/*
 * Supplies Koin with a constructor for AccountPickerViewModel: each call resolves GetClaimAccounts
 * from the given scope and returns a new view model, and the definition parameters are never read.
 */
package com.obvedex.expenses

import com.obvedex.expenses.domain.GetClaimAccounts
import com.obvedex.expenses.presentation.pickers.accountpicker.AccountPickerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountPickerViewModelFactory : Function2<Scope, DefinitionParameters, AccountPickerViewModel> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) : AccountPickerViewModel = AccountPickerViewModel(
        scope.get<GetClaimAccounts>()
    )
}
