/*
 * Activity that serves as the expense edit screen's view: it binds widgets, passes clicks, text
 * edits, menu taps and picker results on to the expense presenter, and renders whatever the
 * presenter pushes back through the EditContract.ExpenseView methods. The presenter arrives
 * through the injected setPresenter during onCreate, before the base onCreate runs, and
 * expensePresenter reads it by casting the base mPresenter field. The screen switches between a
 * single line item form and a multi line item list backed by MultipleLineItemsAdapter, and the
 * itemize menu entry follows the state the presenter sets. Programmatic updates to the total and
 * contact inputs detach their text watchers first, so values the presenter sets are not reported
 * back to it as user edits. A notification broadcast receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.obvedex.legacy.expenses.expense.edit.expenseEdit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.expense.accounts.AccountPickerActivity
import com.obvedex.legacy.expenses.expense.accounts.bank.BankAccountPickerActivity
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerActivity
import com.obvedex.legacy.expenses.expense.currency.CurrencyPickerActivity
import com.obvedex.legacy.expenses.expense.edit.BaseEditActivity
import com.obvedex.legacy.expenses.expense.edit.EditContract
import com.obvedex.legacy.expenses.expense.edit.ReimbursablePickerFragment
import com.obvedex.legacy.expenses.expense.edit.TaxSettingsBottomSheet
import com.obvedex.legacy.expenses.expense.edit.TextWatcherStub
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.adapters.MultipleLineItemsAdapter
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem.ExpenseLineItemEditActivity
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem.SwipeTouchHelperCallback
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.model.expense.LineItem
import com.obvedex.legacy.expenses.model.expense.viewmodel.ExpenseCalculationsViewModel
import com.obvedex.legacy.expenses.model.startup.InitialData
import com.obvedex.legacy.expenses.notification.NotificationInterceptorBroadcastReceiver
import com.obvedex.legacy.expenses.utils.MainErrorType
import com.obvedex.legacy.expenses.view.widget.TextField
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class ExpenseEditActivity : BaseEditActivity(), EditContract.ExpenseView, TaxSettingsBottomSheet.Listener,
    MultipleLineItemsAdapter.Listener, ReimbursablePickerFragment.ReimbursablePickerListener {

    /**
     * Casts the base mPresenter on every access, so it throws ClassCastException if the injected
     * presenter is not an ExpensePresenter, and it fails if read before setPresenter has run.
     */
    private val expensePresenter: EditContract.ExpensePresenter
        get() = mPresenter as EditContract.ExpensePresenter

    // region components
    private var itemizeMenuState = ItemizeMenuState.GONE

    /**
     * The menu is rebuilt from itemizeMenuState whenever updateItemizeMenu calls
     * invalidateOptionsMenu, so this method only reads the current state and never changes it.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val superResult = super.onCreateOptionsMenu(menu)

        menu?.findItem(R.id.menu_itemize)?.apply {
            // GONE hides the itemize entry entirely; the other two states show it and only differ
            // in icon and title.
            isVisible = itemizeMenuState != ItemizeMenuState.GONE

            // ITEMIZE offers a split action and REVERT offers a merge back; GONE needs no styling
            // because the item is already hidden.
            when (itemizeMenuState) {
                ItemizeMenuState.ITEMIZE -> {
                    setIcon(R.drawable.ic_split)
                    setTitle(R.string.menu_itemize_split)
                }
                ItemizeMenuState.REVERT -> {
                    setIcon(R.drawable.ic_merge)
                    setTitle(R.string.menu_itemize_merge)
                }
                else -> Unit
            }
        }

        // The base result is returned unchanged, so the base class still decides whether the menu
        // is shown at all.
        return superResult
    }

    /**
     * Tapping itemize only informs the presenter; the icon and title stay as they are until the
     * presenter calls updateItemizeMenu.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_itemize -> {
            expensePresenter.onItemizeSwitch()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * These lateinit views are assigned only in bindView, so reading any of them before bindView
     * has run throws UninitializedPropertyAccessException.
     */
    internal lateinit var subtotalGroup: Group
    internal lateinit var subtotalLabel: TextView
    internal lateinit var subtotalAmount: TextView
    internal lateinit var taxAmount: TextView
    internal lateinit var exchangeRateGroup: Group
    internal lateinit var totalCurrency: TextView
    internal lateinit var totalAmount: TextView
    internal lateinit var expenseExchangeRateFromXeValue: TextView
    internal lateinit var expensePurchaseAmountValue: TextView

    internal lateinit var expenseSummary: ConstraintLayout
    internal lateinit var contactEditTextField: TextInputEditText
    internal lateinit var contactEditTextFieldLayout: View
    internal lateinit var contactTextInputLayout: TextInputLayout

    internal lateinit var contactField: TextField
    internal lateinit var reimbursableField: TextField
    internal lateinit var bankAccountField: TextField
    // endregion

    override fun bindView() {
        // The base binding runs first, so the base form fields exist before the expense-specific
        // views are looked up.
        super.bindView()

        expenseSummary = findViewById(R.id.expense_summary)
        subtotalLabel = findViewById(R.id.expenseEditSubtotalLabel)
        // The subtotal label doubles as the entry point to the tax inclusive or exclusive setting.
        subtotalLabel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                expensePresenter.onChangeTaxClicked()
            }
        })
        expenseExchangeRateFromXeValue = findViewById(R.id.expenseExchangeRateFromXeValue)
        expensePurchaseAmountValue = findViewById(R.id.expensePurchaseAmountValue)
        subtotalAmount = findViewById(R.id.expenseSubtotalAmount)
        totalCurrency = findViewById(R.id.expenseTotalCurrency)
        totalAmount = findViewById(R.id.expenseTotalAmount)
        taxAmount = findViewById(R.id.expenseTaxAmount)
        exchangeRateGroup = findViewById(R.id.exchangeRateGroup)
        subtotalGroup = findViewById(R.id.subtotalGroup)
        contactEditTextFieldLayout = findViewById(R.id.field_contact_edit_text_layout)
        contactField = findViewById(R.id.field_contact)
        contactField.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                expensePresenter.onContactClicked()
            }
        })
        contactTextInputLayout = findViewById(R.id.contact_text_input_layout)
        contactEditTextField = findViewById(R.id.contact_text_input)
        reimbursableField = findViewById(R.id.field_reimbursable)
        reimbursableField.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                expensePresenter.onReimbursableFieldClick()
            }
        })
        bankAccountField = findViewById(R.id.field_bank_account)
        bankAccountField.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                expensePresenter.onCompanyBankAccountClicked()
            }
        })
        // Both currency views lead to the same presenter call, so currency can be changed in
        // single line mode and in multi line mode alike.
        findViewById<View>(R.id.text_currency).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                expensePresenter.onCurrencyClick()
            }
        })
        findViewById<View>(R.id.multi_line_items_currency).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                expensePresenter.onCurrencyClick()
            }
        })
        findViewById<View>(R.id.add_line_item).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                expensePresenter.onAddNewLineItemClicked()
            }
        })
    }

    /**
     * Adjusts the shared base form for expenses: it shows description and currency, and it
     * relabels the date and attachment fields.
     */
    override fun initForm() {
        mDescriptionFieldLayout.visibility = View.VISIBLE
        mCurrencyText.visibility = View.VISIBLE
        mPurchaseDateField.setTitle(R.string.hint_purchase_date)
        mAddFileView.setHint(R.string.add_receipt)
    }

    /**
     * Created while the activity is constructed, with this activity as its Listener, so row taps
     * arrive in onItemClicked.
     */
    private val multiLineItemsAdapter = MultipleLineItemsAdapter(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so that mPresenter, set through the injected
        // setPresenter, is available to the base setup. expenseSummary is read right after
        // super.onCreate, so bindView must have run during the base onCreate.
        initUiComponent().inject(this)
        super.onCreate(savedInstanceState)
        expenseSummary.visibility = View.VISIBLE
        mMultiLineItemsListView.adapter = multiLineItemsAdapter

        // Swipe to delete on the line item list. The first lambda allows a swipe only while more
        // than one item is listed, so a count of 1 gives false and the last item stays. The second
        // lambda hands the swiped item to the presenter, and the list itself changes only when
        // showMultipleItems is called again.
        ItemTouchHelper(SwipeTouchHelperCallback(
            this,
            {
                // not possible to remove the last remaining line item
                multiLineItemsAdapter.itemCount > 1
            },
            { lineItem ->
                expensePresenter.onDeleteLineItemClicked(lineItem)
            }
        )).attachToRecyclerView(mMultiLineItemsListView)

        contactField.setCancelListener(object : TextField.CancelListener {
            override fun onCancelClicked() {
                expensePresenter.onContactClearClicked()
            }
        })

        // A launch through start(activity, requestCode) puts no "expense_id" extra, so the
        // receiver then gets an empty string.
        val expenseId = intent.getStringExtra("expense_id") ?: ""
        receiver = NotificationInterceptorBroadcastReceiver(expenseId)
        // Paired with unregisterReceiver in onDestroy; the lateinit receiver is assigned just
        // above, so onDestroy relies on onCreate having reached this point.
        registerReceiver(receiver, IntentFilter("EXPENSES.ACTION.NOTIFICATION"))
    }

    /**
     * isModified selects between the modify and approve wording, and dateString fills the format
     * argument of whichever string is chosen.
     */
    override fun setMainErrorAsLockDateError(dateString: String?, isModified: Boolean) {
        if (isModified) {
            mInactiveAccountText.text = getString(R.string.must_be_after_lock_date_modify, dateString)
        } else {
            mInactiveAccountText.text = getString(R.string.must_be_after_lock_date_approve, dateString)
        }
    }

    override fun setMainErrorVisibility(visible: Boolean) {
        mInactiveAccountText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    private lateinit var receiver: NotificationInterceptorBroadcastReceiver

    /**
     * Uses `when` as an exhaustive expression over MainErrorType, so adding a constant to that
     * enum fails to compile until a message is mapped here.
     */
    override fun setMainErrorType(errorType: MainErrorType) {
        val text = when (errorType) {
            MainErrorType.GENERIC -> R.string.error_expense_validation_failed
            MainErrorType.BANK_ACCOUNT_NOT_AVAILABLE -> R.string.bank_account_is_no_longer_available
            MainErrorType.USER_WITHOUT_BANK_ACCOUNTS -> R.string.no_bank_accounts_available
            MainErrorType.CONTACT_NOT_AVAILABLE -> R.string.contact_not_available
        }
        mInactiveAccountText.setText(text)
    }

    override fun setContactTextFieldValue(contactName: String?) {
        // The watcher is removed while the text is set so that onContactFieldChanged is not called
        // for a value the presenter supplied itself; it is added back at the end.
        contactEditTextField.removeTextChangedListener(contactFieldChangeListener)
        contactEditTextField.setText(contactName)
        // A non-null name shows the vendor icon with the spent-at label, and null hides it. The
        // title is set in both cases, so null clears it.
        if (contactName != null) {
            contactField.showRightImage(getString(R.string.label_spent_at), "", "", R.drawable.ic_vendor_outlined)
        } else {
            contactField.hideRightImage()
        }
        contactField.title = contactName
        contactEditTextField.addTextChangedListener(contactFieldChangeListener)
    }

    /**
     * Forwards every edit of the total input to the presenter as raw text, with no parsing done
     * here.
     */
    private val totalFieldTextChangeListener = object : TextWatcherStub() {
        override fun afterTextChanged(s: Editable) {
            expensePresenter.onTotalChanged(s.toString())
        }
    }

    override fun setupTotalWatchers() {
        // The activity itself serves as the editor action listener for both the total and the
        // contact inputs.
        mTotalField.setOnEditorActionListener(this);
        mTotalField.addTextChangedListener(totalFieldTextChangeListener)
        mTotalField.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                // Focus changes report the current text as well, with an empty string when the
                // field holds no text, so the presenter can react when the user leaves the total
                // field.
                expensePresenter.onFocusChangedFromTotal(hasFocus, mTotalField.text?.toString() ?: "")
            }
        }
        contactEditTextField.setOnEditorActionListener(this);
        contactEditTextField.addTextChangedListener(contactFieldChangeListener)
    }

    /**
     * The watcher is detached around the base update so that showing a total does not loop back
     * through onTotalChanged.
     */
    override fun showExpenseTotal(total: String?) {
        mTotalField.removeTextChangedListener(totalFieldTextChangeListener)
        super.showExpenseTotal(total)
        mTotalField.addTextChangedListener(totalFieldTextChangeListener)
    }

    /**
     * Contact edits typed by the user are forwarded as raw text; setContactTextFieldValue detaches
     * this watcher while it writes.
     */
    private val contactFieldChangeListener = object : TextWatcherStub() {
        override fun afterTextChanged(s: Editable) {
            expensePresenter.onContactFieldChanged(s.toString())
        }
    }

    /**
     * The currency is written to both the single line and the multi line label so that each mode
     * shows the current value.
     */
    override fun showCurrencyText(str: String) {
        mCurrencyText.text = str
        mMultiLineItemsCurrencyView.text = str
    }

    /**
     * Stores the state and then invalidates the menu, which rebuilds it through
     * onCreateOptionsMenu with the new state.
     */
    override fun updateItemizeMenu(itemizeMenuState: ItemizeMenuState) {
        this.itemizeMenuState = itemizeMenuState
        invalidateOptionsMenu()
    }

    override fun showCurrencies(selectedCurrencyCode: String) {
        // Request code 1009 is not matched in onActivityResult, so its result goes to the base
        // class.
        CurrencyPickerActivity.start(this, selectedCurrencyCode, 1009)
    }

    override fun showExpenseAccountPicker(selectedAccountId: String?) {
        // Request code 1006 is likewise forwarded to super.onActivityResult.
        AccountPickerActivity.start(
            this,
            selectedAccountId,
            "STANDARD",
            1006,
            true
        )
    }

    override fun showPurchaseDate(dateStr: String?) {
        super.showPurchaseDate(dateStr)
        mPurchaseDateField.setSubtitle(R.string.label_spent_on)
    }

    override fun showTaxSettingsSheet(isTaxInclusive: Boolean, tag: String) {
        // Uses the fixed tag "TAXSHEET". This activity implements TaxSettingsBottomSheet.Listener
        // through onTaxSettingClick, which passes the choice on to the presenter.
        TaxSettingsBottomSheet.newInstance(isTaxInclusive).show(supportFragmentManager, "TAXSHEET")
    }

    override fun showSummary(summaryViewModel: ExpenseCalculationsViewModel) {
        // The subtotal and tax rows and the exchange rate rows are each shown or hidden as a
        // group, as the view model's flags decide. The texts are set either way.
        subtotalGroup.visibility = if (summaryViewModel.showTaxSection) View.VISIBLE else View.GONE
        subtotalLabel.setText(summaryViewModel.subtotalLabelResId)
        subtotalAmount.setText(summaryViewModel.subtotalAmount)
        taxAmount.setText(summaryViewModel.taxAmount)
        totalAmount.setText(summaryViewModel.totalAmount)
        exchangeRateGroup.visibility = if (summaryViewModel.showExchangeRateGroup) View.VISIBLE else View.GONE
        totalCurrency.setText(summaryViewModel.mainCurrencyName)
        expenseExchangeRateFromXeValue.setText(summaryViewModel.exchangeRateFromXe)
        expensePurchaseAmountValue.setText(summaryViewModel.totalInPurchaseCurrency)
    }

    /**
     * With isMultiLine true every single line input is GONE and the multi line layout is VISIBLE;
     * with false the opposite holds, so exactly one of the two modes is shown.
     */
    override fun switchLineItemsMode(isMultiLine: Boolean) {
        // single line item fields are hidden while multiple line items are shown
        var singleLineModeVisibility = if (isMultiLine) View.GONE else View.VISIBLE
        mTotalFieldLayout.visibility = singleLineModeVisibility
        mDescriptionFieldLayout.visibility = singleLineModeVisibility
        mAccountField.visibility = singleLineModeVisibility
        mTaxRateField.visibility = singleLineModeVisibility
        mTrackingCategoryField1.visibility = singleLineModeVisibility
        mTrackingCategoryField2.visibility = singleLineModeVisibility
        mBillableField.visibility = singleLineModeVisibility
        mOptionalTopDivider.visibility = singleLineModeVisibility
        mOptionalLabel.visibility = singleLineModeVisibility
        mMultiLineItemsLayout.visibility = if (isMultiLine) View.VISIBLE else View.GONE
    }

    // region multi line items mode
    override fun showMultipleItems(multipleItems: List<LineItem>, initialData: InitialData) {
        // Initial data is assigned before the items, so it is already in place when the new list
        // is handed to the adapter.
        multiLineItemsAdapter.initialData = initialData
        multiLineItemsAdapter.setItems(multipleItems)
    }

    /**
     * Rows whose ids appear in this list are marked as having errors; clearLineItemError removes a
     * single id again.
     */
    override fun showMultipleItemsErrors(lineItemsIdsWithErrors: List<String>) {
        multiLineItemsAdapter.setItemIdsWithErrors(lineItemsIdsWithErrors)
    }

    override fun clearLineItemError(lineItemId: String) {
        multiLineItemsAdapter.removeLineItemError(lineItemId)
    }

    /**
     * Callback from the adapter row; the presenter decides whether to open showLineItemEditForm.
     */
    override fun onItemClicked(lineItem: LineItem) {
        expensePresenter.onLineItemClicked(lineItem)
    }
    // endregion multi line items mode

    override fun showBankAccountPicker(ownerId: String?, selectedAccountId: String?) {
        // A null owner id is passed on as an empty string, while the selected account id stays
        // nullable.
        val intent = BankAccountPickerActivity.getLaunchIntent(this, ownerId.orEmpty(), selectedAccountId)
        startActivityForResult(intent, REQUEST_BANK_ACCOUNT)
    }

    override fun showContacts() {
        startActivityForResult(ContactPickerActivity.getLaunchIntent(this), REQUEST_CONTACT)
    }

    /**
     * The choice comes back through onReimbursableOptionClick, which this activity implements as
     * ReimbursablePickerListener.
     */
    override fun showReimbursablePicker(isReimbursable: Boolean) {
        ReimbursablePickerFragment
            .newInstance(isReimbursable)
            .show(supportFragmentManager, "reimbursable-fragment")
    }

    /**
     * Both title and subtitle change together, so the field always shows a matched pair of
     * personal/reimbursable or company/non-reimbursable.
     */
    override fun setIsReimbursable(isReimbursable: Boolean) {
        if (isReimbursable) {
            reimbursableField.title = getString(R.string.paid_with_personal_money)
            reimbursableField.setSubtitle(getString(R.string.reimbursable))
        } else {
            reimbursableField.title = getString(R.string.paid_with_company_money)
            reimbursableField.setSubtitle(getString(R.string.non_reimbursable))
        }
    }

    override fun onReimbursableOptionClick(isReimbursable: Boolean) {
        expensePresenter.onIsReimbursableChanged(isReimbursable)
    }

    override fun setReimbursableFieldVisibility(isVisible: Boolean) {
        this.reimbursableField.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setReimbursableFieldClickable(isClickable: Boolean) {
        this.reimbursableField.isClickable = isClickable
    }

    /**
     * The error type picks the message resource only when the error is visible; passing null
     * clears it.
     */
    override fun setBankAccountErrorVisibility(isVisible: Boolean, fieldErrorType: FieldErrorType) {
        if(isVisible){
            val error = when(fieldErrorType){
                FieldErrorType.NOT_AVAILABLE -> R.string.expense_account_unavailable
                FieldErrorType.REQUIRED -> R.string.required
            }
            this.bankAccountField.setError(error)
        }else{
            this.bankAccountField.setError(null)
        }
    }

    /**
     * The error is set both on the picker style field and on the free text layout, because
     * setContactFieldEditable shows only one of them at a time. Clearing disables the layout's
     * error state as well.
     */
    override fun setContactFieldErrorVisibility(isVisible: Boolean, fieldErrorType: FieldErrorType) {
        if(isVisible){
            val error = when(fieldErrorType){
                FieldErrorType.NOT_AVAILABLE -> R.string.contact_is_no_longer_available
                FieldErrorType.REQUIRED -> R.string.required
            }
            this.contactField.setError(error)
            this.contactTextInputLayout.error = getString(error)
        }else{
            this.contactTextInputLayout.isErrorEnabled = false
            this.contactField.setError(null)
        }
    }

    override fun setBankAccountFieldVisibility(isVisible: Boolean) {
        this.bankAccountField.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The two contact inputs are mutually exclusive: editable shows the free text input and hides
     * the picker field, and non-editable does the reverse.
     */
    override fun setContactFieldEditable(isEditable: Boolean) {
        contactField.visibility = if (isEditable) View.GONE else View.VISIBLE
        contactEditTextFieldLayout.visibility = if (isEditable) View.VISIBLE else View.GONE
    }

    override fun setBankAccountFieldClickable(isClickable: Boolean) {
        this.bankAccountField.isClickable = isClickable
    }

    override fun setBankAccountFieldValue(value: String?) {
        // A null value is shown as an empty title.
        bankAccountField.title = value.orEmpty()
    }

    override fun showLineItemEditForm(expense: Expense, lineItem: LineItem) {
        // The whole expense travels with the line item id, and the edited result returns under
        // REQUEST_EDIT_LINE_ITEM.
        startActivityForResult(ExpenseLineItemEditActivity.createIntent(this, expense, lineItem.id), REQUEST_EDIT_LINE_ITEM)
    }

    override fun onTaxSettingClick(isTaxInclusive: Boolean) {
        expensePresenter.onTaxCalculationTypeChanged(isTaxInclusive)
    }

    /**
     * Only the three local request codes are handled here; every other code, including the
     * currency and expense account pickers, goes to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_EDIT_LINE_ITEM -> handleEditLineItemResult(resultCode, data)
            REQUEST_BANK_ACCOUNT -> handleBankAccountResult(resultCode, data)
            REQUEST_CONTACT -> handleContactResult(resultCode, data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleBankAccountResult(resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK, or a missing account id extra, are ignored and nothing
        // reaches the presenter.
        if (resultCode == Activity.RESULT_OK) {
            data
                ?.getStringExtra("extra-selected-account-id")
                ?.let { accountId ->
                    expensePresenter.onBankAccountSelected(accountId)
                }
        }
    }

    private fun handleContactResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // If extractResult yields null, the presenter is not called.
            data
                ?.let { ContactPickerActivity.extractResult(it) }
                ?.let { contact ->
                    expensePresenter.onContactSelected(contact.id, contact.name)
                }
        }
    }

    /**
     * The presenter is called only when both the expense and the line item id extras are present;
     * the create-new flag defaults to false when it is absent.
     */
    private fun handleEditLineItemResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            data
                ?.let {
                    val expense = it.getParcelableExtra<Expense>("extra-expense")
                    val lineItemId = it.getStringExtra("extra-line-item-id")

                    if (expense != null && lineItemId != null) {
                        expensePresenter.onLineItemEdited(
                            expense,
                            lineItemId,
                            it.getBooleanExtra("extra-create-new-line-item", false)
                        )
                    }
                }
        }
    }

    /**
     * Method injection, run by the inject(this) call at the start of onCreate, which fills the
     * base mPresenter field.
     */
    @Inject
    fun setPresenter(presenter: EditContract.ExpensePresenter) {
        mPresenter = presenter
    }

    /**
     * Chooses between the required message and the no-longer-available message in the bank account
     * and contact error setters.
     */
    enum class FieldErrorType {
        REQUIRED,
        NOT_AVAILABLE
    }

    companion object {

        /**
         * Local request codes routed in onActivityResult; they differ from the 1006 and 1009 codes
         * that the base class handles.
         */
        private const val REQUEST_EDIT_LINE_ITEM = 500
        private const val REQUEST_BANK_ACCOUNT = 501
        private const val REQUEST_CONTACT = 502

        /**
         * Builds an intent that carries the expense id, and is static for callers from Java.
         */
        @JvmStatic
        fun createIntent(context: Context, expenseId: String): Intent {
            val intent = Intent(context, ExpenseEditActivity::class.java)
            intent.putExtra("expense_id", expenseId)
            return intent
        }

        fun start(activity: Activity, expenseId: String, requestCode: Int) {
            val intent = Intent(activity, ExpenseEditActivity::class.java)
            intent.putExtra("expense_id", expenseId)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Starts the screen without an "expense_id" extra, so onCreate falls back to an empty
         * string for the receiver.
         */
        fun start(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, ExpenseEditActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

}
