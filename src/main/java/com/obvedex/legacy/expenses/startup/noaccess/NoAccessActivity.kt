/*
 * Shows a screen with a header, a description and a logout button, and passes every user action to
 * an injected presenter that drives the screen back through the contract methods. The presenter
 * closes the screen through one of three routes: success, cancel or a chosen result code. Each
 * route sets the activity result and finishes.
 */
package com.obvedex.legacy.expenses.startup.noaccess

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.obvedex.legacy.expenses.BaseExpensesActivity
import com.obvedex.legacy.expenses.R
import javax.inject.Inject

class NoAccessActivity : BaseExpensesActivity(), NoAccessContract.View {

    override fun getActivityName(): String = NoAccessActivity::class.java!!.getSimpleName()

    @Inject @JvmField var mPresenter: NoAccessContract.Presenter? = null

    private var mHeaderTextView: TextView? = null
    private var mDescriptionTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before any presenter use, because mPresenter stays null until then
        // and every safe call on it would do nothing.
        initUiComponent().inject(this)

        mHeaderTextView = findViewById<TextView>(R.id.text_setup_header)
        mDescriptionTextView = findViewById<TextView>(R.id.text_setup_description)

        findViewById<View>(R.id.btn_logout).setOnClickListener { v -> mPresenter?.onLogoutClick() }

        // The text views are bound before this call, so header and description text set by the
        // presenter here is not dropped.
        mPresenter?.onCreate(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_no_access

    override fun onDestroy() {
        // The presenter is told before the superclass tears the activity down.
        mPresenter?.onDestroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item!!.getItemId()) {
        android.R.id.home -> {
            mPresenter?.onHomeClick()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun setSetupHeader(title: String) {
        mHeaderTextView?.setText(title)
    }

    override fun setSetupDescription(message: String) {
        mDescriptionTextView?.setText(message)
    }

    override fun closeWithSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun cancelAndClose() {
        cancelWithResult(RESULT_CANCELED)
    }

    /**
     * Any code can be passed here. cancelAndClose uses RESULT_CANCELED, and the launcher receives
     * whatever code the presenter picks.
     */
    override fun cancelWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }
}
