/*
 * Epoxy model for a clickable row with a text label, an optional description line and a left icon,
 * inflated from its default layout. Epoxy creates the Holder, whose bindView records the item root
 * while the child views are looked up through bind delegates. The model's bind then copies each
 * attribute into those views. A null description hides its view with GONE, and a non-null onClick
 * puts a listener on the whole row.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

/** A button-like component representing a text label, an optional description and an icon */
abstract class TextButtonWithLeftIconModel : EpoxyModelWithHolder<TextButtonWithLeftIconModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.list_item_text_button_with_left_icon

    @EpoxyAttribute
    var text: String? = null

    @EpoxyAttribute
    var description: String? = null

    @EpoxyAttribute
    @ColorInt
    var textColor: Int = Color.BLACK

    @EpoxyAttribute
    @DrawableRes
    var drawableRes: Int = R.drawable.ic_lock_outline

    /**
     * DoNotHash leaves this lambda out of the model's hash, so a fresh lambda created each time
     * the models are rebuilt does not by itself count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        with(holder) {
            textView.setTextColor(ColorStateList.valueOf(textColor))
            textView.text = text

            // The nullable var is copied to a local so it can be smart-cast. Only null hides the
            // view, so an empty string still leaves the line visible.
            val maybeDescription = description
            if (maybeDescription != null) {
                descriptionView.visibility = View.VISIBLE
                descriptionView.text = maybeDescription
            } else {
                descriptionView.visibility = View.GONE
            }

            val maybeOnClick = onClick
            if (maybeOnClick != null) {
                rootView.setOnClickListener { maybeOnClick() }
            } else {
                rootView.isClickable = false
            }

            iconView.setBackgroundResource(drawableRes)
        }
    }

    class Holder : KotlinEpoxyHolder() {
        internal lateinit var rootView: View
        val textView by bind<TextView>(R.id.list_item_text)
        val descriptionView by bind<TextView>(R.id.list_item_description)
        val iconView by bind<ImageView>(R.id.list_item_icon)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            rootView = itemView
        }
    }
}
