package com.obvedex.legacy.expenses.data

import com.obvedex.identity.IdentityIntegration
import com.obvedex.legacy.expenses.LegacyExpensesApp
import com.obvedex.legacy.expenses.model.Coordinates
import com.obvedex.legacy.expenses.model.startup.OrgUser
import com.obvedex.testing.AppTestBase
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The app's DataManager, from its Dagger component, against the stub API, signed in as Alice in Harbour Bikes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DataManagerTest : AppTestBase() {
    private val component get() = (app as LegacyExpensesApp).component

    /** Signs in from the launcher and waits until the splash has loaded the permissions and opened Home. */
    private fun dataManager(): DataManager {
        val launcher = signedIn()
        waitFor { shadowOf(launcher.get()).nextStartedActivity }
        return component.dataManager
    }

    @Test
    fun `reads come from the cache until a write drops the entry or an organisation switch drops them all`() {
        val data = dataManager()
        val initial = data.initialData.blockingGet()
        assertSame(initial, data.initialData.blockingGet())
        val organisations = data.organisations.blockingGet()
        assertTrue(organisations.isNotEmpty())
        assertSame(organisations, data.organisations.blockingGet())

        val users = data.orgUsers.blockingGet()
        assertSame(users, data.orgUsers.blockingGet())
        val dave = users.first { it.mId == DAVE }
        data.updateUserRole(dave.copy(mExpensesRole = OrgUser.ExpensesRole.Submitter.value)).blockingGet()
        val reloaded = data.orgUsers.blockingGet()
        assertNotSame(users, reloaded)
        assertEquals(OrgUser.ExpensesRole.Submitter.value, reloaded.first { it.mId == DAVE }.mExpensesRole)

        // Saving the accounts fetches the initial data again.
        data.saveExpenseAccounts(initial.expenseAccounts).blockingGet()
        assertNotSame(initial, data.cachedInitialData)

        // In Pukeko Alice may only subscribe: nothing of Harbour Bikes is left once she switches.
        val permissions = component.permissionsManager
        assertTrue(permissions.canUseExpensesApp())
        data.currentOrgId = PUKEKO
        assertNull(data.cachedInitialData)
        assertFalse(permissions.canUseExpensesApp())
        data.initialData.blockingGet()
        assertTrue(permissions.canSubscribe())
        assertFalse(permissions.canUseExpensesApp())
    }

    @Test
    fun `decline voids an approved claim and declines a submitted one, directions and receipts go to the API's forms`() {
        val data = dataManager()
        val approved = data.getExpense(claimId(3)).blockingGet()
        val voided = data.declineExpense(approved.id, approved, "Paid twice").blockingGet()
        assertEquals("DECLINED", voided.status)
        assertEquals(listOf("claimWasVoided"), voided.statusHistory!!.first().systemMessages)

        val submitted = data.getExpense(claimId(2)).blockingGet()
        val declined = data.declineExpense(submitted.id, submitted, "No receipt").blockingGet()
        assertEquals("DECLINED", declined.status)
        assertEquals("No receipt" to emptyList<String>(), declined.statusHistory!!.first().run { message to systemMessages })

        // Auckland to Wellington: the great-circle 493 km, times the stub's road factor.
        val trip = data.getDirections(Coordinates.Value(-36.8485, 174.7633), Coordinates.Value(-41.2865, 174.7762)).blockingGet()
        assertEquals(592.0, trip.distance.value / 1000.0, 2.0)

        // Images load from the API with the organisation and the token in the headers; the receipt PDF is
        // downloaded once, and later opens read the local copy.
        val receipt = submitted.files!!.first().url
        val image = data.getReceiptUrl(receipt)!!
        assertEquals("${stub.apiUrl}/apiv2/emag/v1$receipt", image.toStringUrl())
        assertTrue(image.headers.values.containsAll(listOf(HARBOUR_BIKES_ID, "Bearer ${IdentityIntegration.internalRepository.getTokenData()!!.accessToken}")))
        assertNull(data.getReceiptUrl(""))
        val path = data.downloadReceiptPdf(receipt).blockingGet()
        assertTrue(File(path).readText().startsWith("%PDF"))
        File(path).writeText("local copy")
        assertEquals(path, data.downloadReceiptPdf(receipt).blockingGet())
        assertEquals("local copy", File(path).readText())
    }

    companion object {
        const val HARBOUR_BIKES_ID = "0a000000-0000-4000-8000-00000000000a"
        const val DAVE = "dade0000-0000-4000-8000-000000000004"
        const val PUKEKO = "0a000000-0000-4000-8000-00000000000d"

        fun claimId(n: Int) = "c1a10000-0000-4000-8000-0000000000%02d".format(n)
    }
}
