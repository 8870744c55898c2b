/*
 * Reports whether the app user may modify other users' settings, returning the permissions
 * manager's answer unchanged.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.permission.PermissionsManager

import javax.inject.Inject

class CanAppUserModifyUsersSettings @Inject constructor(
    private val permissionsManager: PermissionsManager
) {
    fun execute(): Boolean = permissionsManager.canModifyOthersUserSettings()
}
