/*
 * Each test builds repositories and use cases lazily on the StubApi adapter, runs a use case
 * against the stub server, and then reads claims back or inspects api.calls, the ordered log of
 * requests. Data flows from the adapter into InitialDataRepository, which caches organisation
 * data, and into ClaimsRepositoryImpl, which keeps receipt files under the application's cache
 * directory. The domain use cases sit on top of both. Actions change the stub's data, so a claim
 * read after an action shows its new state. JUnit creates a new instance for each test, so the
 * rule, the lazy objects and the call log start fresh every time.
 */
package com.obvedex.expenses.data

import android.app.Application
import com.obvedex.expenses.data.StubApi.Companion.ALICE_ID
import com.obvedex.expenses.data.StubApi.Companion.claimId
import com.obvedex.expenses.data.repositories.BillableRepositoryImpl
import com.obvedex.expenses.data.repositories.ClaimsRepositoryImpl
import com.obvedex.expenses.data.repositories.InitialDataRepository
import com.obvedex.expenses.data.repositories.OrgRepositoryImpl
import com.obvedex.expenses.data.sources.FileDataSource
import com.obvedex.expenses.data.sources.cache.CacheProvider
import com.obvedex.expenses.domain.ApproveClaim
import com.obvedex.expenses.domain.CalculateExpenseClaimTotal
import com.obvedex.expenses.domain.ConvertTrackingItemsToValues
import com.obvedex.expenses.domain.CreateNewExpenseClaim
import com.obvedex.expenses.domain.CreateNewMileageClaim
import com.obvedex.expenses.domain.DeclineClaim
import com.obvedex.expenses.domain.DeleteClaim
import com.obvedex.expenses.domain.EditClaimAction
import com.obvedex.expenses.domain.FindBillable
import com.obvedex.expenses.domain.GetCurrentOrganisation
import com.obvedex.expenses.domain.GetExpenseClaim
import com.obvedex.expenses.domain.GetMileageClaim
import com.obvedex.expenses.domain.GetPdfFile
import com.obvedex.expenses.domain.PerformEditClaimAction
import com.obvedex.expenses.domain.PerformViewClaimAction
import com.obvedex.expenses.domain.ViewClaimAction
import com.obvedex.expenses.domain.exceptions.ExpenseActionException
import com.obvedex.expenses.domain.exceptions.NetworkException
import com.obvedex.expenses.domain.models.Billable
import com.obvedex.expenses.domain.models.ClaimStatus
import com.obvedex.expenses.domain.models.DistanceUnit
import com.obvedex.expenses.domain.models.Document
import com.obvedex.expenses.domain.models.DocumentId
import com.obvedex.expenses.domain.models.ErrorType
import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.domain.models.ExpenseClaimTotal
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType
import com.obvedex.expenses.domain.models.Id
import com.obvedex.expenses.domain.models.SystemError
import com.obvedex.expenses.domain.sources.PlatformCacheDataSource
import com.obvedex.testing.StubServer
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * The expenses data and domain layers, built as the app's Koin definitions build them, against the
 * stub API signed in as Alice (admin) in Harbour Bikes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpensesDataTest {
    @get:Rule
    val stub = StubServer()

    /**
     * Lazy, so StubApi, whose init installs IdentityCore with the stub's URLs, is built inside the
     * test body after the rule's setup has run.
     */
    private val api by lazy { StubApi(stub) }
    private val cacheDir by lazy { RuntimeEnvironment.getApplication().cacheDir }
    /**
     * Requests /initialData once per cache fill. The initial-data test counts those requests.
     */
    private val initialData by lazy { InitialDataRepository(api.adapter, CacheProvider().provideCacheInstance()) }
    /**
     * Uploaded receipts are kept as files under cacheDir/receipts, as the upload tests check.
     */
    private val claims by lazy { ClaimsRepositoryImpl(api.adapter, FileDataSource(cacheDir)) }
    private val convert by lazy { ConvertTrackingItemsToValues(initialData) }
    private val getExpenseClaim by lazy {
        // initialData fills two of the constructor's repository parameters.
        GetExpenseClaim(convert, CalculateExpenseClaimTotal(initialData), claims, initialData, initialData)
    }
    private val getMileageClaim by lazy { GetMileageClaim(claims, convert, initialData) }
    private val viewAction by lazy { PerformViewClaimAction(DeclineClaim(claims), ApproveClaim(claims), DeleteClaim(claims)) }
    private val editAction by lazy { PerformEditClaimAction(claims) }

    /**
     * The cast throws ClassCastException if the stub returns the claim as another ExpenseClaim
     * subtype.
     */
    private suspend fun expenseClaim(n: Int) = getExpenseClaim.execute(claimId(n)) as ExpenseClaim.NormalExpenseClaim

    /**
     * Writes "%PDF-1.4 " plus the name, so each file's text later shows which upload it was.
     * DocumentId.New marks the document as not yet on the server, and its uri is the file's file:
     * URI.
     */
    private fun pdf(name: String) = File(cacheDir, name).apply { writeText("%PDF-1.4 $name") }
        .let { Document(DocumentId.New(), it.toURI().toString(), it.name, Document.MEDIA_TYPE_PDF) }

    @Test
    fun `reading an expense claim maps it with its account, tax rate, total and receipt`() = runBlocking {
        val claim = expenseClaim(2)

        assertTrue(claim.id is Id.WithETag)
        assertEquals(ClaimStatus.Submitted, claim.status)
        assertEquals("Bob Tane", claim.spentBy.displayName)
        assertEquals("Rydges Hotel", claim.type.vendor?.name)
        assertEquals("Wellington trip", claim.folder?.name)
        val item = claim.items.single()
        assertEquals("Travel - National", item.expenseAccount?.name)
        assertEquals(15.0, item.taxRate!!.rate, 0.0)
        val total = claim.total as ExpenseClaimTotal.Calculated
        // The tax matches the share of a tax-inclusive total at 15%: 229 × 15 / 115 ≈ 29.87.
        assertEquals(229.0, total.totalAmount, 0.001)
        assertEquals(29.87, total.taxAmount, 0.005)
        val receipt = claim.document!!
        assertTrue(receipt.isPdf && receipt.uri.startsWith("${stub.apiUrl}/apiv2/emag/v1/receipt-image/"))
        // Only the %PDF prefix of the file that GetPdfFile resolves is checked.
        assertTrue(GetPdfFile(claims).execute(receipt).readText().startsWith("%PDF"))
    }

    @Test
    fun `reading a mileage claim takes its account and customer from the distance`() = runBlocking {
        val claim = getMileageClaim.execute(claimId(11))

        assertEquals(DistanceUnit.KILOMETERS, claim.distanceUnit)
        assertEquals(40.375, claim.total, 1e-9)
        // The initial-data test finds this account among the accounts for distance claims and not
        // among those for expense claims.
        assertEquals("ac000000-0000-4000-8000-000000000498", claim.expenseAccount?.id)
        assertEquals("Kiwi Cycles Ltd", (claim.billTo as Billable.BillableCustomer).customer.name)
        // Both tracking categories come through with no value chosen.
        assertEquals(listOf("Region" to null, "Department" to null), claim.trackingCategories.map { it.name to it.value })
    }

    @Test
    fun `initial data feeds accounts, tax rates, tracking categories, permissions and lock dates until cleared`() = runBlocking {
        assertTrue(initialData.listExpenseAccountsForDistanceClaims().any { it.id == "ac000000-0000-4000-8000-000000000498" })
        assertTrue(initialData.listExpenseAccountsForExpenseClaims().none { it.id == "ac000000-0000-4000-8000-000000000498" })
        assertEquals("GST on Expenses", initialData.getTaxRate("INPUT2")?.name)
        assertEquals(listOf("North Island", "South Island"), initialData.getTrackingCategories().first().options.map { it.name })
        val user = initialData.getAppUser()
        assertEquals(ALICE_ID, user.id)
        assertTrue(user.permissions.expenses.canApprove && user.permissions.billable.canAssociateWithExpense)
        val lockDates = initialData.getLockDates()
        val day = SimpleDateFormat("yyyy-MM-dd")
        assertEquals("2023-12-31" to "2024-03-31", day.format(lockDates.hardLockDate!!) to day.format(lockDates.softLockDate!!))
        assertEquals(DistanceUnit.KILOMETERS to "NZD", initialData.getDistanceClaimUnit() to initialData.getDefaultCurrency())
        // All the reads above made a single /initialData request, so the repository's cache
        // answered the rest.
        assertEquals(1, api.calls.count { it.endsWith("/initialData") })

        // After clearCache, the next read of any kind requests /initialData again.
        initialData.clearCache()
        initialData.getAppFeatures()
        assertEquals(2, api.calls.count { it.endsWith("/initialData") })
    }

    @Test
    fun `approve, decline, void and delete send the eTag and move the claim on`() = runBlocking {
        val submitted = expenseClaim(2)
        viewAction.execute(ViewClaimAction.ApproveExpenseClaim(submitted))
        val approved = expenseClaim(2)
        assertEquals(ClaimStatus.Approved, approved.status)
        // The id read back after approval differs from the one before it, so later actions must
        // use the claim re-read after approving.
        assertNotEquals(submitted.id, approved.id)

        // declining an approved claim voids it
        viewAction.execute(ViewClaimAction.DeclineExpenseClaim(approved, "Paid twice"))
        val voided = expenseClaim(2)
        assertEquals(ClaimStatus.Declined, voided.status)
        // The first history entry records the void as an unknown system error with the key
        // claimWasVoided.
        assertEquals(listOf(SystemError.Unknown("claimWasVoided")), voided.statusHistory.first().systemErrors)

        viewAction.execute(ViewClaimAction.DeclineExpenseClaim(expenseClaim(16), "Missing receipt"))
        // Declining claim 16 keeps the reason as the message of its first history entry.
        assertEquals("Missing receipt", expenseClaim(16).statusHistory.first().message)

        // Deleting a mileage claim archives it. The claim can still be read afterwards.
        viewAction.execute(ViewClaimAction.DeleteMileageClaim(getMileageClaim.execute(claimId(15))))
        assertEquals(ClaimStatus.Archived, getMileageClaim.execute(claimId(15)).status)
        // A logged call looks like "POST /apiv2/emag/v2/expenses/transcribe-draft". Splitting it
        // on "/" gives "POST ", apiv2, emag, v2, expenses, transcribe-draft, so [5] is the fifth
        // path segment, which is the action for these calls. The expected list shows that
        // declining an approved claim posts void.
        assertEquals(listOf("approve", "void", "decline", "archive"),
            api.calls.filter { it.startsWith("POST") }.map { it.split("/")[5] })
    }

    @Test
    fun `save, submit and approve of a mileage claim send the claim and its receipt`() = runBlocking {
        val created = CreateNewMileageClaim(initialData, initialData, convert).execute()
        // Saving a new claim that carries a new document uploads the PDF.
        editAction.execute(EditClaimAction.SaveMileageClaim(created.copy(distanceDriven = 10.0, rate = 0.95, total = 9.5, document = pdf("new.pdf"))))
        // the upload is cached under the id the server gave it
        assertEquals(listOf("%PDF-1.4 new.pdf"), File(cacheDir, "receipts").listFiles()!!.map { it.readText() })

        val draft = getMileageClaim.execute(claimId(15))
        // Claim 15 from the stub is a draft. Saving it with another document replaces its receipt.
        editAction.execute(EditClaimAction.SaveMileageClaim(draft.copy(distanceDriven = 20.0, total = 19.0, document = pdf("site.pdf"))))
        val saved = getMileageClaim.execute(claimId(15))
        assertEquals(ClaimStatus.Draft to 20.0, saved.status to saved.distanceDriven)
        editAction.execute(EditClaimAction.SubmitMileageClaim(saved))
        val submitted = getMileageClaim.execute(claimId(15))
        assertEquals(ClaimStatus.Submitted, submitted.status)
        editAction.execute(EditClaimAction.ApproveMileageClaim(submitted))
        val approved = getMileageClaim.execute(claimId(15))
        assertEquals(ClaimStatus.Approved, approved.status)
        // The description and billTo were not edited here, and they keep the stub's values through
        // save, submit and approve.
        assertEquals("Site visit - Bayside Builders", approved.description)
        assertTrue(approved.billTo is Billable.BillableProject)
        assertEquals("%PDF-1.4 site.pdf", GetPdfFile(claims).execute(approved.document!!).readText())
        // No receipt-image request was made, so GetPdfFile served site.pdf from the cached upload.
        assertTrue(api.calls.none { it.contains("receipt-image") })
    }

    @Test
    fun `a refused action becomes ExpenseActionException with the server's errors`() = runBlocking {
        // 15 January 2024 lies after the hard lock (31 December 2023) and before the soft lock (31
        // March 2024) from the initial data, and only the soft-lock error comes back.
        val early = getMileageClaim.execute(claimId(15)).copy(purchaseDate = SimpleDateFormat("yyyy-MM-dd").parse("2024-01-15")!!)
        // assertThrows takes a plain lambda, so the suspend call is wrapped in its own
        // runBlocking.
        val lockError = assertThrows(ExpenseActionException::class.java) {
            runBlocking { editAction.execute(EditClaimAction.SubmitMileageClaim(early)) }
        }
        assertEquals(listOf(ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_SOFT_LOCK),
            lockError.errors.map { (it as ErrorType.ValidationError).validationErrorType })

        val conflict = assertThrows(ExpenseActionException::class.java) {
            // A stale eTag makes the server report a save conflict.
            runBlocking { ApproveClaim(claims).execute(Id.WithETag(claimId(2), "stale")) }
        }
        assertEquals(listOf(ErrorType.SaveConflict), conflict.errors)
    }

    @Test
    fun `a network failure becomes NetworkException`() {
        // Touching adapter builds the client, whose lazy init signs in at the stub. This has to
        // happen before after() stops the server, or the sign-in itself would fail instead of the
        // claim request.
        api.adapter
        stub.after()
        // With the server stopped, the request fails with an IOException, which ends up as the
        // cause of the NetworkException.
        val error = assertThrows(NetworkException::class.java) { runBlocking { claims.get(claimId(2)) } }
        assertTrue(error.cause is IOException)
    }

    @Test
    fun `a shared receipt goes out for transcription on a new expense claim`() = runBlocking {
        val claim = CreateNewExpenseClaim(initialData, initialData, initialData).execute()
        // Transcribing uploads the shared PDF, posts to transcribe-draft and keeps the upload in
        // the receipts folder.
        editAction.execute(EditClaimAction.TranscribeExpenseClaim(claim.copy(document = pdf("shared.pdf"))))
        assertTrue(api.calls.contains("POST /apiv2/emag/v2/expenses/transcribe-draft"))
        assertEquals(listOf("%PDF-1.4 shared.pdf"), File(cacheDir, "receipts").listFiles()!!.map { it.readText() })
    }

    @Test
    fun `the current organisation is the stored id looked up in the user's organisations`() = runBlocking {
        // The stored organisation id comes from this object, and the repository looks it up among
        // the user's organisations from the API.
        val stored = object : PlatformCacheDataSource { override fun getCurrentOrgId() = StubApi.HARBOUR_BIKES }
        val organisations = OrgRepositoryImpl(stored, api.adapter, CacheProvider())
        assertEquals("Harbour Bikes Ltd", GetCurrentOrganisation(organisations).execute()?.name)
    }

    @Test
    fun `billables are searched by name`() = runBlocking {
        // In the stub's data, "bay" matches the name of only one contact.
        val results = FindBillable(BillableRepositoryImpl(api.adapter)).execute("bay")
        assertEquals(listOf("Bayside Builders"), results.contacts.map { it.name })
    }
}
