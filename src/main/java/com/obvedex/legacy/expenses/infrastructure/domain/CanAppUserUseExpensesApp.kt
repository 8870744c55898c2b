/*
 * Reports whether the app user may use the expenses app, as the permissions manager decides.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.permission.PermissionsManager

import javax.inject.Inject

class CanAppUserUseExpensesApp @Inject constructor(
    private val permissionsManager: PermissionsManager
) {
    fun execute(): Boolean = permissionsManager.canUseExpensesApp()
}
