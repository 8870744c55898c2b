/*
 * Lists the two tax options, include and exclude, as checkable rows and reports which one was
 * tapped. The constructor flag sets which row starts out marked. onBindViewHolder shows the icon
 * only on that row, and each holder's click records its position and tells the listener whether
 * row 0 was chosen.
 */
package com.obvedex.legacy.expenses.expense.edit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.databinding.ListItemCheckableTextBinding

class TaxSettingsAdapter(
    var context: Context,
    isTaxInclusive: Boolean
) : RecyclerView.Adapter<TaxSettingsAdapter.ViewHolder>() {

    private val options: MutableList<String> = ArrayList()
    private var currentlySelectedPosition: Int = 0

    var listener: Listener? = null

    /**
     * Row order is fixed: position 0 means tax inclusive and position 1 exclusive. For example,
     * isTaxInclusive false marks row 1.
     */
    init {
        options.add(context.getString(R.string.include_tax))
        options.add(context.getString(R.string.exclude_tax))
        currentlySelectedPosition = if (isTaxInclusive) 0 else 1
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val binding = ListItemCheckableTextBinding.bind(view)

        init {
            // Rows show only a title, so the subtitle is hidden once per holder rather than on
            // every bind.
            binding.subtitle.visibility = View.GONE

            view.setOnClickListener(this)
        }

        /**
         * Tapping row 0 reports true and row 1 reports false, which matches the order set in init.
         */
        override fun onClick(v: View?) {
            currentlySelectedPosition = adapterPosition
            listener?.onTaxSettingClick(adapterPosition == 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_checkable_text, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val binding = viewHolder.binding
        binding.title.text = options[position]
        binding.icon.visibility = if (position == currentlySelectedPosition) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return options.size
    }

    interface Listener {
        fun onTaxSettingClick(isTaxInclusive: Boolean)
    }
}
