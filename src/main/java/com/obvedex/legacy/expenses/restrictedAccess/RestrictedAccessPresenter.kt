/*
 * Presenter for a restricted-access screen: onCreate keeps the view and launches a main-thread
 * coroutine that loads the current organisation and subscriber, closing the view if either load
 * fails. On success it titles the screen with the organisation name and picks the subscriber or
 * non-subscriber landing screen by subscribe permission. Click callbacks close, return a result,
 * or open web subscription. onDestroy cancels the shared job and drops the view, so onCreate must
 * come first.
 */
package com.obvedex.legacy.expenses.restrictedAccess

import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation
import com.obvedex.legacy.expenses.infrastructure.domain.GetSubscriber
import com.obvedex.legacy.expenses.model.Organisation
import com.obvedex.legacy.expenses.model.startup.AppUser
import com.obvedex.legacy.expenses.permission.PermissionsManager
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RestrictedAccessPresenter @Inject constructor(
    private val getCurrentOrganisation: GetCurrentOrganisation,
    private val getSubscriber: GetSubscriber,
    private val permissionManager: PermissionsManager
) : RestrictedAccessContract.Presenter, CoroutineScope {

    private var view: RestrictedAccessContract.View? = null
    /**
     * Parent of every coroutine launched here, so cancelling it in onDestroy stops a pending init.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private lateinit var currentOrg: Organisation
    private lateinit var subscriber: AppUser

    override fun onCreate(view: RestrictedAccessContract.View) {
        this.view = view
        init()
    }

    private fun init() = launch {
        try {
            // A null organisation is turned into an exception so it takes the same close path as a
            // failing call.
            currentOrg = getCurrentOrganisation.execute() ?: throw IllegalStateException("Organisation not found")
            subscriber = getSubscriber.execute()
        } catch (exception: Throwable) {
            view?.cancelAndClose()
            return@launch
        }

        view?.setTitle(currentOrg.name)

        if (permissionManager.canSubscribe()) view?.showSubscriberLandingScreen()
        else view?.showNonSubscriberLandingScreen(subscriber.displayName)
    }

    override fun onDestroy() {
        job.cancel()
        view = null
    }

    override fun onHomeClick() {
        onBackPressed()
    }

    override fun onBackPressed() {
        view!!.cancelAndClose()
    }

    override fun onSubscribeClick() {
        // currentOrg is unset while init is still running or after it failed; the screen then
        // closes instead.
        if (this::currentOrg.isInitialized) view?.subscribeOnWeb(URL_SUBSCRIBE + currentOrg.shortCode)
        else view?.cancelAndClose()
    }

    override fun onReturnedFromSubscribe() {
        view?.closeWithSuccess()
    }

    override fun onOkayClick() {
        view?.cancelWithResult(RESULT_OKAY)
    }

    companion object {
        private const val URL_SUBSCRIBE = "https://my.obvedex.com/MyXero/V2/PricingPlan.aspx?sc="
        /**
         * Public so callers can match the result code sent on okay.
         */
        const val RESULT_OKAY = 111
    }
}
