/*
 * Holds one expense record as a Jackson-mapped, parcelable data class and derives display values
 * from its raw fields. Derived values such as the purchase month, localised date, status label and
 * colour are computed on each read. The validate methods collect integer error codes and also
 * store them in validationErrors on the expense and on each line item. createCopy duplicates the
 * record field by field, and equals is hand-written so that distance expenses ignore their line
 * items.
 */
package com.obvedex.legacy.expenses.model.expense

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.error.ErrorUtils
import com.obvedex.legacy.expenses.model.User
import com.obvedex.legacy.expenses.model.ValidationResult
import com.obvedex.legacy.expenses.model.expense.currency.CurrencyConversionRate
import com.obvedex.legacy.expenses.model.expense.currency.ExpenseCurrency
import com.obvedex.legacy.expenses.model.formatters.formatNumber
import com.obvedex.legacy.expenses.model.startup.InitialData
import com.obvedex.legacy.expenses.utils.DateFormatter
import com.obvedex.utils.time.DateUtils
import kotlinx.android.parcel.Parcelize
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale

/**
 * Jackson sees only getters here (fields and setters are hidden), so each derived getter below
 * carries JsonIgnore to keep it out of the JSON. organisationBankAccount has no explicit name, so
 * its getter is picked up under its Kotlin property name. A new Expense starts with one blank
 * LineItem, and Nulls.SKIP keeps that default when the JSON sends null for lineItems.
 */
