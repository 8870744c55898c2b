/*
 * Hosts the subscribe screen as a passive view: user actions go to an injected presenter, which
 * calls back through the view methods. Those calls show the landing fragment, open a subscribe URL
 * in a browser, or finish with a result. Fragment swaps are deferred while the activity is below
 * STARTED and committed on the next onResume. A return from the browser is reported to the
 * presenter from onActivityResult, and again from onResume while the return flag is set.
 */
package com.obvedex.legacy.expenses.startup.subscribe

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.obvedex.legacy.expenses.BaseExpensesActivity
import com.obvedex.legacy.expenses.R
import javax.inject.Inject

class SubscribeActivity : BaseExpensesActivity(), SubscribeContract.View, SubscribeLandingFragment.SubscribeListener {

    @Inject
    @JvmField
    var mPresenter: SubscribeContract.Presenter? = null

    private var mHasReturnedFromSubscribeWebFlow: Boolean = false
    private var mPendingFragmentTag: String? = null
    private var mPendingFragment: Fragment? = null
    private var mCurrentFragmentTag: String? = ""

    override fun getActivityName(): String {
        return SubscribeActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before presenter.onCreate, since every presenter call is skipped
        // while mPresenter is null.
        initUiComponent().inject(this)

        mPresenter?.onCreate(this)
    }

    override fun onResume() {
        super.onResume()
        // Commits the single fragment requested while the activity was stopped. Both pending
        // fields are then cleared so it is shown only once.
        mPendingFragment?.let {
            mPendingFragmentTag?.let { tag ->
                displayFragment(it, tag)
                mPendingFragmentTag = null
                mPendingFragment = null
            }
        }

        // The flag stays true until the next onActivityResult, so each later resume also calls
        // onReturnedFromSubscribe.
        if (mHasReturnedFromSubscribeWebFlow) {
            mPresenter?.onReturnedFromSubscribe()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mHasReturnedFromSubscribeWebFlow = false

        // The browser's result code is ignored, and only the request code identifies the return
        // from the web flow.
        if (requestCode == REQUEST_SUBSCRIBE_ON_WEB) {
            mPresenter?.onReturnedFromSubscribe()
            mHasReturnedFromSubscribeWebFlow = true
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_subscribe
    }

    override fun onDestroy() {
        mPresenter?.onDestroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up button goes to the presenter instead of the default navigation, and
            // returning true marks it consumed.
            android.R.id.home -> {
                onHomeClick()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_CURRENT_TAG, mCurrentFragmentTag)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mCurrentFragmentTag = savedInstanceState.getString(EXTRA_CURRENT_TAG)
    }

    private fun displayFragment(fragment: Fragment, tag: String) {
        // Committing after the state is saved would throw, so below STARTED the fragment is parked
        // instead. A second parked request replaces the first.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            mCurrentFragmentTag = tag
            supportFragmentManager.beginTransaction()
                .replace(R.id.subscribe_container, fragment, tag)
                .commit()
        } else {
            mPendingFragmentTag = tag
            mPendingFragment = fragment
        }
    }

    override fun onSubscribeClick() {
        mPresenter?.onSubscribeClick()
    }

    override fun onLogoutClick() {
        mPresenter?.onLogoutClick()
    }

    override fun closeWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun cancelAndClose() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun showLandingScreen(
        @StringRes headerResId: Int,
        @StringRes descriptionResId: Int
    ) {
        val fragment = SubscribeLandingFragment.newInstance(headerResId, descriptionResId)
        displayFragment(fragment, TAG_SUBSCRIBE_LANDING)
    }

    override fun subscribeOnWeb(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivityForResult(intent, REQUEST_SUBSCRIBE_ON_WEB)
    }

    /**
     * OpenSubscribePage maps RESULT_OK to SUBSCRIBED, 111 to LOGOUT and any other code to CANCEL.
     */
    override fun cancelWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    private fun onHomeClick() {
        mPresenter?.onHomeClick()
    }


    companion object {
        private const val TAG_SUBSCRIBE_LANDING: String = "subscribe_landing_fragment"
        private const val REQUEST_SUBSCRIBE_ON_WEB = 100
        private const val EXTRA_CURRENT_TAG = "current-tag"
    }
}
