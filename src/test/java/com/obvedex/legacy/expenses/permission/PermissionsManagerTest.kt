/*
 * Builds a PermissionsManager the way the app does, from initial-data JSON read with the app's
 * mapper, and checks which claim-form actions it allows for a user by ownership and claim status,
 * plus the splash's yes/no questions. The `manager` helper turns space-separated flag names into
 * the viewer's permission objects and feeds user, features and organisation settings to the
 * manager; `claim` builds a minimal expense with only id, status and owner; `shown` lists the
 * allowed actions in a fixed order, so one string compares a whole set. Plain JVM test with no
 * Android runtime.
 */
package com.obvedex.legacy.expenses.permission

import com.obvedex.legacy.expenses.api.ExpenseApiFactory
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.model.startup.InitialData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The permissions manager as the app fills it: from the initial data JSON, read with the app's mapper. */
class PermissionsManagerTest {
    @Test
    fun `a claimant works on their own claims until approval and sees nothing of a colleague's`() {
        // A user with every own-claim right and none for other people's claims.
        val bob = manager(BOB, CLAIMANT)

        // A null claim means one being created: both save paths and both submit paths.
        assertEquals("save transcribe submit submitTranscribed", bob.shown(null))
        assertEquals("save edit submit delete", bob.shown(claim(BOB, "DRAFT")))
        // Once submitted, the owner can no longer submit but can still save, edit or delete.
        assertEquals("save edit delete", bob.shown(claim(BOB, "SUBMITTED")))
        // A claim whose transcription is incomplete is treated like a draft.
        assertEquals("save edit submit delete", bob.shown(claim(BOB, "INCOMPLETE_TRANSCRIPTION")))
        // After approval or payment the owner has no actions left.
        assertEquals("", bob.shown(claim(BOB, "APPROVED")))
        assertEquals("", bob.shown(claim(BOB, "PAID")))
        // Without rights over others' claims, a colleague's claim shows no actions.
        assertEquals("", bob.shown(claim(ALICE, "SUBMITTED")))

        // A declined claim of the owner's opens ready to edit; a submitted one opens read-only.
        assertTrue(bob.canStartInEditMode(claim(BOB, "DECLINED")))
        assertFalse(bob.canStartInEditMode(claim(BOB, "SUBMITTED")))
        // Viewing alone isn't enough to open a declined claim in edit mode; the modify right is
        // needed too.
        assertFalse(manager(BOB, "canViewOwn").canStartInEditMode(claim(BOB, "DECLINED")))
    }

    @Test
    fun `an approver acts on a colleague's claim by its status, and only the owner saves, submits or deletes a draft`() {
        // Both the own-claim and the others' rights, including approve.
        val alice = manager(ALICE, "$CLAIMANT $APPROVER")

        // A colleague's draft offers the approver nothing.
        assertEquals("", alice.shown(claim(BOB, "DRAFT")))
        assertEquals("save edit approve decline", alice.shown(claim(BOB, "SUBMITTED")))
        // Declined: edit and approve only, no save and no second decline.
        assertEquals("edit approve", alice.shown(claim(BOB, "DECLINED")))
        // A submitted transcription can be edited, submitted and approved by the approver.
        assertEquals("edit submit approve", alice.shown(claim(BOB, "TRANSCRIBING_SUBMITTED")))
        // An approved claim can still be declined.
        assertEquals("save edit decline", alice.shown(claim(BOB, "APPROVED")))
        // An approval that faulted can be approved again.
        assertEquals("save edit approve decline", alice.shown(claim(BOB, "APPROVED_FAULTED_INVALID")))
        // The approver's own draft gets the owner's actions plus approve.
        assertEquals("save edit submit delete approve", alice.shown(claim(ALICE, "DRAFT")))
        assertEquals("save transcribe submit submitTranscribed approve", alice.shown(null))
        // A new claim for a colleague is not saved or approved from here; a claim without a status shows nothing.
        assertEquals("", alice.shown(claim(BOB, null, id = null)))
        assertEquals("", alice.shown(claim(BOB, null)))
    }

