/*
 * Builds the Epoxy rows for one expense claim item's detail screen from an LCE of the claim view
 * state. For content, it finds the item matching itemId in a normal claim and adds rows for
 * amount, description, account, tax, tracking categories and bill-to, in that order. Any other
 * claim kind, a missing item or an error state yields a single retry row, and any other LCE case
 * yields a loading row. Retry taps go to the Listener.
 */
package com.obvedex.expenses.presentation.features.expenses.view.item

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.expenses.domain.models.Billable
import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.domain.models.ExpenseClaimItem
import com.obvedex.expenses.domain.models.Id
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.epoxy.models.DoubleLineWithAvatarModel
import com.obvedex.expenses.presentation.epoxy.models.DoubleLineWithIconModel
import com.obvedex.expenses.presentation.epoxy.models.ErrorModel
import com.obvedex.expenses.presentation.epoxy.models.LoadingModel
import com.obvedex.expenses.presentation.features.expenses.view.ViewExpenseClaimViewState
import com.obvedex.expenses.presentation.formatters.format
import com.obvedex.expenses.presentation.shared.Formatters
import com.obvedex.expenses.presentation.shared.LCE

class ExpenseItemDetailsController(
        private val resources: Resources,
        private val itemId: String,
        private val listener: Listener
) : TypedEpoxyController<LCE<ViewExpenseClaimViewState>>() {

    /**
     * Epoxy calls this on each setData, and the rows added here replace the previous list, diffed
     * by their ids.
     */
    override fun buildModels(data: LCE<ViewExpenseClaimViewState>) {
        when (data) {
            is LCE.Content -> {

                val expenseClaim = data.content.expenseClaim
                when (expenseClaim) {
                    is ExpenseClaim.NormalExpenseClaim -> {
                        // itemId is wrapped in Id to compare with each item's id; when nothing
                        // matches, the error row is shown instead of an empty list.
                        val item = expenseClaim.items.find { it.id == Id(itemId) }
                        if (item != null) {
                            buildItem(expenseClaim, item)
                        } else {
                            buildError()
                        }
                    }
                    else -> {
                        // ERROR
                        buildError()
                    }
                }
            }
            is LCE.Error -> buildError()
            else -> buildLoading()
        }
    }

    private fun buildLoading() {
        LoadingModel(resources.getString(R.string.loading_details))
                .id("loading")
                .addTo(this)
    }

    /**
     * The retry action only notifies the listener; any reload is left to the listener's
     * implementation.
     */
    private fun buildError() {
        ErrorModel(
                title = resources.getString(R.string.header_generic_error),
                actionLabel = resources.getString(R.string.label_retry),
                onAction = { listener.onRetryClicked() }
        )
                .id("error")
                .addTo(this)
    }

    /**
     * Each row has a fixed id; optional rows use addIf, so a false condition leaves the row out
     * entirely.
     */
    private fun buildItem(expenseClaim: ExpenseClaim.NormalExpenseClaim, item: ExpenseClaimItem) {
        run {
            DoubleLineWithIconModel(
                    iconResId = R.drawable.ic_receipt_outlined,
                    title = "${expenseClaim.currency.currencyCode} ${item.amount.format()}")
                    .id("amount")
                    .addTo(this)
        }
        // A null or empty description drops the row; otherwise it is quoted, so Taxi is shown as
        // "Taxi".
        run {
            DoubleLineWithIconModel(
                    iconResId = R.drawable.ic_description_outlined,
                    title = "\"${item.description}\"")
                    .id("description")
                    .addIf(!item.description.isNullOrEmpty(), this)
        }
        run {
            DoubleLineWithIconModel(
                    iconResId = R.drawable.ic_account,
                    title = Formatters.formatExpenseAccountText(item.expenseAccount),
                    subtitle = resources.getString(R.string.label_account))
                    .id("account")
                    .addIf(item.expenseAccount != null, this)
        }
        // The "-" fallback never appears, because addIf drops the row whenever taxRate is null.
        run {
            DoubleLineWithIconModel(
                    iconResId = R.drawable.ic_tax,
                    title = item.taxRate?.name ?: "-",
                    subtitle = resources.getString(R.string.label_tax))
                    .id("tax")
                    .addIf(item.taxRate != null, this)
        }
        // Ids embed the category id so several categories stay distinct; categories with no chosen
        // value are skipped.
        for (category in item.trackingCategories) {
            DoubleLineWithIconModel(
                    iconResId = R.drawable.ic_folder,
                    title = category.value?.name ?: "-",
                    subtitle = category.name
            )
                    .id("tracking-category-${category.id}")
                    .addIf(category.value != null, this)
        }
        buildBillTo(item)
    }

    /**
     * A customer shows its own avatar and name, and a project shows its contact with the project
     * name as subtitle. Any other billTo adds no row, so both branches can share the id "bill-to".
     */
    private fun buildBillTo(item: ExpenseClaimItem) {
        when (val billTo = item.billTo) {
            is Billable.BillableCustomer -> DoubleLineWithAvatarModel(
                    avatar = billTo.customer.avatar,
                    title = billTo.customer.name
            )
                    .id("bill-to")
                    .addTo(this)
            is Billable.BillableProject -> DoubleLineWithAvatarModel(
                    avatar = billTo.project.contact.avatar,
                    title = billTo.project.contact.name,
                    subtitle = billTo.project.name
            )
                    .id("bill-to")
                    .addTo(this)
            else -> {}
        }
    }

    /**
     * Receives taps on the error row's retry action.
     */
    interface Listener {
        fun onRetryClicked()
    }
}
