package com.obvedex.legacy.expenses.model.expense

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.obvedex.legacy.expenses.model.Contact
import com.obvedex.legacy.expenses.model.ValidationResult
import com.obvedex.legacy.expenses.model.startup.InitialData
import com.obvedex.legacy.expenses.utils.AccountUtils
import com.obvedex.legacy.expenses.utils.roundToFractions
import com.obvedex.legacy.expenses.utils.NumberUtils
import java.util.UUID
import kotlinx.parcelize.parcelableCreator

/**
 * Null fields are left out of the JSON. editableTotal and validationErrors are never serialized,
 * but both travel through a Parcel.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(converter = EditableLineItemConverter::class)
data class LineItem(
        @get:JsonProperty("id")
        var id: String = UUID.randomUUID().toString(),

        /**
         * The total including tax.
         */
        @get:JsonProperty("totalIncludingTax")
        var totalIncludingTax: Double? = null,

        /**
         * The total before tax.
         */
        @get:JsonProperty("totalBeforeTax")
        var totalBeforeTax: Double? = null,

        @get:JsonProperty("description")
        var description: String? = null,

        @get:JsonProperty("accountId")
        var accountId: String? = null,

        @get:JsonProperty("taxTypeCode")
        var taxTypeCode: String? = null,

        /**
         * Return true if tax was included in this line item, false otherwise.
         */
        @get:JsonProperty("calculationBasedOnTotalIncludingTax")
        @get:JsonSetter(nulls = Nulls.SKIP)
        var isTaxIncluded: Boolean = true,

        @get:JsonProperty("trackingItems")
        var trackingItems: List<TrackingItem>? = null,

        @get:JsonProperty("project")
        var project: Project? = null,

        @get:JsonProperty("customerContact")
        var customerContact: Contact? = null,

        /**
         * The total as entered by the user on the edit form. [finalizeEditedLineItem] copies it
         * into the matching total field.
         */
        @field:JsonIgnore
        var editableTotal: Double? = null,

        /**
         * The validation error codes of this line item.
         *
         *
         * A list of the error codes is available as public static final ints on the LineItem.
         */
        @field:JsonIgnore
        var validationErrors: MutableList<Int>? = null

) : Parcelable {

    /**
     * A line item is billable to a project or to a contact, never both. Each setter clears the
     * other.
     */
    fun setBillable(project: Project) {
        this.customerContact = null
        this.project = project
    }

    fun setBillable(contact: Contact) {
        this.customerContact = contact
        this.project = null
    }

    fun clearBillable() {
        this.project = null
        this.customerContact = null
    }

    /**
     * Set the tracking item with the given tracking category, if one is already set with that
     * tracking category its option will be replaced.
     *
     * @param categoryId id of the tracking category of the tracking item to set.
     * @param optionId   id of the tracking option of the tracking item to set.
     */
    fun setTrackingItem(categoryId: String, optionId: String) {
        // An existing item is changed in place, so the list reference stays the same. A new
        // category instead builds a fresh mutable list, leaving the previous list object
        // untouched.
        trackingItems?.firstOrNull { it.trackingCategoryId == categoryId }
                ?.let { it.trackingOptionId = optionId }
                ?: run {
                    trackingItems = (trackingItems?.toMutableList() ?: arrayListOf()).apply {
                        add(TrackingItem(categoryId, optionId))
                    }
                }
    }

    /**
     * Unset the tracking item with the given tracking category.
     *
     * @param categoryId id of the tracking category of the tracking item to unset.
     */
    fun removeTrackingItem(categoryId: String) {

        // A null list stays null. Removing the last item leaves an empty list, not null.
        this.trackingItems = this.trackingItems?.filter { it.trackingCategoryId != categoryId }

    }

    fun getTotal(isTaxInclusive: Boolean): Double? {

        // A non-null editableTotal wins over both stored totals, whatever isTaxInclusive says.
        return this.editableTotal ?: if (isTaxInclusive) {
            this.totalIncludingTax
        } else {
            this.totalBeforeTax
        }

    }

    fun calculateTax(isTaxRequired: Boolean, isTaxInclusive: Boolean, taxRatePercent: Double): Double {
        val amount = getTotal(isTaxInclusive) ?: 0.0

        // Inclusive totals already contain tax, so no extra tax is added. The result is never
        // negative.
        return if (!isTaxRequired || isTaxInclusive) {
            0.0
        } else {
            // For example, amount 100 at 15 percent gives 15.0.
            val tax = (amount * taxRatePercent) / 100.0
            Math.abs(tax)
        }
    }

    /**
     * Get the total amount, calculating with the use of the tax rate which is passed in
     *
     * @param isTaxRequired -  Is tax required for this expense
     * @param isTaxInclusive -  Is tax included in the total amount of this line item
     * @param taxRatePercent - The tax rate as a percentage
     */
    fun calculateTotalWithTax(isTaxRequired: Boolean, isTaxInclusive: Boolean, taxRatePercent: Double): Double {

        // For example, an exclusive total of 100 at 15 percent gives 100 + 15 = 115.0. When tax is
        // inclusive or not required, this is just the total.
        return Math.abs((getTotal(isTaxInclusive) ?: 0.0).plus(calculateTax(isTaxRequired, isTaxInclusive, taxRatePercent)))
    }

    /**
     * Calculate the total amount including tax for this line item, multiplied by the given
     * exchange rate.
     *
     * @param isTaxRequired -  Is tax required for this expense
     * @param isTaxInclusive -  Is tax included in this line item
     * @param taxRatePercent - The tax rate as a percentage
     * @param exchangeRate - The rate the total is multiplied by
     */
    fun calculateTotalWithCurrencyChanges(isTaxRequired: Boolean, isTaxInclusive: Boolean, taxRatePercent: Double, exchangeRate: Double): Double {
        // For example, 115.0 with an exchange rate of 0.5 gives 57.5.
        val totalAmount = calculateTotalWithTax(isTaxRequired, isTaxInclusive, taxRatePercent)

        return Math.abs(totalAmount.times(exchangeRate))
    }

    fun finalizeEditedLineItem() {
        // Exactly one total is left set, chosen by isTaxIncluded, and the other is cleared. If
        // editableTotal is null, both totals end up null.
        this.totalIncludingTax = if (isTaxIncluded) {
            editableTotal?.let { it.roundToFractions(2) }
        } else {
            null
        }
        this.totalBeforeTax = if (!isTaxIncluded) {
            editableTotal?.let { it.roundToFractions(2) }
        } else {
            null
        }
    }

    /**
     * Check that the current state of this line item is ready to be submitted to the server.
     * This will verify that all required fields have a value.
     *
     * @return The error codes set on this line item.
     */
    fun validateForSubmit(initialData: InitialData?): ValidationResult.LineItemValidationResult {
        // Every failing check adds its code, so several errors can be reported at once. An empty
        // list means the line item passed.
        val errors = mutableListOf<Int>()

        if (accountId.isNullOrEmpty()) {
            // This line item is missing the expense category
            errors.add(ERROR_CODE_EXPENSE_CATEGORY)
        } else if (initialData == null || !AccountUtils.isExpenseAccountValid(accountId, "STANDARD", initialData)) {
            // Without initial data the account can't be checked, so it counts as invalid.
            errors.add(ERROR_CODE_INVALID_EXPENSE_ACCOUNT)
        }

        // A positive value in either total is enough. Zero and negative amounts both count as
        // missing.
        val hasValidIncludingTaxTotal = totalIncludingTax != null && NumberUtils.greaterThanZero(totalIncludingTax!!)
        val hasValidBeforeTaxTotal = totalBeforeTax != null && NumberUtils.greaterThanZero(totalBeforeTax!!)
        if (!hasValidIncludingTaxTotal && !hasValidBeforeTaxTotal) {
            // Neither the total including tax nor the total before tax is greater than zero.
            errors.add(ERROR_CODE_TOTAL)
        }

        if (taxTypeCode.isNullOrEmpty()) {
            // This line item is missing the tax type.
            errors.add(ERROR_CODE_TAX_TYPE)
        }

        return ValidationResult.LineItemValidationResult(this.id, errors)
    }

    // The totals and validation errors are left out of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LineItem

        if (id != other.id) return false
        if (description != other.description) return false
        if (accountId != other.accountId) return false
        if (taxTypeCode != other.taxTypeCode) return false
        if (isTaxIncluded != other.isTaxIncluded) return false
        if (trackingItems != other.trackingItems) return false
        if (project != other.project) return false
        if (customerContact != other.customerContact) return false
        // Unlike the stored totals, the in-progress editableTotal takes part in equality.
        if (editableTotal != other.editableTotal) return false

        return true
    }

    /**
     * Uses exactly the fields compared in equals. Keep the two in step, or equal line items could
     * hash differently in sets and maps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (accountId?.hashCode() ?: 0)
        result = 31 * result + (taxTypeCode?.hashCode() ?: 0)
        result = 31 * result + isTaxIncluded.hashCode()
        result = 31 * result + (trackingItems?.hashCode() ?: 0)
        result = 31 * result + (project?.hashCode() ?: 0)
        result = 31 * result + (customerContact?.hashCode() ?: 0)
        result = 31 * result + (editableTotal?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LineItem> {
        override fun createFromParcel(parcel: Parcel): LineItem {
            // Argument order here is read order, and it must mirror writeToParcel. Each "readInt()
            // != 0" consumes that field's presence flag before its value.
            return LineItem(
                    id = parcel.readString()!!,
                    totalIncludingTax = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    totalBeforeTax = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    description = parcel.readString(),
                    accountId = parcel.readString(),
                    taxTypeCode = parcel.readString(),
                    isTaxIncluded = parcel.readInt() != 0,
                    trackingItems = if (parcel.readInt() != 0) {
                        // The element count was written after the presence flag, so it is read
                        // before any TrackingItem is built.
                        parcel.readInt().let { size ->
                            ArrayList<TrackingItem>(size).apply {
                                for (i in 0 until size) {
                                    add(TrackingItem.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    } else {
                        null
                    },
                    project = if (parcel.readInt() != 0) Project.CREATOR.createFromParcel(parcel) else null,
                    customerContact = if (parcel.readInt() != 0) parcelableCreator<Contact>().createFromParcel(parcel) else null,
                    editableTotal = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    validationErrors = if (parcel.readInt() != 0) MutableList(parcel.readInt()) { parcel.readInt() } else null
            )
        }

        override fun newArray(size: Int): Array<LineItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes fields in the exact order Creator.createFromParcel reads them. Each nullable value
     * gets a 1/0 presence flag first, and lists write their size before the elements. Reordering
     * or adding a field here without the same change in createFromParcel misaligns every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        totalIncludingTax.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } else {
                parcel.writeInt(0)
            }
        }
        totalBeforeTax.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(description)
        parcel.writeString(accountId)
        parcel.writeString(taxTypeCode)
        parcel.writeInt(if (isTaxIncluded) 1 else 0)
        trackingItems.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }
        project.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        customerContact.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        editableTotal.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } else {
                parcel.writeInt(0)
            }
        }
        validationErrors.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { error ->
                    parcel.writeInt(error)
                }
            } else {
                parcel.writeInt(0)
            }
        }
    }

    companion object {

        /**
         * A validation error code indicating that a line item doesn't have an expense category
         * associated with it.
         */
        const val ERROR_CODE_EXPENSE_CATEGORY = 113
        /**
         * A validation error code indicating that a line item's account is not a valid expense
         * account.
         */
        const val ERROR_CODE_INVALID_EXPENSE_ACCOUNT = 114
        /**
         * A validation error code indicating that a line item doesn't have a valid tax type
         * associated with it.
         */
        const val ERROR_CODE_TAX_TYPE = 112
        /**
         * A validation error code indicating that a line item doesn't have a valid amount
         * associated with it.
         */
        const val ERROR_CODE_TOTAL = 110

        @JvmField
        val CREATOR: Parcelable.Creator<LineItem> = Creator()
    }
}
