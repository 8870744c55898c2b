/*
 * Shows an empty-state list row with a title, an optional description and up to two optional
 * buttons. Epoxy sets the attributes below, then bind copies them into the views that Holder looks
 * up by id in the default layout. The description hides when it is null or empty. Each button
 * shows only when its click callback is set, so a label without a callback stays hidden.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

/**
 * Same as [EmptyStateModel] but with optional action buttons.
 */
@EpoxyModelClass
abstract class EmptyStateWithActionsModel : EpoxyModelWithHolder<EmptyStateWithActionsModel.Holder>() {

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var description: String? = null

    @EpoxyAttribute
    var primaryAction: String? = null

    @EpoxyAttribute
    var onPrimaryActionClick: (() -> Unit)? = null

    @EpoxyAttribute
    var secondaryAction: String? = null

    @EpoxyAttribute
    var onSecondaryActionClick: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.list_item_empty_state

    override fun bind(holder: Holder) {
        holder.titleView.text = title
        holder.descriptionView.text = description
        // An empty string hides the description just as null does.
        holder.descriptionView.isVisible = !description.isNullOrEmpty()
        holder.primaryActionView.text = primaryAction
        // A null callback clears the listener and, through onClick, makes the button unclickable.
        holder.primaryActionView.onClick(onPrimaryActionClick)
        holder.primaryActionView.isVisible = onPrimaryActionClick != null
        holder.secondaryActionView.text = secondaryAction
        holder.secondaryActionView.onClick(onSecondaryActionClick)
        holder.secondaryActionView.isVisible = onSecondaryActionClick != null
    }

    class Holder : KotlinEpoxyHolder() {
        internal val titleView by bind<TextView>(R.id.title)
        internal val descriptionView by bind<TextView>(R.id.description)
        internal val primaryActionView by bind<Button>(R.id.primary_action)
        internal val secondaryActionView by bind<Button>(R.id.secondary_action)
    }
}
