/*
 * Lets the user pick one organisation user and hands that user's details back to the calling
 * activity. onCreate injects the presenter and wires up the list, progress bar and error text. It
 * then registers itself as the presenter's view and calls setup, which drives showUsers,
 * showLoading and showError. A tap on a row goes from the adapter through onUserClicked to the
 * presenter, which answers with finishWithResult. That call packs the fields into the result
 * intent under the companion's keys.
 */
package com.obvedex.legacy.expenses.users

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvedex.legacy.expenses.BaseExpensesActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.startup.OrgUser
import javax.inject.Inject

class UserPickerActivity : BaseExpensesActivity(), UserPickerContract.View, UserPickerListAdapter.Listener {

    @Inject
    internal lateinit var presenter: UserPickerContract.Presenter

    private lateinit var userPickerListAdapter: UserPickerListAdapter
    private lateinit var usersList: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var errorText: TextView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initUiComponent().inject(this)

        setContentView(R.layout.activity_user_picker)

        usersList = findViewById(R.id.users_list)
        progressBar = findViewById(R.id.progress_bar)
        errorText = findViewById(R.id.error_text)
        // The activity is the adapter's listener, so row taps come back through onUserClicked.
        userPickerListAdapter = UserPickerListAdapter(this)
        usersList.adapter = userPickerListAdapter

        setSupportActionBar(findViewById(R.id.xui_toolbar_main))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The view is set before setup so the presenter's first loading state reaches this screen
        // instead of being dropped on a null view.
        presenter.view = this
        presenter.setup()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Finishing here without setResult leaves the caller with the default cancelled
                // result.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getActivityName(): String {
        return UserPickerActivity::class.java.simpleName
    }

    override fun onUserClicked(id: String?) {
        presenter.onUserClicked(id)
    }

    override fun showUsers(users: List<OrgUser>) {
        userPickerListAdapter.listOfUsers = users
    }

    override fun showLoading(visible: Boolean) {
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showError(visible: Boolean) {
        errorText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun finishWithResult(id: String, userFullName: String, initials: String, iconColor: String, fgColor: String, bankAccountIds: Array<String>) {
        val intent = Intent()
        intent.putExtra(EXTRA_USER_ID, id)
        intent.putExtra(EXTRA_USER_FULL_NAME, userFullName)
        intent.putExtra(EXTRA_USER_INITIALS, initials)
        intent.putExtra(EXTRA_USER_ICON_COLOR, iconColor)
        intent.putExtra(EXTRA_USER_FG_COLOR, fgColor)
        intent.putExtra(EXTRA_USER_BANK_ACCOUNT_IDS, bankAccountIds)
        // Callers read these extras with the same companion keys; the bank account ids travel as a
        // String array.
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val EXTRA_USER_ID = "extra-user-id"
        const val EXTRA_USER_FULL_NAME = "extra-user-full-name"
        const val EXTRA_USER_INITIALS = "extra-user-initials"
        const val EXTRA_USER_ICON_COLOR = "extra-user-icon-color"
        const val EXTRA_USER_FG_COLOR = "extra-user-fg-color"
        const val EXTRA_USER_BANK_ACCOUNT_IDS = "extra-user-bank-accounts-ids"

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, UserPickerActivity::class.java)
        }

    }
}
