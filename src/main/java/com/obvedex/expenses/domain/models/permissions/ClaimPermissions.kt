/*
 * Flags for each claim action, from saving to declining, plus per-field user permissions held in a
 * nested object.
 */
package com.obvedex.expenses.domain.models.permissions

data class ClaimPermissions(
    val canSave: Boolean,
    val canSubmit: Boolean,
    val canEdit: Boolean,
    val canDelete: Boolean,
    val canApprove: Boolean,
    val canDecline: Boolean,
    val userFieldPermissions: UserFieldPermissions
)
