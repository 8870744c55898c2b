/*
 * Flags for expense actions, split by own versus others' expenses and, for creating and
 * submitting, by manual entry versus transcription; approving has a single flag and archiving
 * covers own expenses only.
 */
package com.obvedex.expenses.domain.models.permissions

data class ExpensesPermissions(
    val canViewOwn: Boolean,
    val canViewOthers: Boolean,
    val canCreateOwnManually: Boolean,
    val canCreateOwnByTranscription: Boolean,
    val canCreateOthersManually: Boolean,
    val canCreateOthersByTranscription: Boolean,
    val canModifyOwn: Boolean,
    val canModifyOthers: Boolean,
    val canSubmitOwnManually: Boolean,
    val canSubmitOthersManually: Boolean,
    val canSubmitOwnByTranscription: Boolean,
    val canSubmitOthersByTranscription: Boolean,
    val canApprove: Boolean,
    val canArchiveOwn: Boolean,
)
