/*
 * Works out which actions the current app user may take on a mileage claim and whether the claim's
 * spentBy field can be viewed or edited. execute reads the user once and passes it, with the
 * modified claim, to each private check; only canDelete also sees the copy loaded from the server.
 * Each check combines the user's expense permission flags, whether the claim belongs to that user,
 * whether it has been saved (Id.Undefined means not), and its status. Statuses not listed in a
 * check's when block give false.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.AppUser
import com.obvedex.expenses.domain.models.ClaimStatus
import com.obvedex.expenses.domain.models.Id
import com.obvedex.expenses.domain.models.MileageClaim
import com.obvedex.expenses.domain.models.permissions.ClaimPermissions
import com.obvedex.expenses.domain.models.permissions.UserFieldPermissions
import com.obvedex.expenses.domain.repositories.UserRepository

class GetUserPermissionsForMileageClaim(private val userRepository: UserRepository) {
    suspend fun execute(
        modifiedClaim: MileageClaim,
        claimFromServer: MileageClaim?,
    ): ClaimPermissions {

        // The user is fetched once and passed to every check, so all flags in the result come from
        // the same user value.
        val user = userRepository.getAppUser()

        return ClaimPermissions(
            canSave = canSave(modifiedClaim, user),
            canSubmit = canSubmit(modifiedClaim, user),
            canEdit = canEdit(modifiedClaim, user),
            canDelete = canDelete(modifiedClaim, user, claimFromServer),
            canApprove = canApprove(modifiedClaim, user),
            canDecline = canDecline(modifiedClaim, user),
            userFieldPermissions = getUserFieldPermissions(modifiedClaim, user),
        )
    }

    private fun canApprove(claim: MileageClaim, appUser: AppUser): Boolean {
        if (!appUser.permissions.expenses.canApprove) {
            return false
        }

        val isOwnClaim = claim.spentBy.id == appUser.id
        // An unsaved claim depends only on the create-manually flags: the own flag if the user
        // spent it, the others flag otherwise.
        return if (claim.id is Id.Undefined) {
            if (isOwnClaim) {
                appUser.permissions.expenses.canCreateOwnManually
            } else {
                appUser.permissions.expenses.canCreateOthersManually
            }
        } else {
            // For a saved claim, drafts can only be approved by their owner, while the listed
            // submitted, declined, transcription and faulted states can be approved by any
            // approver.
            when (claim.status) {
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

    private fun canSave(claim: MileageClaim, appUser: AppUser): Boolean {

        val isOwnClaim = claim.spentBy.id == appUser.id
        // A New claim is settled here. Only the owner can save it, and only with
        // canCreateOwnManually. Another user's New claim gives false even when
        // canCreateOthersManually is set.
        if (claim.status == ClaimStatus.New) {
            return if (isOwnClaim) {
                // Case 1 - Specify mileage or expenses for myself
                appUser.permissions.expenses.canCreateOwnManually
            } else {
                //  Case 2 - Specify mileage or expenses on behalf of other staff members
                false
            }
        }

        // For every other status, the matching create-manually flag must hold before the status is
        // looked at.
        if (isOwnClaim
            && !appUser.permissions.expenses.canCreateOwnManually
        ) {
            return false
        } else if (!isOwnClaim
            && !appUser.permissions.expenses.canCreateOthersManually
        ) {
            return false
        }

        // Example: another user's Declined claim, where the user has canCreateOthersManually,
        // passes the flag check but gives false here because this arm returns isOwnClaim. The
        // approved states also need canApprove.
        return when (claim.status) {
            ClaimStatus.Draft,
            ClaimStatus.TranscribingDraft,
            ClaimStatus.TranscribingSubmitted,
            ClaimStatus.IncompleteTranscription,
            ClaimStatus.Declined -> isOwnClaim

            ClaimStatus.Approved,
            ClaimStatus.ApprovedFaultedTerminal,
            ClaimStatus.ApprovedFaultedInvalid -> appUser.permissions.expenses.canApprove

            ClaimStatus.Submitted -> true
            else -> false
        }
    }

    private fun canSubmit(claim: MileageClaim, appUser: AppUser): Boolean {
        val isOwnClaim = claim.spentBy.id == appUser.id

        // A New claim depends only on the submit-manually flag that matches ownership. Other
        // statuses must pass the same flag before the when below.
        if (claim.status == ClaimStatus.New) {
            return if (isOwnClaim) {
                // Case 1 - Submit mileage or expenses for myself.
                 appUser.permissions.expenses.canSubmitOwnManually
            } else {
                //  Case 2 - Submit mileage or expenses on behalf of other staff members
                appUser.permissions.expenses.canSubmitOthersManually
            }
        } else if (isOwnClaim && !appUser.permissions.expenses.canSubmitOwnManually) {
            return false
        } else if (!isOwnClaim && !appUser.permissions.expenses.canSubmitOthersManually) {
            return false
        }

        // Case 3 - Resubmit mileage or expenses that have been declined.
        return when (claim.status) {
            // Drafts and declined claims can only be submitted by their owner. The transcription
            // states can be submitted by anyone who passed the flag check.
            ClaimStatus.Draft,
            ClaimStatus.TranscribingDraft,
            ClaimStatus.Declined -> isOwnClaim

            ClaimStatus.TranscribingSubmitted,
            ClaimStatus.IncompleteTranscription -> true

            else -> false
        }
    }

    private fun canDecline(claim: MileageClaim, appUser: AppUser): Boolean {
        // Declining needs approver rights and a saved claim. Approved states are in the list, so
        // an approved claim can still be declined.
        if (!appUser.permissions.expenses.canApprove
            || claim.id is Id.Undefined
        ) {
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

    private fun canEdit(claim: MileageClaim, appUser: AppUser): Boolean {
        if (claim.id is Id.Undefined) {
            return false
        }

        val isOwnClaim = claim.spentBy.id == appUser.id
        if (isOwnClaim
            && !appUser.permissions.expenses.canModifyOwn
        ) {
            return false
        } else if (!isOwnClaim
            && !appUser.permissions.expenses.canModifyOthers
        ) {
            return false
        }

        // Approved states also need canApprove. The other listed states only need the modify flag
        // checked above.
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

    private fun canDelete(
        modifiedClaim:MileageClaim,
        appUser: AppUser,
        claimFromServer: MileageClaim?,
    ): Boolean {
        if (modifiedClaim.id is Id.Undefined) {
            return false
        }
        // Ownership is read from the server copy when one is given, and from the modified claim
        // otherwise. Example: the server copy's spentBy is the user and the local edit changed it
        // to someone else; this check still passes.
        if ((claimFromServer ?: modifiedClaim).spentBy.id != appUser.id) {
            return false
        }
        if (!appUser.permissions.expenses.canArchiveOwn) {
            return false
        }
        // The status, unlike ownership, is read from the modified claim.
        return when (modifiedClaim.status) {
            ClaimStatus.Draft,
            ClaimStatus.Submitted,
            ClaimStatus.Declined,
            ClaimStatus.TranscribingDraft,
            ClaimStatus.TranscribingSubmitted,
            ClaimStatus.IncompleteTranscription -> true
            else -> false
        }
    }

    private fun getUserFieldPermissions(claim: MileageClaim, appUser: AppUser): UserFieldPermissions {

        // True only when the user can create claims for others and the status is not Draft, and
        // the claim is either New or spent by someone else. Example: the user's own Submitted
        // claim gives false, while their own New claim gives true.
        val isOtherUserEntry = if (
            appUser.permissions.expenses.canCreateOthersManually &&
            claim.status != ClaimStatus.Draft) // You cannot manipulate another user expenses
            if (claim.status == ClaimStatus.New) // However if the current state of the claim is New you can change the the spentBy
                true
            else
                appUser.id != claim.spentBy.id // However if the the expense being edited does not belong to current user then it must be
        else
            false

        // The field is editable only in Draft or New, whatever the user's permissions.
        val isDraftOrNew = claim.status == ClaimStatus.Draft || claim.status == ClaimStatus.New
        val isOwnClaim = appUser.id == claim.spentBy.id
        return UserFieldPermissions(canView = isOtherUserEntry, canEdit = isDraftOrNew, isAppUser = isOwnClaim)
    }
}
