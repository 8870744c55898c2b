/*
 * Reports whether the app user may manage users' permissions, returning the permissions manager's
 * answer unchanged.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.permission.PermissionsManager

import javax.inject.Inject

class CanAppUserManageUsersPermissions @Inject constructor(
    private val permissionsManager: PermissionsManager
) {
    fun execute(): Boolean = permissionsManager.canManageUsersPermissions()
}
