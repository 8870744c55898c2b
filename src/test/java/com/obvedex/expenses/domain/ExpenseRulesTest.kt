/*
 * Each test builds a domain use case on one Repositories object that implements all five
 * repository interfaces. It changes that object's public vars (user, features, lock dates,
 * distance unit, accounts) to pick the case, then checks the result. mileage() and expense() build
 * claims with fixed defaults that tests override by argument or copy. granted() turns a
 * ClaimPermissions into a short string, so one assertion covers each rule. Changes to repos last
 * for the rest of a test, so order matters within a test, while JUnit's new instance per test
 * starts each test from the defaults.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.AppFeatures
import com.obvedex.expenses.domain.models.AppUser
import com.obvedex.expenses.domain.models.AppUserPermissions
import com.obvedex.expenses.domain.models.Avatar
import com.obvedex.expenses.domain.models.AvatarShape
import com.obvedex.expenses.domain.models.BankAccount
import com.obvedex.expenses.domain.models.BankAccountStatus
import com.obvedex.expenses.domain.models.Billable
import com.obvedex.expenses.domain.models.ClaimAccount
import com.obvedex.expenses.domain.models.ClaimAccountStatus
import com.obvedex.expenses.domain.models.ClaimCurrency
import com.obvedex.expenses.domain.models.ClaimStatus
import com.obvedex.expenses.domain.models.DistanceUnit
import com.obvedex.expenses.domain.models.Document
import com.obvedex.expenses.domain.models.DocumentId
import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.domain.models.ExpenseClaimItem
import com.obvedex.expenses.domain.models.ExpenseClaimTotal
import com.obvedex.expenses.domain.models.ExpenseClaimType
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType.*
import com.obvedex.expenses.domain.models.Id
import com.obvedex.expenses.domain.models.LockDates
import com.obvedex.expenses.domain.models.MileageClaim
import com.obvedex.expenses.domain.models.OrgSubscriber
import com.obvedex.expenses.domain.models.TaxRate
import com.obvedex.expenses.domain.models.TotalPurchaseAmount
import com.obvedex.expenses.domain.models.TrackingCategory
import com.obvedex.expenses.domain.models.TrackingCategoryOption
import com.obvedex.expenses.domain.models.User
import com.obvedex.expenses.domain.models.Vendor
import com.obvedex.expenses.domain.models.permissions.BillablePermissions
import com.obvedex.expenses.domain.models.permissions.ClaimPermissions
import com.obvedex.expenses.domain.models.permissions.ExpensesPermissions
import com.obvedex.expenses.domain.models.permissions.FoldersPermissions
import com.obvedex.expenses.domain.models.permissions.ManageUsersPermissions
import com.obvedex.expenses.domain.models.permissions.OrgPermissions
import com.obvedex.expenses.domain.models.permissions.ProjectsPermissions
import com.obvedex.expenses.domain.models.permissions.UserSettingsPermissions
import com.obvedex.expenses.domain.models.permissions.UsersPermissions
import com.obvedex.expenses.domain.repositories.AppFeaturesRepository
import com.obvedex.expenses.domain.repositories.ExpenseAccountsRepository
import com.obvedex.expenses.domain.repositories.OrgSettingsRepository
import com.obvedex.expenses.domain.repositories.TrackingCategoriesRepository
import com.obvedex.expenses.domain.repositories.UserRepository
import java.text.SimpleDateFormat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The claim rules of the domain layer, over in-memory repositories. */
class ExpenseRulesTest {
    /**
     * me's bankAccountIds holds bank-1, the id of the card account used in the approval test.
     */
    private val me = User("me", "Me", Avatar("ME", 0, 0, AvatarShape.Circle), listOf("bank-1"))
    /**
     * other differs from me only in id and name, so ownership is the only thing the permission
     * tests vary with it.
     */
    private val other = me.copy(id = "other", displayName = "Other")
    private val travel = ClaimAccount("acc-1", "Travel", "493", ClaimAccountStatus.Active)
    private val gst = TaxRate("INPUT2", "GST", 15.0, true, false, false, true, false)
    private val repos = Repositories()
    /**
     * Parses to midnight in the default time zone, the same way for purchase dates and lock dates.
     */
    private fun date(day: String) = SimpleDateFormat("yyyy-MM-dd").parse(day)!!

