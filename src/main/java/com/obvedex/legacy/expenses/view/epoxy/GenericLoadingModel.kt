/*
 * Shows a progress indicator layout with a caption taken from descriptionText.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

@EpoxyModelClass
abstract class GenericLoadingModel : EpoxyModelWithHolder<GenericLoadingModel.Holder>() {
    @EpoxyAttribute var descriptionText: String? = null

    override fun getDefaultLayout(): Int = R.layout.include_progress_bar

    override fun bind(holder: Holder) {
        // Unlike the error model, the caption is never hidden, so null or "" just leaves it blank.
        holder.descriptionView.text = descriptionText
    }

    class Holder : KotlinEpoxyHolder() {
        internal val descriptionView: TextView by bind(R.id.progress_text)
    }
}
