/*
 * Binds one list row from an Avatar, a title, an optional subtitle, optional trailing text and
 * icon, and click callbacks onto ListItem2LinesWithAvatarBinding. bind runs with the binding as
 * receiver, so each view is set straight from the model's mutable fields. Visibility and click
 * state are reassigned on every bind.
 */
package com.obvedex.expenses.presentation.epoxy.models

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.obvedex.expenses.domain.models.Avatar
import com.obvedex.expenses.domain.models.AvatarShape
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItem2LinesWithAvatarBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel

data class DoubleLineWithAvatarModel(
    var avatar: Avatar,
    var title: String,
    var subtitle: String? = null,
    var subtitleMaxLines: Int = 2,
    var trailingText: String? = null,
    var trailingResId: Int? = null,
    var onTrailingClick: (() -> Unit)? = null,
    var onClick: (() -> Unit)? = null
) : ViewBindingKotlinModel<ListItem2LinesWithAvatarBinding>(R.layout.list_item_2_lines_with_avatar) {

    override fun ListItem2LinesWithAvatarBinding.bind() {
        // The shape picks the background drawable; because this when is used as a value, it must
        // cover every AvatarShape.
        val avatarBackgroundResId = when (avatar.shape) {
            AvatarShape.Circle -> R.drawable.avatar_circle
            AvatarShape.Rectangle -> R.drawable.avatar_rectangle
        }

        avatarView.apply {
            text = avatar.initials

            setTextColor(avatar.foreground)

            background = ResourcesCompat.getDrawable(
                /* res = */ resources,
                /* id = */ avatarBackgroundResId,
                /* theme = */ context.theme
            )

            // The tint recolors the shape drawable with avatar.background, so one drawable per
            // shape serves every avatar color.
            backgroundTintList = ColorStateList.valueOf(avatar.background)
        }

        titleView.text = title

        subtitleView.apply {
            text = subtitle
            maxLines = subtitleMaxLines
            // GONE takes an empty subtitle out of the layout, unlike the trailing text below,
            // which keeps its space.
            visibility = if (!subtitle.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        trailingTextview.apply {
            text = trailingText
            // Keeps its space in the layout when there is no trailing text
            visibility = if (trailingText.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }

        trailingIcon.apply {
            visibility = if (trailingResId != null) View.VISIBLE else View.GONE

            // The listener reads onTrailingClick when tapped, not when bound.
            setOnClickListener { onTrailingClick?.invoke() }

            // This must follow setOnClickListener, which makes a view clickable; it turns
            // clickability back off when there is no callback.
            isClickable = (onTrailingClick != null)

            // The !! is needed because trailingResId is a var, so the null check does not
            // smart-cast it.
            if (trailingResId != null) setImageResource(trailingResId!!)
        }

        root.apply {
            setOnClickListener { onClick?.invoke() }
            // As with the trailing icon, this runs after the listener is set, so a row without
            // onClick is not clickable.
            isClickable = (onClick != null)
        }
    }
}
