/*
 * Holds one boolean flag for modifying other users' settings, compared by value.
 */
package com.obvedex.expenses.domain.models.permissions

data class UserSettingsPermissions(val canModifyOthers: Boolean)
