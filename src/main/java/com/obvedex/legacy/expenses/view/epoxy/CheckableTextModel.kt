/*
 * Epoxy row with a title, an optional subtitle and a check icon. bind makes the row clickable only
 * when onClick is set. It then fills both texts and shows the icon only while checked is true.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

abstract class CheckableTextModel : EpoxyModelWithHolder<CheckableTextModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.list_item_checkable_text

    @EpoxyAttribute
    var titleText: String? = null

    @EpoxyAttribute
    var subtitleText: String? = null

    @EpoxyAttribute
    var checked: Boolean = false

    @EpoxyAttribute
    var onClick: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        // Recycled rows may keep state from an earlier binding, so both branches set the enabled
        // state and listener explicitly. When onClick is null, any old listener is cleared and the
        // row is disabled.
        onClick?.let {
            holder.root.isEnabled = true
            holder.root.setOnClickListener { onClick?.invoke() }
        } ?: run {
            holder.root.isEnabled = false
            holder.root.setOnClickListener(null)
            holder.root.isClickable = false
        }
        holder.titleView.text = titleText
        holder.subtitleView.text = subtitleText
        // An empty subtitle is treated like null and hidden with GONE, so it takes no space in the
        // row.
        holder.subtitleView.visibility =
            if (subtitleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.iconView.visibility = if (!checked) View.GONE else View.VISIBLE
    }

    class Holder : KotlinEpoxyHolder() {
        internal lateinit var root: View
        internal val iconView: ImageView by bind(R.id.icon)
        internal val titleView: TextView by bind(R.id.title)
        internal val subtitleView: TextView by bind(R.id.subtitle)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            root = itemView
        }
    }
}
