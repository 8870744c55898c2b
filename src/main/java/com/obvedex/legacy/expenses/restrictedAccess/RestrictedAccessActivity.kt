/*
 * Shows the restricted-access page inside the activity layout and hands every user action to an
 * injected presenter. The presenter answers by calling back one of the two landing-screen methods,
 * opening the subscription page, or closing with a result. Injection has to happen in onCreate
 * before the clicks are wired and before the presenter's onCreate, since both read mPresenter. The
 * browser visit carries a request code so the presenter hears when the user comes back.
 */
package com.obvedex.legacy.expenses.restrictedAccess

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import com.obvedex.legacy.expenses.BaseExpensesActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.databinding.FragmentRestrictedAccessBinding
import javax.inject.Inject

/**
 * Explains why the user can't create claims. Someone who may subscribe the organisation is
 * offered the subscription on the web; anyone else is told whom to ask.
 */
class RestrictedAccessActivity : BaseExpensesActivity(), RestrictedAccessContract.View {

    @Inject
    @JvmField
    var mPresenter: RestrictedAccessContract.Presenter? = null

    private lateinit var content: FragmentRestrictedAccessBinding

    override fun getActivityName(): String = RestrictedAccessActivity::class.java.simpleName

    override fun getLayoutResId(): Int = R.layout.activity_restricted_access

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills mPresenter; without it the null-safe calls below do nothing and both buttons stay
        // hidden.
        initUiComponent().inject(this)

        // The page content goes into the container; both buttons stay hidden until the presenter
        // picks the page.
        content = FragmentRestrictedAccessBinding.inflate(
            layoutInflater, findViewById<FrameLayout>(R.id.restricted_access_container), true
        )
        content.btnSubscribe.visibility = View.GONE
        content.btnOkay.visibility = View.GONE
        content.btnSubscribe.setOnClickListener { mPresenter?.onSubscribeClick() }
        content.btnOkay.setOnClickListener { mPresenter?.onOkayClick() }

        // Called last, after the bindings exist, because the presenter may call a show method
        // straight away.
        mPresenter?.onCreate(this)
    }

    override fun onDestroy() {
        mPresenter?.onDestroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            mPresenter?.onHomeClick()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Doesn't call super, so back closes the screen only when the presenter calls one of the close
     * methods.
     */
    override fun onBackPressed() {
        mPresenter?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The browser gives no result, so coming back from it is what counts.
        if (requestCode == REQUEST_SUBSCRIBE_ON_WEB) {
            mPresenter?.onReturnedFromSubscribe()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showSubscriberLandingScreen() {
        content.textRestrictedAccessHeader.setText(R.string.restricted_access_subscriber_header)
        content.textRestrictedAccessDescription.setText(R.string.restricted_access_subscriber_description)
        content.btnSubscribe.visibility = View.VISIBLE
        content.btnOkay.visibility = View.VISIBLE
    }

    override fun showNonSubscriberLandingScreen(subscriberName: String) {
        content.textRestrictedAccessHeader.setText(R.string.restricted_access_non_subscriber_header)
        content.textRestrictedAccessDescription.text =
            getString(R.string.restricted_access_non_subscriber_description, subscriberName)
        content.btnSubscribe.visibility = View.GONE
        content.btnOkay.visibility = View.VISIBLE
    }

    override fun subscribeOnWeb(url: String) {
        // The request code lets onActivityResult recognise the return from the browser.
        startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(url)), REQUEST_SUBSCRIBE_ON_WEB)
    }

    /**
     * Each close method sets the result before finish so the caller's result contract sees it;
     * cancelWithResult passes on whatever code the presenter picks.
     */
    override fun closeWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun cancelAndClose() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun cancelWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    companion object {
        private const val REQUEST_SUBSCRIBE_ON_WEB = 100
    }
}