    @Test
    fun `the splash's questions - use the app, subscribe, activate - and nothing once cleared`() {
        val claimant = manager(BOB, CLAIMANT)
        assertTrue(claimant.canUseExpensesApp())
        assertFalse(claimant.canSubscribe() || claimant.canActivateExpenses())
        // Modify, submit or approve rights alone don't open the app.
        assertFalse(manager(BOB, "canModifyOwn canSubmitOwnManually canApprove").canUseExpensesApp())

        // No expenses rights at all, only the organisation-level subscribe flag.
        val trialAdmin = manager(ALICE, "", org = "canSubscribe")
        assertFalse(trialAdmin.canUseExpensesApp())
        assertTrue(trialAdmin.canSubscribe())
        assertFalse(trialAdmin.canActivateExpenses())

        // Organisation-level activate and modify flags, with no expenses rights.
        val newOrgAdmin = manager(ALICE, "", org = "canActivate canModifyOwn")
        assertTrue(newOrgAdmin.canActivateExpenses())
        assertFalse(newOrgAdmin.canSubscribe())

        // Distance claims need the feature, the organisation's setting and a create right.
        assertTrue(manager(BOB, CLAIMANT, extra = DISTANCE_ON).canCreateDistanceClaims())
        assertFalse(claimant.canCreateDistanceClaims())

        // After clear every question answers no and no action is shown.
        claimant.clear()
        assertFalse(claimant.canUseExpensesApp())
        assertEquals("", claimant.shown(null))
    }

    /**
     * The app's three setters are all called, so checks that combine user rights, features and
     * organisation settings see every part.
     */
    private fun manager(userId: String, expenses: String, org: String = "", extra: String = "") = PermissionsManager().apply {
        val json = """{"viewer":{"id":"$userId","permissions":{"errors":[],"expenses":{${flags(expenses)}},
            "expensesOrganisations":{${flags(org)}}}}$extra}"""
        val data = ExpenseApiFactory.OBJECT_MAPPER.readValue(json, InitialData::class.java)
        setAppUser(data.appUser)
        setAppFeatures(data.appFeatures)
        setOrgSettings(data.orgSettings)
    }

    /**
     * "a b" becomes "a":true,"b":true; an empty string gives no flags and so empty permission
     * objects.
     */
    private fun flags(names: String) = names.split(" ").filter { it.isNotEmpty() }.joinToString(",") { "\"$it\":true" }

    /**
     * A null id or status is written as JSON null, not as a quoted string.
     */
    private fun claim(owner: String, status: String?, id: String? = "c1a10000-0000-4000-8000-000000000001"): Expense =
        ExpenseApiFactory.OBJECT_MAPPER.readValue(
            """{"id":${id?.let { "\"$it\"" }},"status":${status?.let { "\"$it\"" }},"user":{"id":"$owner"}}""", Expense::class.java)

    /** The form actions the claim screen would show for [claim] (null: a claim being created). */
    private fun PermissionsManager.shown(claim: Expense?) = listOfNotNull(
        "save".takeIf { canShowSaveManuallyAction(claim) },
        "transcribe".takeIf { canShowSaveViaTranscriptionAction(claim) },
        "edit".takeIf { canShowEditAction(claim) },
        "submit".takeIf { canShowSubmitManuallyAction(claim) },
        "submitTranscribed".takeIf { canShowSubmitViaTranscriptionAction(claim) },
        "delete".takeIf { canShowDeleteAction(claim) },
        "approve".takeIf { canShowApproveAction(claim) },
        "decline".takeIf { canShowDeclineAction(claim) },
    ).joinToString(" ")

    companion object {
        const val ALICE = "a11ce000-0000-4000-8000-000000000001"
        const val BOB = "b0b00000-0000-4000-8000-000000000002"
        // Every own-claim right: view, create both ways, modify, submit both ways, archive.
        const val CLAIMANT = "canViewOwn canCreateOwnManually canCreateOwnByTranscription canModifyOwn " +
            "canSubmitOwnManually canSubmitOwnByTranscription canArchiveOwn"
        // The same rights over others' claims, plus approve.
        const val APPROVER = "canViewOthers canCreateOthersManually canCreateOthersByTranscription canModifyOthers " +
            "canSubmitOthersManually canSubmitOthersByTranscription canApprove"
        // Starts with a comma so it adds top-level fields after the viewer object.
        const val DISTANCE_ON = ""","appFeatures":{"isDistanceEnabled":true},"organisation":{"id":"o","hasDistanceClaimsEnabled":true}"""
    }
}
