/*
 * Epoxy list row that shows a text label and runs onClick when any part of the row is tapped. bind
 * copies both attributes into the holder's views.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

abstract class ActionWithIconModel : EpoxyModelWithHolder<ActionWithIconModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.list_item_action_with_icon

    @EpoxyAttribute
    var text: String? = null

    @EpoxyAttribute
    var onClick: () -> Unit = { }

    override fun bind(holder: Holder) {
        holder.root.setOnClickListener { onClick() }
        holder.textView.text = text
    }

    class Holder : KotlinEpoxyHolder() {
        internal lateinit var root: View
        internal val textView: TextView by bind(R.id.text)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // The root is captured when the holder is attached, before bind runs, so bind can put
            // the click listener on the whole row.
            root = itemView
        }
    }
}
