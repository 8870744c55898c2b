/*
 * Immutable boolean folder flags split between own and others' folders; deletion has only an own
 * flag.
 */
package com.obvedex.expenses.domain.models.permissions

data class FoldersPermissions(
    val canViewOwn: Boolean,
    val canViewOthers: Boolean,
    val canCreateOwn: Boolean,
    val canCreateOthers: Boolean,
    val canModifyOwn: Boolean,
    val canModifyOthers: Boolean,
    val canDeleteOwn: Boolean
)
