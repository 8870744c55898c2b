/*
 * Two boolean flags that separate viewing one's own user record from viewing others'.
 */
package com.obvedex.expenses.domain.models.permissions

data class UsersPermissions(
    val canViewOwn: Boolean,
    val canViewOthers: Boolean
)
