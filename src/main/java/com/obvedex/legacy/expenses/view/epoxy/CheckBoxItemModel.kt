/*
 * Epoxy row with one checkbox. Its label, checked state and click handler come from the model
 * attributes and are written into the checkbox on every bind.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.view.View
import android.widget.CheckBox
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

abstract class CheckBoxItemModel : EpoxyModelWithHolder<CheckBoxItemModel.Holder>() {

    @EpoxyAttribute
    var titleText: String? = null

    @EpoxyAttribute
    var checked: Boolean = false

    @EpoxyAttribute
    var onClick: () -> Unit = { }

    override fun getDefaultLayout(): Int = R.layout.list_item_checkbox

    override fun bind(holder: Holder) {
        holder.checkBoxView.text = titleText
        holder.checkBoxView.visibility = View.VISIBLE
        holder.checkBoxView.isChecked = checked
        // The listener sits on the checkbox itself, so a tap first toggles the box on screen and
        // then calls onClick. The next bind sets it back to whatever the checked attribute holds.
        onClick(holder.checkBoxView, onClick)
    }

    private fun onClick(view: View, handler: () -> Unit) = view.setOnClickListener { handler() }

    class Holder : KotlinEpoxyHolder() {
        internal lateinit var root: View
        internal val checkBoxView: CheckBox by bind(R.id.checkbox_view)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            root = itemView
        }
    }
}
