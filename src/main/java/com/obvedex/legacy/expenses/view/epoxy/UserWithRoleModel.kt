/*
 * Epoxy model for a user row with a full name, role text and a status icon picked from the
 * three-value State: a lock, a checked box or an unchecked box. state has no default, so whoever
 * builds the model must set it before bind runs. Clicks work as in UserModel: a listener reads
 * onClick at tap time, and clickability is then set from whether onClick is null.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

/**
 * A customisable Xero user item.
 *
 * +---------   --------------------+
 * User Name                  owner 
 */
abstract class UserWithRoleModel : EpoxyModelWithHolder<UserWithRoleModel.Holder>() {

    override fun getDefaultLayout() = R.layout.list_item_org_user

    /**
     * An EpoxyAttribute, so it is part of equals and hashCode. As a lateinit it must be set
     * before bind, or reading it throws.
     */
    @EpoxyAttribute
    lateinit var state: State

    @EpoxyAttribute
    var userFullName: String? = null

    @EpoxyAttribute
    var role: String? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClick: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        holder.root.setOnClickListener { onClick?.invoke() }
        // This must come after setOnClickListener, which makes the view clickable again. A null
        // onClick therefore leaves the row not clickable.
        holder.root.isClickable = onClick != null
        holder.fullNameTextView.text = userFullName
        holder.roleTextView.text = role

        holder.selectedImageView.setImageResource(
            when (state) {
                State.LOCKED -> R.drawable.ic_lock_outline
                State.HAS_EXPENSES_ROLE -> R.drawable.ic_check_box_selected
                State.DOES_NOT_HAVE_EXPENSES_ROLE -> R.drawable.ic_check_box_unselected
            }
        )
    }

    class Holder : KotlinEpoxyHolder() {
        internal lateinit var root: View

        val fullNameTextView: TextView by bind(R.id.text_setup_org_user_name)
        val roleTextView: TextView by bind(R.id.text_org_user_role)
        val selectedImageView: ImageView by bind(R.id.image_user_icon)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            root = itemView
        }
    }

    /**
     * LOCKED shares its lock drawable with TextButtonWithLeftIconModel's default icon.
     */
    enum class State {
        LOCKED,
        HAS_EXPENSES_ROLE,
        DOES_NOT_HAVE_EXPENSES_ROLE,
    }
}
