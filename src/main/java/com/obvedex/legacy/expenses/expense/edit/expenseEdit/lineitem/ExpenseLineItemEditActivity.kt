/*
 * An Android screen for editing one line item of an expense, acting as a passive view that
 * forwards every user action to an injected presenter. onCreate injects the presenter, inflates
 * the layout and wires the listeners, then hands the presenter the expense and line item id taken
 * from the launching intent. The presenter calls back through the View methods to fill fields,
 * show errors and open pickers: the account picker activity, the tax-rate and tracking-option
 * sheets, and the billable launcher. Picker results return through the listener callbacks, the
 * activity result launcher or onActivityResult, and go back to the presenter. When editing ends,
 * deliverResult returns the updated expense to the caller and finishes the screen.
 */
package com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obvedex.legacy.expenses.BaseExpensesActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.expense.accounts.AccountPickerActivity
import com.obvedex.legacy.expenses.expense.billable.GetBillable
import com.obvedex.legacy.expenses.expense.options.OptionsSheet
import com.obvedex.legacy.expenses.expense.rates.TaxRatesAdapter
import com.obvedex.legacy.expenses.expense.rates.TaxRatesSheet
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount
import com.obvedex.legacy.expenses.model.expense.TaxRate
import com.obvedex.legacy.expenses.model.expense.TrackingCategory
import com.obvedex.legacy.expenses.model.expense.TrackingOption
import com.obvedex.legacy.expenses.model.formatters.DecimalFormatter
import com.obvedex.legacy.expenses.utils.DecimalFilter
import com.obvedex.legacy.expenses.view.widget.InitialsTextField
import com.obvedex.legacy.expenses.view.widget.TextField
import java.text.ParseException
import javax.inject.Inject

