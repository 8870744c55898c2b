/*
 * Injectable use case whose execute returns the permissions manager's canActivateExpenses answer
 * unchanged, with no caching.
 */
package com.obvedex.legacy.expenses.infrastructure

import com.obvedex.legacy.expenses.permission.PermissionsManager

import javax.inject.Inject

class CanActivateExpenses @Inject constructor(
    private val permissionsManager: PermissionsManager
) {

    fun execute(): Boolean = permissionsManager.canActivateExpenses()
}
