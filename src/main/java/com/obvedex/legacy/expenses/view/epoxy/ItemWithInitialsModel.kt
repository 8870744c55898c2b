/*
 * Binds one list row showing an initials avatar, a title and an optional subtitle, and sends taps
 * on the whole row to onClick. Each attribute is copied onto views that the nested Holder finds
 * lazily by id, so bind must only run after Epoxy has called the holder's bindView with the
 * inflated row.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.utils.Constants
import com.obvedex.pixie.view.InitialsView

abstract class ItemWithInitialsModel : EpoxyModelWithHolder<ItemWithInitialsModel.Holder>() {

    @EpoxyAttribute
    var titleText: String? = null

    @EpoxyAttribute
    var subtitleText: String? = null

    @EpoxyAttribute
    var initials: String? = null

    /**
     * Colours are packed ARGB ints.
     */
    @EpoxyAttribute
    var bgColor: Int = Constants.AVATAR_BG_DEFAULT

    @EpoxyAttribute
    var fgColor: Int = Constants.AVATAR_FG_DEFAULT

    @EpoxyAttribute
    var onClick: () -> Unit = { }

    override fun getDefaultLayout(): Int = R.layout.list_item_with_initials

    /**
     * Every text, colour and listener is written on each bind because rows are recycled; skipping
     * an assignment would leave the previous item's text, colours or click action on the reused
     * view.
     */
    override fun bind(holder: Holder) {
        holder.root.setOnClickListener {
            onClick()
        }

        holder.titleView.text = titleText
        holder.subtitleView.text = subtitleText
        holder.subtitleView.visibility =
            if (subtitleText.isNullOrEmpty()) View.GONE else View.VISIBLE

        holder.initialsView.text = initials
        holder.initialsView.setBackgroundColor(bgColor)
        holder.initialsView.setTextColor(fgColor)
    }

    class Holder : KotlinEpoxyHolder() {
        internal lateinit var root: View
        internal val initialsView by bind<InitialsView>(R.id.list_item_initials)
        internal val titleView by bind<TextView>(R.id.list_item_line_1_text_left)
        internal val subtitleView by bind<TextView>(R.id.list_item_line_2_text_left)

        /**
         * root is set after super.bindView, so both the lazy lookups and the click listener target
         * the same row view.
         */
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            root = itemView
        }
    }
}
