/*
 * Renders a section header whose whole row, not a separate button, acts as the action. The Holder
 * keeps the inflated root so bind can attach onClick to it.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

@EpoxyModelClass
abstract class HeaderWithActionModel : EpoxyModelWithHolder<HeaderWithActionModel.Holder>() {
    @EpoxyAttribute
    var headerText: String? = null

    /**
     * The no-op default still leaves the row clickable, because bind always sets a listener.
     */
    @EpoxyAttribute
    var onClick: () -> Unit = {}

    override fun getDefaultLayout(): Int = R.layout.list_item_header_with_action

    override fun bind(holder: Holder) {
        holder.header.text = headerText
        // The listener goes on the root view kept in bindView, so bindView must run before bind.
        holder.root.setOnClickListener { onClick.invoke() }
    }

    class Holder : KotlinEpoxyHolder() {
        internal lateinit var root: View
        internal val header by bind<TextView>(R.id.title_text)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            root = itemView
        }
    }
}
