/*
 * Renders an error block with an icon, a title, an optional description and an optional action
 * button. Each optional part collapses when its text is null or empty, and the button forwards
 * taps to onClick.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

@EpoxyModelClass
abstract class GenericErrorModel : EpoxyModelWithHolder<GenericErrorModel.Holder>() {
    /**
     * Without a caller value, the model shows the bundled error drawable.
     */
    @DrawableRes
    @EpoxyAttribute
    var icon: Int = R.drawable.ic_baseline_error
    @EpoxyAttribute var titleText: String? = null
    @EpoxyAttribute var descriptionText: String? = null
    @EpoxyAttribute var buttonText: String? = null

    /**
     * This defaults to a no-op, so the listener set in bind always has something to invoke.
     */
    @EpoxyAttribute var onClick: () -> Unit = {}

    override fun getDefaultLayout(): Int = R.layout.layout_error

    override fun bind(holder: Holder) {
        holder.iconView.setImageResource(icon)
        holder.titleView.text = titleText
        // Visibility is toggled alongside the text because Epoxy reuses holders, so a view hidden
        // on one bind must be shown again on the next.
        holder.descriptionView.visibility = if (descriptionText.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.descriptionView.text = descriptionText

        holder.buttonView.visibility = if (buttonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.buttonView.text = buttonText
        // The listener is attached even when the button is GONE; a hidden button gets no taps.
        holder.buttonView.setOnClickListener { onClick.invoke() }
    }

    class Holder : KotlinEpoxyHolder() {
        internal val iconView by bind<ImageView>(R.id.icon)
        internal val titleView by bind<TextView>(R.id.title)
        internal val descriptionView by bind<TextView>(R.id.description)
        internal val buttonView by bind<TextView>(R.id.action)
    }
}