    /**
     * The default id carries an eTag, as a stored claim's would. New claims pass Id.Undefined
     * instead.
     */
    private fun mileage(status: ClaimStatus, spentBy: User = me, id: Id = Id.WithETag("m-1", "e-1")) = MileageClaim(
        id = id, spentBy = spentBy, expenseAccount = travel, billTo = Billable.None, purchaseDate = date("2024-06-01"),
        currency = ClaimCurrency("NZD", "NZD"), status = status, total = 9.5, distanceDriven = 10.0,
        distanceUnit = DistanceUnit.KILOMETERS, rate = 0.95, statusHistory = emptyList())

    /**
     * By default the claim has one line of 20.0 on the travel account with GST, and a Reimbursable
     * type naming a place.
     */
    private fun expense(status: ClaimStatus, spentBy: User = me, type: ExpenseClaimType = ExpenseClaimType.Reimbursable(Vendor.Place("Cafe")),
                        items: List<ExpenseClaimItem> = listOf(ExpenseClaimItem(Id("item-1"), 20.0, "Lunch", travel, gst))) =
        ExpenseClaim.NormalExpenseClaim(id = Id.WithETag("e-1", "e-1"), spentBy = spentBy, purchaseDate = date("2024-06-01"), type = type,
            currency = ClaimCurrency("NZD", "NZD"), items = items, folder = null, status = status, isTaxIncluded = true,
            document = null, statusHistory = emptyList())

    /** The granted actions, in the order save, submit, edit, delete, approve, decline. */
    private fun ClaimPermissions.granted() = listOf("save" to canSave, "submit" to canSubmit, "edit" to canEdit,
        "delete" to canDelete, "approve" to canApprove, "decline" to canDecline).filter { it.second }.joinToString(" ") { it.first }

    @Test
    fun `claim totals with tax included, tax excluded and a foreign currency`() = runBlocking<Unit> {
        repos.features = repos.features.copy(isTaxRateRequired = true)
        val calculate = CalculateExpenseClaimTotal(repos)
        // The second line has no amount and adds nothing, so every total comes from 115.0 at 15%.
        val items = listOf(ExpenseClaimItem(amount = 115.0, taxRate = gst), ExpenseClaimItem(amount = null))
        val nzd = ClaimCurrency("NZD", "NZD")

        val included = calculate.execute(true, items, nzd) as ExpenseClaimTotal.Calculated
        // Rounding to cents hides floating-point noise. With tax included, the 115 already holds
        // the tax: 115 × 15 / 115 = 15, and subtotal and total both stay at 115.
        assertEquals(listOf(115.0, 15.0, 115.0), listOf(included.subtotalAmount, included.taxAmount, included.totalAmount).map { Math.round(it * 100) / 100.0 })
        assertTrue(included.showTax && included.totalPurchaseAmount == TotalPurchaseAmount.Unspecified)

        val excluded = calculate.execute(false, items, nzd) as ExpenseClaimTotal.Calculated
        // With tax excluded, 115 × 0.15 = 17.25 is added on top, giving 132.25.
        assertEquals(listOf(115.0, 17.25, 132.25), listOf(excluded.subtotalAmount, excluded.taxAmount, excluded.totalAmount).map { Math.round(it * 100) / 100.0 })

        val usd = calculate.execute(false, listOf(ExpenseClaimItem(amount = 100.0)), ClaimCurrency("NZD", "USD", 1.6)) as ExpenseClaimTotal.Calculated
        // 100 USD at rate 1.6 is 160 NZD, while totalPurchaseAmount keeps the USD figure and the
        // rate.
        assertEquals("NZD" to 160.0, usd.currencyCode to usd.totalAmount)
        assertEquals(TotalPurchaseAmount.Value("USD", 100.0, 1.6), usd.totalPurchaseAmount)
        // Subtotal and tax stand beside the total, so they are in the base currency too.
        val taxedUsd = calculate.execute(false, listOf(ExpenseClaimItem(amount = 100.0, taxRate = gst)), ClaimCurrency("NZD", "USD", 1.6)) as ExpenseClaimTotal.Calculated
        // 100 × 1.6 = 160, 160 × 0.15 = 24, and 160 + 24 = 184.
        assertEquals(listOf(160.0, 24.0, 184.0), listOf(taxedUsd.subtotalAmount, taxedUsd.taxAmount, taxedUsd.totalAmount).map { Math.round(it * 100) / 100.0 })
    }

