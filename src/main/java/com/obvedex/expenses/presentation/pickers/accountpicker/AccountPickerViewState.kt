/*
 * Holds the picker's search query, the account list's load state, and the currently selected
 * account id.
 */
package com.obvedex.expenses.presentation.pickers.accountpicker

import com.obvedex.expenses.domain.models.ClaimAccount
import com.obvedex.expenses.presentation.shared.LCE

data class AccountPickerViewState(
    val searchQuery: String? = null,
    val content: LCE<List<ClaimAccount>> = LCE.Uninitialized,
    val selectedClaimAccountId: String? = null
)