@Suppress("MemberVisibilityCanBePrivate")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.ANY, setterVisibility = JsonAutoDetect.Visibility.NONE)
@Parcelize
data class Expense(
        @get:JsonProperty("id")
        var id: String? = null,
        @get:JsonProperty("eTag")
        var eTag: String? = null,
        @get:JsonProperty("organisationId")
        var orgId: String? = null,
        @get:JsonProperty("purchaserUserId")
        var purchaserUserId: String? = null,
        @get:JsonProperty("invoiceId")
        var invoiceId: String? = null,
        @get:JsonProperty("user")
        var user: User? = null,
        @get:JsonProperty("subTotal")
        var subTotal: Double? = null,
        @get:JsonProperty("taxTotal")
        var taxTotal: Double? = null,
        @get:JsonProperty("expenseTotal")
        var expenseTotal: Double? = null,
        @get:JsonProperty("actualTotal")
        var actualTotal: Double? = null,
        @get:JsonProperty("calculatedTotalBaseCurrency")
        var calculatedTotalBaseCurrency: Double? = null,
        @get:JsonProperty("distance")
        var distance: Distance? = null,
        @get:JsonProperty("vendor")
        var vendor: Vendor? = null,
        @get:JsonProperty("purchaseDate")
        var purchaseDateString: String? = null,
        @get:JsonProperty("currency")
        var expenseCurrency: ExpenseCurrency? = null,
        @get:JsonProperty(value = "lineItems", required = true, defaultValue = "[]")
        @get:JsonSetter(nulls = Nulls.SKIP)
        var lineItems: List<LineItem> = listOf(LineItem()),
        @get:JsonProperty("files")
        var files: List<File>? = null,
        @get:JsonProperty("folder")
        var folder: Folder? = null,
        @get:JsonProperty("status")
        var status: String? = null,
        @get:JsonProperty("createdAtUtc")
        @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'")
        var createdDate: Calendar? = null,
        @get:JsonProperty("updatedAtUtc")
        @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'")
        var updatedDate: Calendar? = null,
        @get:JsonProperty("statusUpdatedAtUtc")
        @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'")
        var statusDate: Calendar? = null,
        @get:JsonProperty("subtitlePrefix")
        var subtitlePrefix: String? = null,
        @get:JsonProperty("statusColor")
        var statusColorString: String? = null,
        @get:JsonProperty("statusHistory")
        var statusHistory: List<ExpenseEvent>? = null,
        @get:JsonProperty("type")
        var expenseType: String? = null,
        @get:JsonProperty("typeString")
        var expenseTypeString: String? = null,
        @get:JsonProperty("errorMessage")
        var errorMessage: String? = null,
        @get:JsonIgnore
        var validationErrors: List<Int>? = null,
        var organisationBankAccount: OrganisationBankAccount? = null
) : Parcelable {

    // Returns the user's display name only when a user exists and the name is non-empty; a null
    // user or a blank name gives "".
    val username: String
        @JsonIgnore
        get() = if (user?.run { displayName.isNotEmpty() } == true) user!!.displayName else ""

    // Takes the first line item's description; an empty lineItems list or a null description both
    // give "".
    val description: String
        @JsonIgnore
        get() = lineItems.getOrNull(0)?.description ?: ""

    // Formatting is delegated to formatNumber, so the text depends on that formatter rather than
    // on this class.
    val expenseTotalString: String
        @JsonIgnore
        get() = getLocalisedCurrencyString(expenseTotal)

    @Deprecated("Do not use this because this UI related formatting should be in UI not in Model")
    val calculatedTotalBaseCurrencyString: String
        @JsonIgnore
        get() = getLocalisedCurrencyString(calculatedTotalBaseCurrency)

    // The stored yyyy-MM-dd string is read as midnight UTC on that day and then rendered in local
    // time with the "MMMM" pattern, giving just the month name.
    val purchaseDateMonth: String
        @JsonIgnore
        get() = if (purchaseDateString.isNullOrEmpty()) {
            ""
        } else {
            try {
                DateFormatter.getDateStringInLocalTime(
                        DateUtils.getDateAsUtcMidnightOnSameDay(purchaseDateString, DATE_FORMAT_FROM_SERVER), DATE_FORMAT_MONTH)
            } catch (e: ParseException) {
                // A malformed date string is printed and turned into "" rather than thrown to the
                // caller.
                e.printStackTrace()
                ""
            }
        }

    // Unlike purchaseDateMonth, this parses with SimpleDateFormat's default time zone, so the
    // calendar holds local midnight of the purchase day. It returns null for a missing string or a
    // parse failure, and failures are logged under exp_4021.
    val purchaseDateCal: Calendar?
        @JsonIgnore
        get() {
            val dateString = purchaseDateString ?: return null
            return try {
                val date = SimpleDateFormat(DATE_FORMAT_PURCHASE_DATE, Locale.ENGLISH).parse(dateString)
                        ?: return null
                val calendar = GregorianCalendar()
                calendar.time = date
                calendar
            }
            catch (e: ParseException) {
                ErrorUtils.logError("exp_4021", "Cannot parse '$purchaseDateString' as a date using format '$DATE_FORMAT_PURCHASE_DATE'", e)
                null
            }
        }

    // Parses the stored date, then formats it in the device's default locale using the MEDIUM date
    // style. If the string is missing or cannot be parsed, the result stays "" and the failure is
    // logged.
    val localisedPurchaseDateString: String
        @JsonIgnore
        get() {
            var result = ""
            val dateString = purchaseDateString
            if (dateString != null) {
                try {
                    result = SimpleDateFormat(DATE_FORMAT_PURCHASE_DATE, Locale.ENGLISH).parse(dateString)?.run {
                        SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM, Locale.getDefault()).format(this)
                    } ?: ""
                }
                catch (e: ParseException) {
                    ErrorUtils.logError("exp_4021", "Cannot parse '$purchaseDateString' as a date using localised format", e)
                }
            }

            // Any hyphen in the formatted text becomes a space, so a medium date rendered with
            // hyphens is shown space-separated.
            return if (result.contains("-")) result.replace('-', ' ') else result
        }

    // Looks the status up in Status.statusResIdMap. A null or unknown status gives 0, which is not
    // a real resource id, so callers must check for it.
    val statusResId: Int
        @JsonIgnore
        get() = Status.statusResIdMap[status] ?: 0

    // A null or empty string yields fully transparent. Any other value goes straight to
    // Color.parseColor, which throws IllegalArgumentException for strings it cannot parse.
    val statusColor: Int
        @JsonIgnore
        get() = if (statusColorString.isNullOrEmpty())
            Color.parseColor("#00000000") // default color
        else
            Color.parseColor(statusColorString)

    // An expense counts as new until the server has given it a non-empty id.
    val isNew: Boolean
        @JsonIgnore
        get() = id.isNullOrEmpty()

    val isDraft: Boolean
        @JsonIgnore
        get() = Status.DRAFT == status

    val isTranscribingDraft: Boolean
        @JsonIgnore
        get() = Status.TRANSCRIBING_DRAFT == status

    val isSubmitted: Boolean
        @JsonIgnore
        get() = Status.SUBMITTED == status

    val isTranscribingSubmitted: Boolean
        @JsonIgnore
        get() = Status.TRANSCRIBING_SUBMITTED == status

    // True for either transcribing status, whether draft or submitted.
    val isTranscribing: Boolean
        @JsonIgnore
        get() = isTranscribingDraft || isTranscribingSubmitted

    val isIncompleteTranscription: Boolean
        @JsonIgnore
        get() = Status.INCOMPLETE_TRANSCRIPTION == status

    val isApproved: Boolean
        @JsonIgnore
        get() = Status.APPROVED == status

    // Both faulted approval statuses count; plain APPROVED does not.
    val isApprovedFaulted: Boolean
        @JsonIgnore
        get() = Status.APPROVED_FAULTED_INVALID == status || Status.APPROVED_FAULTED_TERMINAL == status

    val isDeclined: Boolean
        @JsonIgnore
        get() = Status.DECLINED == status

    val isDistance: Boolean
        @JsonIgnore
        get() = ExpenseType.DISTANCE == expenseType

    // Only STANDARD reads as reimbursable, so DISTANCE and a null type both read false. Setting
    // false always writes NON_REIMBURSABLE, and setting true writes STANDARD; either way this
    // replaces a DISTANCE type.
    var isReimbursable: Boolean
        @JsonIgnore
        get() = expenseType == Expense.ExpenseType.STANDARD
        set(value) {
            expenseType = if (value) Expense.ExpenseType.STANDARD else Expense.ExpenseType.NON_REIMBURSABLE
        }

    // Builds a fresh Expense field by field instead of using the data-class copy(). User, vendor,
    // folder, files, status history, distance and line items get their own copies, while
    // expenseCurrency and organisationBankAccount are assigned by reference. validationErrors is
    // not carried over.
    fun createCopy(): Expense {
        val copyExpense = Expense()
        copyExpense.id = this.id
        copyExpense.eTag = this.eTag
        copyExpense.purchaserUserId = this.purchaserUserId
        copyExpense.invoiceId = this.invoiceId
        if (user != null) {
            copyExpense.user = this.user!!.createCopy()
        }
        copyExpense.orgId = this.orgId

        copyExpense.subTotal = this.subTotal
        copyExpense.taxTotal = this.taxTotal
        copyExpense.expenseTotal = this.expenseTotal
        copyExpense.actualTotal = this.actualTotal
        copyExpense.calculatedTotalBaseCurrency = this.calculatedTotalBaseCurrency
        copyExpense.expenseCurrency = this.expenseCurrency
        copyExpense.distance = this.distance?.copy()
        if (this.vendor != null) {
            copyExpense.vendor = this.vendor!!.createCopy()
        }

        copyExpense.purchaseDateString = this.purchaseDateString

        // Each line item is copied with its data-class copy(), so the new expense's list and items
        // are separate objects, at least at the item level.
        copyExpense.lineItems = this.lineItems.map { it.copy() }

        copyExpense.files = File.createCopy(this.files)
        if (this.folder != null)
            copyExpense.folder = this.folder!!.createCopy()
        copyExpense.status = this.status
        copyExpense.statusColorString = this.statusColorString
        copyExpense.statusHistory = ExpenseEvent.createCopy(this.statusHistory)
        copyExpense.expenseType = expenseType
        copyExpense.expenseTypeString = this.expenseTypeString
        copyExpense.organisationBankAccount = this.organisationBankAccount

        // The three timestamps are rebuilt from their millisecond values through
        // DateUtils.getCalendarInUTC, so the copy does not share Calendar instances with the
        // original.
        if (statusDate != null) {
            copyExpense.statusDate = DateUtils.getCalendarInUTC(this.statusDate!!.timeInMillis)
        }
        if (createdDate != null) {
            copyExpense.createdDate = DateUtils.getCalendarInUTC(this.createdDate!!.timeInMillis)
        }
        if (updatedDate != null) {
            copyExpense.updatedDate = DateUtils.getCalendarInUTC(this.updatedDate!!.timeInMillis)
        }

        copyExpense.subtitlePrefix = this.subtitlePrefix
        copyExpense.errorMessage = this.errorMessage

        return copyExpense
    }

    // True when the expense has no owner yet, or when its owner's id matches userId.
    fun belongsToNoOneOrUser(userId: String): Boolean {
        return belongsToNoOne() || belongsToUser(userId)
    }

    private fun belongsToNoOne(): Boolean {
        // A user object whose id is null or empty counts as no owner.
        return user == null || user?.id.isNullOrEmpty()
    }

    fun belongsToUser(userId: String): Boolean {
        // An empty userId never matches, even against an empty owner id; that case is handled by
        // belongsToNoOne instead.
        return userId.isNotEmpty() && !user?.id.isNullOrEmpty() && userId == user?.id
    }

    // Creates a currency from the base code if none exists yet, then lets ExpenseCurrency switch
    // itself to the currency being converted from.
    fun setCurrencyToCurrencyBeingConvertedFrom(baseCurrencyCode: String, currency: CurrencyConversionRate) {
        if (expenseCurrency == null) {
            expenseCurrency = ExpenseCurrency(baseCurrencyCode)
        }
        expenseCurrency?.setCurrencyToCurrencyBeingConvertedFrom(currency)
    }

    // A missing currency is created directly from the base code. An existing one is reset to that
    // code with a rate of 1.0, since the base currency converts to itself at par.
    fun setCurrencyToBaseCurrency(baseCurrencyCode: String) {
        if (expenseCurrency == null) {
            expenseCurrency = ExpenseCurrency(baseCurrencyCode)
        } else {
            expenseCurrency?.updateCurrencyRate(baseCurrencyCode, 1.0)
        }
    }

    // Runs the shared submit checks and keeps a copy of the top-level codes in validationErrors.
    // Line-item codes are stored on the items by commonValidateForSubmit.
    fun validateForSubmit(initialData: InitialData?): ValidationResult {
        val result = commonValidateForSubmit(initialData)
        validationErrors = ArrayList(result.errors)
        return result
    }

    // A missing vendor adds 10, and a present but unavailable vendor adds 17, so at most one of
    // them appears. Only a null date adds 12; an empty string passes here. The bank-account checks
    // run only when the non-reimbursable feature is on and the expense is not STANDARD. For
    // example, a NON_REIMBURSABLE expense with no account gets 15, and one whose account is
    // ARCHIVED gets 16.
    private fun commonValidateForSubmit(initialData: InitialData?): ValidationResult.ExpenseValidationResult {
        val expenseErrors: MutableList<Int> = mutableListOf()
        if (vendor == null) {
            expenseErrors.add(ERROR_CODE_VENDOR)
        }
        vendor?.run {
            if (!isAvailable())
                expenseErrors.add(ERROR_CODE_VENDOR_UNAVAILABLE)
        }
        if (purchaseDateString == null) {
            expenseErrors.add(ERROR_CODE_PURCHASE_DATE)
        }
        if (initialData?.appFeatures?.isNonReimbursableExpensesEnabled == true) {
            if (!isReimbursable) {
                if (organisationBankAccount == null) {
                    expenseErrors.add(ERROR_CODE_NO_BANK_ACCOUNT)
                } else if (organisationBankAccount?.bankAccountStatus == BankAccountStatus.ARCHIVED || user?.bankAccountIds?.contains(organisationBankAccount?.id) == false) {
                    expenseErrors.add(ERROR_CODE_BANK_ACCOUNT_UNAVAILABLE)
                }
            }
        }

        val lineItemErrors: MutableList<ValidationResult.LineItemValidationResult> = mutableListOf()
        // Every line item is validated, and its own validationErrors are overwritten as a side
        // effect. This happens even when the expense-level checks already failed.
        if (!lineItems.isNullOrEmpty()) {
            for (lineItem in lineItems) {
                val lineItemValidation: ValidationResult.LineItemValidationResult = lineItem.validateForSubmit(initialData)
                lineItem.validationErrors = ArrayList(lineItemValidation.errors)
                lineItemErrors.add(lineItemValidation)
            }
        }

        return ValidationResult.ExpenseValidationResult(expenseErrors, lineItemErrors)
    }

    // Runs the submit checks and appends the lock-date codes after them, keeping the submit codes
    // first. The line-item results are passed through unchanged, and validationErrors is replaced
    // with the combined list.
    fun validateForApprove(initialData: InitialData?, softLockDate: Calendar?, hardLockDate: Calendar?): ValidationResult {
        val validationResult: ValidationResult.ExpenseValidationResult = commonValidateForSubmit(initialData)

        val expenseErrors: MutableList<Int> = mutableListOf()
        expenseErrors.addAll(validationResult.errors)
        expenseErrors.addAll(validateLockDates(softLockDate, hardLockDate))

        val lineItemErrors: List<ValidationResult.LineItemValidationResult> = validationResult.lineItemsErrors
        val approveValidationResult: ValidationResult.ExpenseValidationResult = ValidationResult.ExpenseValidationResult(expenseErrors, lineItemErrors)
        validationErrors = ArrayList(approveValidationResult.errors)
        return approveValidationResult
    }

    // A missing purchase date adds nothing here, because the submit checks already report it as
    // 12.
    private fun validateLockDates(softLockDate: Calendar?, hardLockDate: Calendar?): List<Int> {
        val errors: MutableList<Int> = mutableListOf()
        if (purchaseDateString == null) return errors

        // purchaseDateCal is null when purchaseDateString can't be parsed; no lock date error is added then
        purchaseDateCal?.run {
            // The hard lock is tested first, so a date before both lock dates gets only 14. For
            // example, with a hard lock in March, a soft lock in June and a purchase in April,
            // only 13 is added. Calendar.before(null) returns false, so a null lock date never
            // triggers its error.
            when {
                this.before(hardLockDate) -> {
                    errors.add(ERROR_CODE_HARD_LOCK_DATE)
                }
                this.before(softLockDate) -> {
                    errors.add(ERROR_CODE_SOFT_LOCK_DATE)
                }
            }
        }

        return errors
    }

    // Saving only requires a non-empty purchase date, and here an empty string also gives 12.
    // Line-item results are empty, and the items' own validationErrors are left as they were.
    fun validateForSave(): ValidationResult {
        val expenseErrors: MutableList<Int> = mutableListOf()
        if (purchaseDateString.isNullOrEmpty()) {
            expenseErrors.add(ERROR_CODE_PURCHASE_DATE)
        }

        val result = ValidationResult.ExpenseValidationResult(expenseErrors, emptyList())
        validationErrors = ArrayList(result.errors)
        return result
    }

    // Shared by the total-string getters so both format amounts the same way.
    private fun getLocalisedCurrencyString(amount: Double?): String {
        return amount.formatNumber()
    }

    // Line items are not compared for distance expenses, and validation errors are never compared
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Expense) return false

        if (id != other.id) return false
        if (eTag != other.eTag) return false
        if (orgId != other.orgId) return false
        if (purchaserUserId != other.purchaserUserId) return false
        if (invoiceId != other.invoiceId) return false
        if (user != other.user) return false
        if (subTotal != other.subTotal) return false
        if (taxTotal != other.taxTotal) return false
        if (expenseTotal != other.expenseTotal) return false
        if (actualTotal != other.actualTotal) return false
        if (calculatedTotalBaseCurrency != other.calculatedTotalBaseCurrency) return false
        if (distance != other.distance) return false
        if (vendor != other.vendor) return false
        if (purchaseDateString != other.purchaseDateString) return false
        if (expenseCurrency != other.expenseCurrency) return false
        // Only this expense's type decides whether line items are skipped. A type mismatch still
        // fails at the expenseType check below.
        if (!isExpenseTypeIsDistance() && lineItems != other.lineItems) return false
        if (files != other.files) return false
        if (folder != other.folder) return false
        if (status != other.status) return false
        if (createdDate != other.createdDate) return false
        if (updatedDate != other.updatedDate) return false
        if (statusDate != other.statusDate) return false
        if (subtitlePrefix != other.subtitlePrefix) return false
        if (statusColorString != other.statusColorString) return false
        if (statusHistory != other.statusHistory) return false
        if (expenseType != other.expenseType) return false
        if (expenseTypeString != other.expenseTypeString) return false
        if (errorMessage != other.errorMessage) return false
        if (organisationBankAccount != other.organisationBankAccount) return false

        return true
    }

    // The null check is redundant, because comparing null with DISTANCE is already false.
    private fun isExpenseTypeIsDistance(): Boolean {
        return expenseType != null && expenseType == ExpenseType.DISTANCE
    }

    // Raw status strings that the status getters and the label map compare against.
    object Status {

        const val DRAFT = "DRAFT"
        const val SUBMITTED = "SUBMITTED"

        const val APPROVED = "APPROVED"
        const val DECLINED = "DECLINED"
        const val ARCHIVED = "ARCHIVED"
        const val PAID = "PAID"
        const val PARTIALLY_PAID = "PARTIALLY_PAID"

        const val TRANSCRIBING_DRAFT = "TRANSCRIBING_DRAFT"
        const val TRANSCRIBING_SUBMITTED = "TRANSCRIBING_SUBMITTED"
        const val INCOMPLETE_TRANSCRIPTION = "INCOMPLETE_TRANSCRIPTION"

        const val APPROVED_FAULTED_INVALID = "APPROVED_FAULTED_INVALID"
        const val APPROVED_FAULTED_TERMINAL = "APPROVED_FAULTED_TERMINAL"

        /**
         * Both transcribing statuses map to the same "processing" label. A status missing from
         * this map makes statusResId return 0.
         */
        @JvmStatic
        val statusResIdMap: HashMap<String, Int> = hashMapOf(
                DRAFT to R.string.expense_status_draft,
                SUBMITTED to R.string.expense_status_submitted,
                APPROVED to R.string.expense_status_approved,
                DECLINED to R.string.expense_status_declined,
                ARCHIVED to R.string.expense_status_archived,
                TRANSCRIBING_DRAFT to R.string.expense_status_processing,
                TRANSCRIBING_SUBMITTED to R.string.expense_status_processing,
                INCOMPLETE_TRANSCRIPTION to R.string.expense_status_missing_information,
                APPROVED_FAULTED_INVALID to R.string.expense_status_approved_faulted_invalid,
                APPROVED_FAULTED_TERMINAL to R.string.expense_status_approved_faulted_terminal,
                PAID to R.string.expense_status_paid,
                PARTIALLY_PAID to R.string.expense_status_partially_paid
        )
    }

    // Values stored in expenseType. isReimbursable and isDistance read them, and the
    // isReimbursable setter writes them.
    object ExpenseType {
        const val STANDARD = "STANDARD"
        const val DISTANCE = "DISTANCE"
        const val NON_REIMBURSABLE = "NON_REIMBURSABLE"
    }

    companion object {

        const val DATE_FORMAT_MONTH = "MMMM"
        /**
         * Server dates and purchase dates share the yyyy-MM-dd pattern. purchaseDateMonth reads
         * with the first constant, while purchaseDateCal and localisedPurchaseDateString use the
         * second.
         */
        const val DATE_FORMAT_FROM_SERVER = "yyyy-MM-dd"
        const val DATE_FORMAT_PURCHASE_DATE = "yyyy-MM-dd"
        const val MAX_FILE_SIZE_FOR_MANUAL_EXPENSE = 1_000_000L

        const val TOTAL_MAX_INTEGER_DIGITS = 8
        const val TOTAL_MAX_DECIMAL_DIGITS = 2
        const val MILEAGE_TOTAL_MAX_INTEGER_DIGITS = 4
        const val MILEAGE_TOTAL_MAX_DECIMAL_DIGITS = 4

        /**
         * These integers are what the validate methods put into validationErrors, and callers
         * match against them to show the right message.
         */
        const val ERROR_CODE_VENDOR_UNAVAILABLE = 17
        const val ERROR_CODE_BANK_ACCOUNT_UNAVAILABLE = 16
        const val ERROR_CODE_NO_BANK_ACCOUNT = 15
        const val ERROR_CODE_HARD_LOCK_DATE = 14
        const val ERROR_CODE_SOFT_LOCK_DATE = 13
        const val ERROR_CODE_PURCHASE_DATE = 12
        const val ERROR_CODE_DESCRIPTION = 11
        const val ERROR_CODE_VENDOR = 10
    }
}