    @Test
    fun `expense claim actions follow the status, the owner and the user's rights`() = runBlocking<Unit> {
        val rules = GetUserPermissionsForExpenseClaim(repos)
        // Sets repos.user before each check, so the rights follow approver. run returns Unit,
        // which let ignores.
        suspend fun granted(claim: ExpenseClaim, approver: Boolean) = repos.run { user = appUser(approver) }.let { rules.execute(claim).granted() }

        assertEquals("edit delete", granted(expense(ClaimStatus.Draft), approver = false))
        assertEquals("edit delete approve", granted(expense(ClaimStatus.Draft), approver = true))
        // On another person's draft, even an approver may only edit.
        assertEquals("edit", granted(expense(ClaimStatus.Draft, spentBy = other), approver = true))
        assertEquals("edit approve decline", granted(expense(ClaimStatus.Submitted, spentBy = other), approver = true))
        // Once a claim is approved, an owner without approval rights can do nothing, while an
        // approver can still edit or decline someone else's claim.
        assertEquals("", granted(expense(ClaimStatus.Approved), approver = false))
        assertEquals("edit decline", granted(expense(ClaimStatus.Approved, spentBy = other), approver = true))
        // Paid claims and reconciled non-reimbursable claims allow no action at all.
        assertEquals("", granted(expense(ClaimStatus.Paid), approver = true))
        val reconciled = expense(ClaimStatus.Submitted, type = ExpenseClaimType.NonReimbursable(isReconciled = true))
        assertEquals("", granted(reconciled, approver = true))
        val receipt = Document(DocumentId.Existing("d-1"), "uri", "receipt.pdf", Document.MEDIA_TYPE_PDF)
        val transcribing = ExpenseClaim.TranscribingExpenseClaim(Id.WithETag("t-1", "e-1"), receipt, ClaimStatus.TranscribingSubmitted, me)
        // A transcribing claim allows edit and delete, and approve is not granted here even to an
        // approver.
        assertEquals("edit delete", granted(transcribing, approver = true))

        // repos.user is still the approver from the last granted call. So these are an approver's
        // field rights on someone else's claim: view only, and not marked as the app user.
        val fields = rules.execute(expense(ClaimStatus.Submitted, spentBy = other)).userFieldPermissions
        assertEquals(Triple(true, false, false), Triple(fields.canView, fields.canEdit, fields.isAppUser))
    }

    @Test
    fun `mileage claim actions add saving and submitting, and deleting follows the stored owner`() = runBlocking<Unit> {
        val rules = GetUserPermissionsForMileageClaim(repos)
        // stored defaults to the claim itself. null models a claim with no stored copy, as with
        // the New claims below.
        suspend fun granted(claim: MileageClaim, approver: Boolean, stored: MileageClaim? = claim) =
            repos.run { user = appUser(approver) }.let { rules.execute(claim, stored).granted() }

        // A new claim of one's own can be saved and submitted. An approver creating another
        // person's claim is offered submit and approve, but not save.
        assertEquals("save submit", granted(mileage(ClaimStatus.New, id = Id.Undefined()), approver = false, stored = null))
        assertEquals("submit approve", granted(mileage(ClaimStatus.New, spentBy = other, id = Id.Undefined()), approver = true, stored = null))
        // A declined claim of one's own allows every action except approve and decline.
        assertEquals("save submit edit delete", granted(mileage(ClaimStatus.Declined), approver = false))
        assertEquals("edit approve", granted(mileage(ClaimStatus.Declined, spentBy = other), approver = true))
        // Unlike expense claims, mileage claims keep save available when submitted or approved.
        assertEquals("save edit approve decline", granted(mileage(ClaimStatus.Submitted, spentBy = other), approver = true))
        assertEquals("save edit decline", granted(mileage(ClaimStatus.Approved), approver = true))
        // a claim handed to someone else locally can still be deleted by its stored owner
        assertEquals("edit delete", granted(mileage(ClaimStatus.Draft, spentBy = other), approver = true, stored = mileage(ClaimStatus.Draft)))
    }