class ExpenseLineItemEditActivity : BaseExpensesActivity(), ExpenseLineItemEditContract.View,
    TaxRatesAdapter.OnTaxRateSelectedListener, OptionsSheet.TrackingOptionListener {

    /**
     * Set by initUiComponent().inject(this) at the start of onCreate, so nothing may touch it
     * before that call.
     */
    @Inject
    internal lateinit var presenter: ExpenseLineItemEditContract.Presenter

    private lateinit var toolbar: Toolbar
    private lateinit var totalAmountField: TextInputEditText
    private lateinit var totalAmountLayout: TextInputLayout
    private lateinit var descriptionField: TextInputEditText
    private lateinit var trackingCategory1Field: TextField
    private lateinit var trackingCategory2Field: TextField
    private lateinit var addItemButton: Button
    private lateinit var deleteItemButton: Button
    private lateinit var currencyView: TextView
    private lateinit var taxRateField: TextField
    private lateinit var projectField: InitialsTextField
    private lateinit var accountField: TextField

    /**
     * Registered as a field initializer because result launchers must be registered while the
     * activity is being created. The callback only reads presenter when a result arrives, and by
     * then injection has run.
     */
    private val getBillable: ActivityResultLauncher<Unit> = registerForActivityResult(GetBillable()) {
        presenter.onBillableInfoChanged(it)
    }

    override fun getActivityName() = ExpenseLineItemEditActivity::class.java.simpleName

    /**
     * The order matters. Views are wired before presenter.view is set, and setup runs last, so
     * View calls made by the presenter find their lateinit fields already set instead of throwing
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUiComponent().inject(this)
        setContentView(R.layout.activity_expense_line_item_edit)
        wireViews()
        presenter.view = this
        setup()
    }

    private fun wireViews() {
        toolbar = findViewById(R.id.xui_toolbar_main)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        totalAmountField = findViewById(R.id.total)
        totalAmountLayout = findViewById(R.id.total_layout)
        currencyView = findViewById(R.id.text_currency)
        descriptionField = findViewById(R.id.edit_text_description)
        accountField = findViewById(R.id.field_account)
        accountField.setOnClickListener {
            presenter.onAccountClicked()
        }
        taxRateField = findViewById(R.id.field_tax_rate)
        taxRateField.setOnClickListener {
            presenter.onTaxClicked()
        }

        trackingCategory1Field = findViewById(R.id.field_tracking_category_1)
        trackingCategory1Field.setOnClickListener {
            presenter.onTrackingCategory1Clicked()
        }
        trackingCategory1Field.setCancelListener {
            presenter.onTrackingCategory1Removed()
        }
        trackingCategory2Field = findViewById(R.id.field_tracking_category_2)
        trackingCategory2Field.setOnClickListener {
            presenter.onTrackingCategory2Clicked()
        }
        trackingCategory2Field.setCancelListener {
            presenter.onTrackingCategory2Removed()
        }

        projectField = findViewById(R.id.field_project)
        projectField.hideLeftImage()
        projectField.showInitialsView()
        projectField.setOnClickListener {
            presenter.onBillableInfoClicked()
        }
        projectField.setCancelListener {
            presenter.onBillableInfoRemoved()
        }
        addItemButton = findViewById(R.id.add_line_item)
        addItemButton.setOnClickListener {
            presenter.onAddNewLineItemClicked()
        }
        deleteItemButton = findViewById(R.id.remove_line_item)
        deleteItemButton.setOnClickListener {
            presenter.onDeleteClicked()
        }
        // The input filter limits how many integer and decimal digits can be typed, using the
        // limits defined on Expense.
        totalAmountField.filters = arrayOf<InputFilter>(DecimalFilter(Expense.TOTAL_MAX_INTEGER_DIGITS, Expense.TOTAL_MAX_DECIMAL_DIGITS))
        // amountTextChangeListener is declared further down, but property initializers run during
        // construction, before onCreate, so it is already initialized here.
        totalAmountField.addTextChangedListener(amountTextChangeListener)
    }

    private fun setup() {
        // Both extras are required, and createIntent supplies them. If either is missing, an
        // IllegalStateException is thrown and the screen crashes instead of opening in a
        // half-initialized state.
        val expense = intent.getParcelableExtra<Expense>(EXTRA_EXPENSE)
            ?: throw IllegalStateException("Missing required EXTRA_EXPENSE")
        val lineItemId = intent.getStringExtra(EXTRA_LINE_ITEM_ID)
            ?: throw IllegalStateException("Missing required EXTRA_LINE_ITEM_ID")
        presenter.setup(expense, lineItemId)
    }

    // region View implementation

    override fun showTitle(title: String) {
        setTitle(title)
    }

    override fun setDeleteVisibility(visible: Boolean) {
        deleteItemButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showTotalAmount(amount: Double?, currency: String?) {
        // The watcher is detached so that setting the text doesn't report a change back to the presenter
        totalAmountField.removeTextChangedListener(amountTextChangeListener)
        // A null amount clears the field. Grouping is turned off so the editable text has no
        // thousands separators.
        totalAmountField.setText(amount?.let { DecimalFormatter.formatNumber(it, isGroupingUsed = false) })
        totalAmountField.addTextChangedListener(amountTextChangeListener)
        currencyView.text = currency
    }

    override fun showDescription(description: String?) {
        // The same detach, set and reattach pattern as the amount field keeps presenter-driven
        // updates from being echoed back as user edits.
        descriptionField.removeTextChangedListener(descriptionTextChangeListener)
        descriptionField.setText(description)
        descriptionField.addTextChangedListener(descriptionTextChangeListener)
    }

    /**
     * A null name clears the title and the "account" subtitle together, so an empty field shows no
     * stray label.
     */
    override fun showAccount(accountName: String?) {
        accountField.setTitle(accountName)
        if (accountName != null) {
            accountField.setSubtitle(getString(R.string.label_account))
        } else {
            accountField.setSubtitle(null)
        }
    }

    override fun showTaxRate(taxRate: String?) {
        // Making the field visible here undoes any earlier hideTaxRate, so the presenter does not
        // need a separate show call.
        taxRateField.visibility = View.VISIBLE
        taxRateField.setTitle(taxRate)
        if (taxRate != null) {
            taxRateField.setSubtitle(getString(R.string.label_tax_rate))
        } else {
            taxRateField.setSubtitle(null)
        }
    }

    override fun hideTaxRate() {
        taxRateField.visibility = View.GONE
    }

    override fun showTrackingCategory1(categoryName: String, optionName: String?) {
        // The hint is always set from the category name, so the empty state still prompts the
        // user. A selected option fills the title, moves the category name to the subtitle and
        // shows the folder icon, while no option clears all three.
        trackingCategory1Field.setTitleHint(getString(R.string.hint_assign_category, categoryName))
        if (optionName != null) {
            trackingCategory1Field.setTitle(optionName)
            trackingCategory1Field.setSubtitle(categoryName)
            trackingCategory1Field.showRightImage(
                getString(R.string.hint_assign_category, categoryName), null, null, R.drawable.ic_folder
            )
        } else {
            trackingCategory1Field.setTitle(null as String?)
            trackingCategory1Field.setSubtitle(null as String?)
            trackingCategory1Field.hideRightImage()
        }
        trackingCategory1Field.visibility = View.VISIBLE
    }

    override fun hideTrackingCategory1() {
        trackingCategory1Field.visibility = View.GONE
    }

    /**
     * Mirrors showTrackingCategory1 for the second tracking slot, which has its own click and
     * cancel listeners.
     */
    override fun showTrackingCategory2(categoryName: String, optionName: String?) {
        trackingCategory2Field.setTitleHint(getString(R.string.hint_assign_category, categoryName))
        if (optionName != null) {
            trackingCategory2Field.setTitle(optionName)
            trackingCategory2Field.setSubtitle(categoryName)
            trackingCategory2Field.showRightImage(
                getString(R.string.hint_assign_category, categoryName), null, null, R.drawable.ic_folder
            )
        } else {
            trackingCategory2Field.setTitle(null as String?)
            trackingCategory2Field.setSubtitle(null as String?)
            trackingCategory2Field.hideRightImage()
        }
        trackingCategory2Field.visibility = View.VISIBLE
    }

    override fun hideTrackingCategory2() {
        trackingCategory2Field.visibility = View.GONE
    }

    /**
     * A project shows the subtitle it is given, while showBillableContact uses a fixed customer
     * label instead. Both swap the left image for the initials avatar.
     */
    override fun showBillableProject(
        initials: String,
        title: String,
        subtitle: String,
        avatarColor: Int,
        avatarTextColor: Int
    ) {
        projectField.initialsView.visibility = View.VISIBLE
        projectField.leftImage.visibility = View.GONE
        projectField.setInitials(initials)
        projectField.setInitialsBackgroundColor(avatarColor)
        projectField.setInitialsForegroundColor(avatarTextColor)
        projectField.setTitle(title)
        projectField.setSubtitle(subtitle)
        projectField.showRightImage(
            getString(R.string.folder_assign_to_customer_or_project), null, null, R.drawable.ic_billable
        )

        projectField.visibility = View.VISIBLE
    }

    override fun showBillableContact(initials: String, title: String, avatarColor: Int, avatarTextColor: Int) {
        projectField.initialsView.visibility = View.VISIBLE
        projectField.leftImage.visibility = View.GONE
        projectField.setInitials(initials)
        projectField.setInitialsBackgroundColor(avatarColor)
        projectField.setInitialsForegroundColor(avatarTextColor)
        projectField.setTitle(title)
        projectField.setSubtitle(getString(R.string.hint_customer))
        projectField.showRightImage(
            getString(R.string.folder_assign_to_customer_or_project), null, null, R.drawable.ic_billable
        )

        projectField.visibility = View.VISIBLE
    }

    /**
     * Reverses the avatar state: the initials are hidden, the left image is shown again, and the
     * hint asks the user to assign a customer or project.
     */
    override fun showEmptyBillableInfo() {
        projectField.initialsView.visibility = View.GONE
        projectField.leftImage.visibility = View.VISIBLE
        projectField.setTitleHint(getString(R.string.folder_assign_to_customer_or_project))
        projectField.setTitle(null as String?)
        projectField.setSubtitle(null as String?)
        projectField.hideRightImage()
        projectField.visibility = View.VISIBLE
    }

    override fun hideBillableInfo() {
        projectField.visibility = View.GONE
    }

    override fun showAccountPicker(selectedAccountId: String?) {
        // The picker is started with REQUEST_PICK_ACCOUNT, and its result is matched by that code
        // in onActivityResult.
        AccountPickerActivity.start(this, selectedAccountId, "STANDARD", REQUEST_PICK_ACCOUNT, true)
    }

    override fun showTaxRatePicker(taxRates: List<TaxRate>, selectedPosition: Int) {
        // The sheet is shown under a fixed tag. A chosen rate handled in onTaxRateSelected is then
        // passed on to the presenter.
        TaxRatesSheet.newInstance(taxRates, selectedPosition)
            .show(supportFragmentManager, TAG_TAX_RATES_PICKER)
    }

    override fun showTrackingCategoryPicker(category: TrackingCategory, selectedOption: TrackingOption?) {
        OptionsSheet.newInstance(category, selectedOption)
            .show(supportFragmentManager, TAG_TRACKING_OPTION_PICKER)
    }

    override fun showBillableInfoPicker() {
        getBillable.launch()
    }

    override fun deliverResult(expense: Expense, createNewLineItem: Boolean) {
        // The launching intent is reused as the result. putExtra replaces the original
        // EXTRA_EXPENSE with the edited expense, and EXTRA_LINE_ITEM_ID travels back unchanged.
        // EXTRA_CREATE_NEW_LINE_ITEM tells the caller whether to open another line item.
        intent.apply {
            putExtra(EXTRA_EXPENSE, expense)
            putExtra(EXTRA_CREATE_NEW_LINE_ITEM, createNewLineItem)
            setResult(Activity.RESULT_OK, this)
        }
        // finish() only runs after setResult, so the caller receives RESULT_OK together with the
        // data.
        finish()
    }

    override fun showTotalAmountError(mesResId: Int) {
        // The message resource is resolved to text here because the layout's error property takes
        // text.
        totalAmountLayout.error = getString(mesResId)
    }

    override fun hideTotalAmountError() {
        totalAmountLayout.error = null
    }

    override fun showAccountError(@StringRes mesResId: Int) {
        accountField.setError(mesResId)
    }

    override fun hideAccountError() {
        accountField.removeError()
    }

    override fun showTaxRateError(@StringRes mesResId: Int) {
        taxRateField.setError(mesResId)
    }

    override fun hideTaxRateError() {
        taxRateField.removeError()
    }

    override fun showAlert(@StringRes mesResId: Int) {
        // Short messages that are not tied to one field are shown as a snackbar anchored on the
        // toolbar.
        Snackbar.make(toolbar, mesResId, Snackbar.LENGTH_SHORT).show()
    }

    // endregion

    // region TaxRatesAdapter.OnTaxRateSelectedListener implementation

    override fun onTaxRateSelected(position: Int, taxRate: TaxRate) {
        // The list position is ignored, and only the selected rate is forwarded.
        presenter.onTaxRateChanged(taxRate)
    }

    // endregion

    // region TrackingOptionListener implementation

    override fun onTaxCalculationTypeChanged(isTaxIncluded: Boolean) {
    }

    /**
     * The category is passed along with the option so the presenter can tell which of the two
     * tracking slots changed.
     */
    override fun onTrackingOptionSelected(trackingCategory: TrackingCategory, option: TrackingOption) {
        presenter.onTrackingOptionChanged(trackingCategory, option)
    }

    override fun onTrackingOptionRemoved(trackingCategory: TrackingCategory) {

    }

    // endregion

    // region Helpers for TextWatchers

    private val amountTextChangeListener = TextWatcherAdapter {
        // Text that fails to parse is reported as null rather than thrown, so the presenter
        // receives null for an amount it cannot use.
        val number = try {
            DecimalFormatter.parseNumber(it)
        } catch (e: ParseException) {
            null
        }
        presenter.onAmountChanged(number)
    }

    /**
     * Reports each change to the description text to the presenter as a String.
     */
    private val descriptionTextChangeListener = TextWatcherAdapter {
        presenter.onDescriptionChanged(it)
    }

    /**
     * Only onTextChanged does any work. It passes the whole current text as a String on every
     * edit, not just the changed range.
     */
    private class TextWatcherAdapter(private val onTextChangedBlock: (String) -> Unit) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChangedBlock(s.toString())
        }
    }

    // endregion

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The toolbar's up arrow is handled exactly like the back key, so both paths go through
        // the presenter.
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super is not called, so pressing back does not finish the activity here. Closing is left
        // to the presenter, for example through deliverResult.
        presenter.onCloseClicked()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_PICK_ACCOUNT -> handleAccountPickerResult(resultCode, data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A cancelled pick, a null intent or a missing account extra all return without telling the
     * presenter, so the current account stays as it was.
     */
    private fun handleAccountPickerResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        val account = data?.getParcelableExtra<ExpenseAccount>("expense_account") ?: return
        presenter.onAccountChanged(account)
    }

    companion object {
        /**
         * A request code used only to match the account picker's result in onActivityResult.
         */
        private const val REQUEST_PICK_ACCOUNT = 100
        private const val TAG_TAX_RATES_PICKER = "tag-tax-rates-picker"
        private const val TAG_TRACKING_OPTION_PICKER = "tag-tracking-option-picker"

        const val EXTRA_EXPENSE = "extra-expense"
        const val EXTRA_LINE_ITEM_ID = "extra-line-item-id"
        const val EXTRA_CREATE_NEW_LINE_ITEM = "extra-create-new-line-item"

        /**
         * Builds an intent that carries both extras setup requires. Callers should use it instead
         * of building the intent by hand.
         */
        fun createIntent(context: Context, expense: Expense, lineItemId: String): Intent {
            return Intent(context, ExpenseLineItemEditActivity::class.java).apply {
                putExtra(EXTRA_EXPENSE, expense)
                putExtra(EXTRA_LINE_ITEM_ID, lineItemId)
            }
        }
    }
}
