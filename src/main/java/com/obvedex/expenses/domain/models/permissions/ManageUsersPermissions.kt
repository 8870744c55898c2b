/*
 * Wraps a single boolean flag; the data class gives value-based equality and copy.
 */
package com.obvedex.expenses.domain.models.permissions

data class ManageUsersPermissions(val canManagePermissions: Boolean)