    @Test
    fun `ValidateMileageClaim checks date and total for drafts, and the account, distance and rate in full`() = runBlocking<Unit> {
        // repos fills both repository parameters.
        val validate = ValidateMileageClaim(repos, repos)
        repos.lockDates = LockDates(hardLockDate = date("2023-12-31"), softLockDate = date("2024-03-31"))
        val claim = mileage(ClaimStatus.Draft)

        assertEquals(emptySet<Any>(), validate.execute(claim, ValidationType.FULL_VALIDATION).keys)
        // A purchase date on the soft lock day itself raises no error.
        assertEquals(emptySet<Any>(), validate.execute(claim.copy(purchaseDate = date("2024-03-31")), ValidationType.DRAFT).keys)
        assertEquals(setOf(EXPENSE_MUST_BE_AFTER_SOFT_LOCK), validate.execute(claim.copy(purchaseDate = date("2024-01-15")), ValidationType.DRAFT).keys)
        // Before the hard lock, only the hard-lock error is reported, not both lock errors.
        assertEquals(setOf(EXPENSE_MUST_BE_AFTER_HARD_LOCK), validate.execute(claim.copy(purchaseDate = date("2023-06-01")), ValidationType.DRAFT).keys)
        // In DRAFT the missing account is not reported; only the total over its limit is.
        assertEquals(setOf(MILEAGE_TOTAL_IS_TOO_BIG), validate.execute(claim.copy(total = 100_000_000.0, expenseAccount = null), ValidationType.DRAFT).keys)

        val empty = claim.copy(expenseAccount = null, distanceDriven = 0.0, rate = null)
        // Full validation reports three keys for the null account, the zero distance and the null
        // rate. The unchanged total of 9.5 raises nothing.
        assertEquals(setOf(EXPENSE_MUST_HAVE_PURCHASER_USER_ID, MILEAGE_MUST_HAVE_DISTANCE_VALUE, MILEAGE_MUST_HAVE_DISTANCE_RATE_VALUE),
            validate.execute(empty, ValidationType.FULL_VALIDATION).keys)
        val archived = claim.copy(expenseAccount = travel.copy(status = ClaimAccountStatus.Archive))
        // An archived account is invalid even though it is still in the repository's list.
        assertEquals(setOf(EXPENSE_ACCOUNT_IS_INVALID), validate.execute(archived, ValidationType.FULL_VALIDATION).keys)
        // With no accounts listed, the active travel account is invalid too. The empty list stays
        // for the rest of this test.
        repos.accounts = emptyList()
        assertEquals(setOf(EXPENSE_ACCOUNT_IS_INVALID), validate.execute(claim, ValidationType.FULL_VALIDATION).keys)
    }

    @Test
    fun `ValidateExpenseClaimForApprove checks vendor, bank account, lock dates and every line`() = runBlocking<Unit> {
        val validate = ValidateExpenseClaimForApprove(repos, repos)
        // There is no soft lock date, so only the hard lock applies.
        repos.lockDates = LockDates(hardLockDate = date("2023-12-31"), softLockDate = null)

        assertEquals(emptySet<Any>(), validate.execute(expense(ClaimStatus.Submitted)).keys)
        val unavailable = Vendor.Contact(Id("c-1"), "Gone Ltd", isAvailable = false)
        // Errors add up: an unavailable contact and a date before the hard lock both appear.
        assertEquals(setOf(EXPENSE_CONTACT_NOT_AVAILABLE, EXPENSE_MUST_BE_AFTER_HARD_LOCK),
            validate.execute(expense(ClaimStatus.Submitted, type = ExpenseClaimType.Reimbursable(unavailable)).copy(purchaseDate = date("2023-01-01"))).keys)

        val visa = BankAccount("bank-1", "Visa", BankAccountStatus.ACTIVE)
        assertEquals(emptySet<Any>(), validate.execute(expense(ClaimStatus.Submitted, type = ExpenseClaimType.NonReimbursable(visa, Vendor.Place("Cafe")))).keys)
        // bank-9 is not among me's bankAccountIds, and this type has no vendor, so two errors come
        // back.
        assertEquals(setOf(EXPENSE_MUST_HAVE_VENDOR, EXPENSE_BANK_ACCOUNT_NOT_AVAILABLE),
            validate.execute(expense(ClaimStatus.Submitted, type = ExpenseClaimType.NonReimbursable(visa.copy(id = "bank-9")))).keys)
        // A spender with no bankAccountIds gets only this key, even with a valid card account and
        // vendor.
        assertEquals(setOf(USER_HAS_NO_BANK_ACCOUNTS_AVAILABLE),
            validate.execute(expense(ClaimStatus.Submitted, spentBy = me.copy(bankAccountIds = null), type = ExpenseClaimType.NonReimbursable(visa, Vendor.Place("Cafe")))).keys)

        val lines = listOf(ExpenseClaimItem(Id("1"), 0.0, "Free", travel, null), ExpenseClaimItem(Id("2"), 5.0, "Old", travel.copy(id = "acc-9"), gst))
        val errors = validate.execute(expense(ClaimStatus.Submitted, items = lines))
        assertEquals(setOf(EXPENSE_MUST_HAVE_AMOUNT_VALUE, EXPENSE_MUST_HAVE_TAX_RATE, EXPENSE_ACCOUNT_IS_INVALID), errors.keys)
        // The result is a map keyed by error type, so each type appears once, and its value names
        // the line it came from, here "2".
        assertEquals("2", errors.getValue(EXPENSE_ACCOUNT_IS_INVALID).lineItemId)
    }

