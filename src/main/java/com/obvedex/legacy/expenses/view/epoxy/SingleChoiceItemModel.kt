/*
 * Binds a single-choice list row with a title, optional trailing text and a check icon that marks
 * the chosen item. Taps anywhere on the row call onClick; the row never changes checked itself and
 * only shows the value it was given.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

@EpoxyModelClass
abstract class SingleChoiceItemModel : EpoxyModelWithHolder<SingleChoiceItemModel.Holder>() {

    @EpoxyAttribute
    var titleText: String? = null

    @EpoxyAttribute
    var trailingText: String? = null

    @EpoxyAttribute
    var checked: Boolean = false

    @EpoxyAttribute
    var onClick: () -> Unit = {}

    override fun getDefaultLayout(): Int = R.layout.xui_list_item_one_line_icon

    override fun bind(holder: Holder) {
        holder.root.setOnClickListener {
            onClick()
        }

        holder.titleView.text = titleText
        holder.trailingView.text = trailingText
        // Trailing text is hidden when it is null or empty, so an empty string removes the
        // right-hand label rather than leaving a blank view.
        holder.trailingView.visibility =
            if (trailingText.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The icon stays visible in both states; the unchecked branch clears the drawable so a
        // recycled row cannot keep an earlier check mark.
        holder.iconView.visibility = View.VISIBLE
        if (checked) {
            holder.iconView.setImageResource(R.drawable.ic_list_check)
        } else {
            holder.iconView.setImageDrawable(null)
        }
    }

    class Holder : KotlinEpoxyHolder() {

        internal lateinit var root: View
        internal val iconView by bind<ImageView>(R.id.xui_list_item_icon)
        internal val titleView by bind<TextView>(R.id.xui_list_item_line_1_text_left)
        internal val trailingView by bind<TextView>(R.id.xui_list_item_line_1_text_right)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            root = itemView
        }
    }
}
