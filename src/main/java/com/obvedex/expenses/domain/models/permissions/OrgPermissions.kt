/*
 * Three boolean organization flags, held immutably and compared by value as a data class.
 */
package com.obvedex.expenses.domain.models.permissions

data class OrgPermissions(
    val canActivate: Boolean,
    val canSubscribe: Boolean,
    val canModifyOwn: Boolean
)
