/*
 * Renders one expense row in an Epoxy list: bind copies the @EpoxyAttribute values into views the
 * Holder looks up by id, and the Holder also keeps the row root so taps can reach onClick.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

@EpoxyModelClass
abstract class ExpenseModel : EpoxyModelWithHolder<ExpenseModel.Holder>() {

    @EpoxyAttribute var titleText: String? = null
    @EpoxyAttribute var subtitleText: String? = null
    @EpoxyAttribute var valueText: String? = null
    /**
     * This is used as an ARGB tint, so the default 0 draws the dot fully transparent.
     */
    @EpoxyAttribute @ColorInt var dotColor: Int = 0
    @EpoxyAttribute var onClick: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.list_item_expense

    override fun bind(holder: Holder) {
        with(holder) {
            rootView.setOnClickListener { onClick?.invoke() }
            // This must follow setOnClickListener, which marks the view clickable. A null onClick
            // turns that back off, and the ?.invoke then does nothing.
            rootView.isClickable = onClick != null
            title.text = titleText
            dotView.imageTintList = ColorStateList.valueOf(dotColor)
            subtitle.text = subtitleText
            // GONE rather than INVISIBLE, so a null or "" subtitle gives up its space instead of
            // leaving a blank line.
            subtitle.visibility = if (subtitleText.isNullOrEmpty()) View.GONE else View.VISIBLE
            value.text = valueText
        }
    }

    class Holder: KotlinEpoxyHolder() {
        internal lateinit var rootView: View
        val title by bind<TextView>(R.id.title)
        val subtitle by bind<TextView>(R.id.subtitle)
        val value by bind<TextView>(R.id.value)
        val dotView by bind<ImageView>(R.id.dot_view)

        override fun bindView(itemView: View) {
            // The super call stays first so the base holder still receives the view before the
            // root is kept.
            super.bindView(itemView)
            rootView = itemView
        }
    }
}
