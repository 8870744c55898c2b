/*
 * Wraps a full-width LineItemReadView, built in code, as a list row that shows a line item in edit
 * mode and reports taps through the listener. The bound item stays readable through lineItem, so
 * code such as swipe handling can find out which item a row holds.
 */
package com.obvedex.legacy.expenses.expense.edit.expenseEdit.adapters.viewholders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obvedex.legacy.expenses.model.expense.LineItem
import com.obvedex.legacy.expenses.model.startup.InitialData
import com.obvedex.legacy.expenses.view.widget.LineItemReadView

class LineItemViewHolder
private constructor(
    private val lineItemReadView: LineItemReadView,
    private val listener: Listener
) : RecyclerView.ViewHolder(lineItemReadView) {

    companion object {
        fun create(parent: ViewGroup, listener: Listener): LineItemViewHolder {
            val context = parent.context
            val lineItemReadView = LineItemReadView(context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
            return LineItemViewHolder(lineItemReadView, listener)
        }
    }

    // Is set on each bind; reading it before the first bind throws, because it is lateinit.
    lateinit var lineItem: LineItem
        private set

    fun bind(lineItem: LineItem, hasValidationErrors: Boolean, initialData: InitialData) {
        this.lineItem = lineItem

        lineItemReadView.editMode = true
        // The listener is replaced on every bind, so a recycled row reports its current item
        // rather than an old one.
        lineItemReadView.setOnClickListener {
            listener.onItemClicked(lineItem)
        }
        lineItemReadView.setContent(lineItem, initialData, hasValidationErrors)
    }

    interface Listener {
        fun onItemClicked(lineItem: LineItem)
    }
}