    @Test
    fun `new mileage and expense claims start from the user, the organisation's unit and currency and the features`() = runBlocking<Unit> {
        // The new claim takes its spender from the app user and its unit and currency from repos
        // at rate 1.0. It lists each tracking category with no value chosen.
        val mileage = CreateNewMileageClaim(repos, repos, ConvertTrackingItemsToValues(repos)).execute()
        assertEquals(ClaimStatus.New, mileage.status)
        assertTrue(mileage.id is Id.Undefined)
        assertEquals("me" to DistanceUnit.MILES, mileage.spentBy.id to mileage.distanceUnit)
        assertEquals(ClaimCurrency("NZD", "NZD", 1.0), mileage.currency)
        assertEquals(listOf("Region" to null), mileage.trackingCategories.map { it.name to it.value })
        assertEquals(Billable.None to 0.0, mileage.billTo to mileage.total)

        val expense = CreateNewExpenseClaim(repos, repos, repos).execute()
        assertTrue(expense.type is ExpenseClaimType.Reimbursable)
        // A new expense claim starts with one line of 0.0.
        assertEquals(listOf(0.0), expense.items.map { it.amount })
        assertTrue(expense.isTaxIncluded && expense.status == ClaimStatus.New)
        // Turning on non-reimbursable expenses makes NonReimbursable the starting type.
        repos.features = repos.features.copy(isNonReimbursableExpensesEnabled = true)
        assertTrue(CreateNewExpenseClaim(repos, repos, repos).execute().type is ExpenseClaimType.NonReimbursable)

        // An unknown distance unit makes both creators throw IllegalStateException, the expense
        // claim creator included.
        repos.unit = DistanceUnit.Unknown("leagues")
        assertThrows(IllegalStateException::class.java) { runBlocking { CreateNewMileageClaim(repos, repos, ConvertTrackingItemsToValues(repos)).execute() } }
        assertThrows(IllegalStateException::class.java) { runBlocking { CreateNewExpenseClaim(repos, repos, repos).execute() } }
    }

    /**
     * approver switches the rights over other people's claims and the right to approve, while the
     * own-claim rights are always on. bankAccountIds holds bank-1, as me's list does.
     */
    private fun appUser(approver: Boolean) = AppUser("me", "me@example.test", "Me", me.avatar, AppUserPermissions(
        expenses = ExpensesPermissions(canViewOwn = true, canViewOthers = approver, canCreateOwnManually = true, canCreateOwnByTranscription = true,
            canCreateOthersManually = approver, canCreateOthersByTranscription = approver, canModifyOwn = true, canModifyOthers = approver,
            canSubmitOwnManually = true, canSubmitOthersManually = approver, canSubmitOwnByTranscription = true,
            canSubmitOthersByTranscription = approver, canApprove = approver, canArchiveOwn = true),
        users = UsersPermissions(true, approver), userSettings = UserSettingsPermissions(false),
        folders = FoldersPermissions(true, false, true, false, true, false, true), projects = ProjectsPermissions(false, false, false),
        org = OrgPermissions(false, false, false), billable = BillablePermissions(false, false), manageUsers = ManageUsersPermissions(false)),
        bankAccountIds = listOf("bank-1"))

    /**
     * One object serves all five interfaces, so a test changes any input by setting the matching
     * var.
     */
    private inner class Repositories : UserRepository, OrgSettingsRepository, AppFeaturesRepository, ExpenseAccountsRepository,
        TrackingCategoriesRepository {
        var user = appUser(approver = false)
        var features = AppFeatures(false, null, false, false, false, false, true, false)
        var lockDates = LockDates(null, null)
        var unit: DistanceUnit? = DistanceUnit.MILES
        var accounts = listOf(travel)

        override suspend fun getAppUser() = user
        override suspend fun getAppFeatures() = features
        override suspend fun getDefaultCurrency() = "NZD"
        override suspend fun getDistanceClaimUnit() = unit
        override suspend fun getLockDates() = lockDates
        override suspend fun getSubscriberDetails() = OrgSubscriber("A", "B", "A B", "a@example.test")
        override suspend fun listExpenseAccountsForExpenseClaims() = accounts
        // Both account lists return the same list, and getExpenseAccount returns null for an id
        // that is not in it, such as acc-9.
        override suspend fun listExpenseAccountsForDistanceClaims() = accounts
        override suspend fun getExpenseAccount(id: String) = accounts.firstOrNull { it.id == id }
        // One category, Region, with a single option. New claims carry it with no value chosen.
        override suspend fun getTrackingCategories() =
            listOf(TrackingCategory("cat-1", "Region", listOf(TrackingCategoryOption("opt-1", "North"))))
    }
}
