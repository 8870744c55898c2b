/*
 * Epoxy model for a two-line row with title and subtitle text and an optional click handler on the
 * whole item. The Holder saves the item root in bindView, so bind can pass onClick to the onClick
 * extension called on that root.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

abstract class TwoLineItemModel : EpoxyModelWithHolder<TwoLineItemModel.Holder>() {

    @EpoxyAttribute
    var title: CharSequence? = null

    @EpoxyAttribute
    var subtitle: CharSequence? = null

    /**
     * It is kept out of hashing so that a new lambda instance alone does not mark the model as
     * changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: (() -> Unit)? = null

    override fun getDefaultLayout() = R.layout.list_item_two_line_text

    override fun bind(holder: Holder) {
        holder.titleView.text = title
        holder.subtitleView.text = subtitle
        holder.root.onClick(onClick)
    }

    class Holder : KotlinEpoxyHolder() {
        internal lateinit var root: View

        val titleView: TextView by bind(R.id.title)
        val subtitleView: TextView by bind(R.id.subtitle)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            root = itemView
        }
    }
}
