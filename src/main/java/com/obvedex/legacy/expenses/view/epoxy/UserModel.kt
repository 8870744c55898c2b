/*
 * Epoxy model for a user row showing an initials badge with its own background and text colours,
 * the user's name and an optional description. Epoxy creates the Holder, which records the item
 * root in bindView, and bind then fills the views from the attributes. The click setup has an
 * order that matters: the listener is attached first, and clickability is set from onClick
 * afterwards.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.utils.Constants

/**
 * A customisable Xero user item.
 *
 * +---------  ----------------------+
 * AB    User Name        owner of org
 */
abstract class UserModel : EpoxyModelWithHolder<UserModel.Holder>() {

    override fun getDefaultLayout() = R.layout.list_item_org_user_avatar_simple

    @EpoxyAttribute
    var initialsBgColor: Int = Constants.AVATAR_BG_DEFAULT

    @EpoxyAttribute
    var initialsFgColor: Int = Constants.AVATAR_FG_DEFAULT

    @EpoxyAttribute
    var name: String? = null

    @EpoxyAttribute
    var initials: String? = null

    @EpoxyAttribute
    var description: String? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        // The lambda reads onClick when the row is tapped, not when it is bound.
        holder.rootView.setOnClickListener { onClick?.invoke() }
        // setOnClickListener makes the view clickable, so this line must run after it. When
        // onClick is null, the row ends up not clickable even though the listener stays attached.
        holder.rootView.isClickable = onClick != null

        holder.initialsView.text = initials
        // Tinting recolours the badge background from the layout without replacing it. The default
        // colours come from Constants.
        holder.initialsView.backgroundTintList = ColorStateList.valueOf(initialsBgColor)
        holder.initialsView.setTextColor(initialsFgColor)
        holder.nameView.text = name
        holder.descriptionView.text = description
        // Both null and empty hide the line, while TextButtonWithLeftIconModel hides its
        // description only on null.
        holder.descriptionView.isVisible = !description.isNullOrEmpty()
    }

    class Holder : KotlinEpoxyHolder() {
        internal lateinit var rootView: View

        val initialsView: TextView by bind(R.id.text_settings_org_user_icon)
        val nameView: TextView by bind(R.id.text_settings_org_user_name)
        val descriptionView: TextView by bind(R.id.text_user_access)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            rootView = itemView
        }
    }
}
