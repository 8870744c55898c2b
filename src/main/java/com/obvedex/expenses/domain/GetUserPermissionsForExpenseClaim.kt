package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.AppUser
import com.obvedex.expenses.domain.models.ClaimStatus
import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.domain.models.ExpenseClaimType
import com.obvedex.expenses.domain.models.Id
import com.obvedex.expenses.domain.models.permissions.ClaimPermissions
import com.obvedex.expenses.domain.models.permissions.UserFieldPermissions
import com.obvedex.expenses.domain.repositories.UserRepository

/**
 * Works out which actions the current user may take on an expense claim. Each check returns false
 * at the first rule that blocks it, so the order of the checks only decides which rule rejects
 * first.
 */
class GetUserPermissionsForExpenseClaim(private val userRepository: UserRepository) {
    suspend fun execute(claim: ExpenseClaim): ClaimPermissions {
        val user = userRepository.getAppUser()
        // Saving and submitting are never offered here; only edit, delete, approve and decline
        // depend on the claim and the user.
        return ClaimPermissions(
            canSave = false,
            canSubmit = false,
            canEdit = canEdit(claim, user),
            canDelete = canDelete(claim, user),
            canApprove = canApprove(claim, user),
            canDecline = canDecline(claim, user),
            userFieldPermissions = getUserFieldPermissions(claim, userRepository.getAppUser()),
        )
    }

    private fun canApprove(claim: ExpenseClaim, appUser: AppUser): Boolean {
        if (!appUser.permissions.expenses.canApprove) {
            return false
        }
        if (checkIfIsReconciled(claim)) {
            return false
        }
        // A claim still being transcribed can never be approved, whatever its status.
        if (claim is ExpenseClaim.TranscribingExpenseClaim) {
            return false
        }

        val isOwnClaim = claim.spentBy.id == appUser.id
        // An Undefined id means the claim has not been stored yet, so approval rests on the right
        // to create own or others' claims.
        return if (claim.id is Id.Undefined) {
            if (isOwnClaim) {
                // Case 1 - Specify mileage or expenses for myself
                appUser.permissions.expenses.canCreateOwnManually
            } else {
                //  Case 2 - Specify mileage or expenses on behalf of other staff members
                appUser.permissions.expenses.canCreateOthersManually
            }
        } else {
            // Case 3 - Approve mileage or expenses submitted by other staff members
            when (claim.status) {
                // A stored draft can be approved only by the person who spent it.
                ClaimStatus.Draft,
                ClaimStatus.TranscribingDraft -> isOwnClaim
                ClaimStatus.Submitted,
                ClaimStatus.Declined,
                ClaimStatus.TranscribingSubmitted,
                ClaimStatus.IncompleteTranscription,
                ClaimStatus.ApprovedFaultedInvalid,
                ClaimStatus.ApprovedFaultedTerminal -> true
                else -> false
            }
        }
    }

    private fun canDecline(claim: ExpenseClaim, appUser: AppUser): Boolean {
        if (!appUser.permissions.expenses.canApprove // You can't decline a claim when you're not an approver
            || claim.id is Id.Undefined // You can't decline a claim that is not been inserted yet
        ) {
            return false
        }
        if (checkIfIsReconciled(claim)) {
            return false
        }

        return when (claim.status) {
            ClaimStatus.Submitted,
            ClaimStatus.Approved,
            ClaimStatus.ApprovedFaultedInvalid,
            ClaimStatus.ApprovedFaultedTerminal -> true
            else -> false
        }
    }

    private fun canEdit(claim: ExpenseClaim, appUser: AppUser): Boolean {
        if (claim.id is Id.Undefined) { // You can't edit a claim that is not been inserted yet 
            return false
        }

        if (checkIfIsReconciled(claim)) {
            return false
        }

        // User cannot edit claims when
        // - is their own and they don't have manual update feature permissions
        // - is another user's claim and they don't have permission to modify others' claims
        val isOwnClaim = claim.spentBy.id == appUser.id
        // Ownership picks which modify right applies; the status check below runs only once that
        // right is held.
        if (isOwnClaim
            && !appUser.permissions.expenses.canModifyOwn
        ) {
            return false
        } else if (!isOwnClaim
            && !appUser.permissions.expenses.canModifyOthers
        ) {
            return false
        }

        // Approved claims, faulted ones included, stay editable only for approvers.
        return when (claim.status) {
            ClaimStatus.Approved,
            ClaimStatus.ApprovedFaultedInvalid,
            ClaimStatus.ApprovedFaultedTerminal -> appUser.permissions.expenses.canApprove

            ClaimStatus.Draft,
            ClaimStatus.Submitted,
            ClaimStatus.Declined,
            ClaimStatus.TranscribingSubmitted,
            ClaimStatus.IncompleteTranscription -> true
            else -> false
        }
    }

    private fun canDelete(claim: ExpenseClaim, appUser: AppUser): Boolean {
        if (claim.id is Id.Undefined) { // You can't delete a claim that is not been inserted yet
            return false
        }

        if (checkIfIsReconciled(claim)) {
            return false
        }

        if (claim.spentBy.id != appUser.id) { // You can't delete a claim that does not belong to you
            return false
        }

        if (!appUser.permissions.expenses.canArchiveOwn) { // User cannot delete claims if they don't have
            // permission to archive their own claims
            return false
        }

        // Deleting is allowed only before approval; Approved and its faulted states are not
        // listed.
        return when (claim.status) {
            ClaimStatus.Draft,
            ClaimStatus.Submitted,
            ClaimStatus.Declined,
            ClaimStatus.TranscribingDraft,
            ClaimStatus.TranscribingSubmitted,
            ClaimStatus.IncompleteTranscription -> true
            else -> false
        }
    }

    /**
     * Only a non-reimbursable normal claim can count as reconciled. A reconciled claim blocks
     * approve, decline, edit and delete.
     */
    private fun checkIfIsReconciled(claim: ExpenseClaim): Boolean {
        if (claim is ExpenseClaim.NormalExpenseClaim
            && claim.type is ExpenseClaimType.NonReimbursable
            && claim.type.isReconciled) {
            return true
        }
        return false
    }

    private fun getUserFieldPermissions(claim: ExpenseClaim, appUser: AppUser): UserFieldPermissions {

        // True only with the right to create for others and a non-Draft status. New is always
        // true; any other status is true only when someone else spent the claim. Example: a
        // Submitted claim spent by A and viewed by B, who holds the right, gives true; viewed by A
        // it gives false.
        val isOtherUserEntry = if (
            appUser.permissions.expenses.canCreateOthersManually &&
            claim.status != ClaimStatus.Draft) // You cannot manipulate another user expenses
            if (claim.status == ClaimStatus.New) // However if the current state of the claim is New you can change the the spentBy
                true
            else
                appUser.id != claim.spentBy.id // However if the the expense being edited does not belong to current user then it must be
        else
            false

        val isDraftOrNew = claim.status == ClaimStatus.Draft || claim.status == ClaimStatus.New
        val isOwnClaim = appUser.id == claim.spentBy.id
        return UserFieldPermissions(canView = isOtherUserEntry, canEdit = isDraftOrNew, isAppUser = isOwnClaim)
    }
}
