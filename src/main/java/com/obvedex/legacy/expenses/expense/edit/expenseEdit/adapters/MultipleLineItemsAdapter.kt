/*
 * Shows line items in a RecyclerView, with each row a LineItemViewHolder that passes clicks on to
 * the listener. Callers push the list through setItems and the ids of failing items through
 * setItemIdsWithErrors, and each change redraws every row. Rows are only filled in once
 * initialData has been set.
 */
package com.obvedex.legacy.expenses.expense.edit.expenseEdit.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obvedex.legacy.expenses.expense.edit.expenseEdit.adapters.viewholders.LineItemViewHolder
import com.obvedex.legacy.expenses.model.expense.LineItem
import com.obvedex.legacy.expenses.model.startup.InitialData

class MultipleLineItemsAdapter(private val listener: Listener) : RecyclerView.Adapter<LineItemViewHolder>() {

    interface Listener : LineItemViewHolder.Listener

    private val items = mutableListOf<LineItem>()
    private val itemIdsWithErrors = mutableListOf<String>()

    var initialData: InitialData? = null

    init {
        setHasStableIds(true)
    }

    /**
     * The stable id comes from the hash of the string id, so an item's id must stay fixed while it
     * is on screen.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineItemViewHolder {
        return LineItemViewHolder.create(parent, listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LineItemViewHolder, position: Int) {
        // Without initialData the holder keeps whatever it showed before, and setting initialData
        // does not itself trigger a rebind.
        val initialData = this.initialData ?: return

        val item = items[position]
        val hasValidationErrors = itemIdsWithErrors.contains(item.id)

        holder.bind(item, hasValidationErrors, initialData)
    }

    fun setItems(lineItems: List<LineItem>) {
        items.clear()
        items.addAll(lineItems)
        notifyDataSetChanged()
    }

    fun setItemIdsWithErrors(itemIds: List<String>) {
        itemIdsWithErrors.clear()
        itemIdsWithErrors.addAll(itemIds)
        notifyDataSetChanged()
    }

    fun removeLineItemError(lineItemId: String) {
        // Redraws only when the id was actually flagged, and then only the matching row; remove
        // drops just the first occurrence of the id.
        if (itemIdsWithErrors.remove(lineItemId)) {
            val index = items.indexOfFirst { it.id == lineItemId }
            if (index >= 0) notifyItemChanged(index)
        }
    }
}
