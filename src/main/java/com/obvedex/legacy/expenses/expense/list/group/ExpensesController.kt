/*
 * Turns an ExpensesViewState into Epoxy models for a paged expense list. buildModels picks one of
 * four layouts: a full-screen loader, an error with retry, an empty state, or the expense rows
 * with an optional trailing loading row. Row clicks, retries and next-page requests go back to the
 * host through Listener, so the host decides what changes in the state and sets the new data
 * again.
 */
package com.obvedex.legacy.expenses.expense.list.group

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.model.formatters.DecimalFormatter
import com.obvedex.legacy.expenses.utils.ExpenseViewUtils
import com.obvedex.legacy.expenses.view.epoxy.EmptyStateWithActionsModel_
import com.obvedex.legacy.expenses.view.epoxy.ExpenseModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericLoadingModel_
import com.obvedex.legacy.expenses.view.epoxy.InlineLoadingModel_

class ExpensesController(
        private val resources: Resources,
        private val listener: Listener
): TypedEpoxyController<ExpensesViewState>() {

    init {
        // Epoxy drops any model whose id repeats one already added in the same build, so an
        // expense listed twice appears only once.
        setFilterDuplicates(true)
    }

    interface Listener {
        fun onExpenseClicked(expense: Expense)
        fun onLoadMore()
        fun onRetryClicked()
    }

    override fun buildModels(data: ExpensesViewState) {
        // Branch order matters. An empty list that is loading shows the spinner even when
        // lastError is still set. An error replaces the whole list even when rows are already
        // loaded, for example three rows with lastError set show only the error.
        when {
            data.expenses.isEmpty() && data.loading -> buildLoading()
            data.lastError != null -> buildError()
            data.expenses.isEmpty() -> buildEmptyState()
            else -> buildContent(data)
        }
    }

    private fun buildEmptyState() {
        EmptyStateWithActionsModel_()
                .id("empty-state")
                .title("There are no expenses to display.")
                .addTo(this)
    }

    private fun buildError() {
        GenericErrorModel_()
                .id("generic-error")
                .titleText(resources.getString(R.string.header_generic_error))
                .buttonText(resources.getString(R.string.label_retry))
                .onClick { listener.onRetryClicked() }
                .addTo(this)
    }

    private fun buildLoading() {
        GenericLoadingModel_()
                .id("loading")
                .descriptionText(resources.getString(R.string.loading))
                .addTo(this)
    }

    /**
     * Only reached when lastError is null, so rows are built in state order with the paging row
     * appended last.
     */
    private fun buildContent(data: ExpensesViewState) {
        data.expenses.forEach { expense ->
            buildExpenseModel(expense, data.distanceClaimUnit)
        }

        if(data.canLoadMore) {
            InlineLoadingModel_()
                    .id("loading-more")
                    .apply {
                        // Request the next page once the loading row is shown, unless a load is running or failed
                        if(!data.loading && data.lastError == null) {
                            // Fires on every bind of the row, so the host's loading flag has to be
                            // set before a rebuild to avoid repeated requests.
                            onBind { _, _, _ ->
                                listener.onLoadMore()
                            }
                        }
                    }
                    .addTo(this)
        }
    }

    private fun buildExpenseModel(expense: Expense, distanceUnit: DistanceUnit?) {
        ExpenseModel_()
                .id(expense.id)
                .dotColor(expense.statusColor)
                .titleText(
                        if(expense.isDistance && distanceUnit != null) {
                            ExpenseViewUtils.getDistanceTitle(expense, distanceUnit, resources)
                        } else {
                            ExpenseViewUtils.getExpenseTitle(expense, resources)
                        }
                )
                .valueText(getValue(expense))
                .subtitleText(ExpenseViewUtils.getExpenseSubTitle(expense, resources))
                .onClick { listener.onExpenseClicked(expense) }
                .addTo(this)
    }

    /**
     * Formats the base-currency total as a bare number, with no currency symbol added here.
     */
    private fun getValue(expense: Expense) = DecimalFormatter.formatNumber(expense.calculatedTotalBaseCurrency)
}
