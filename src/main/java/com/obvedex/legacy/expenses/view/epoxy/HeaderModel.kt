/*
 * Renders a plain section header whose only input is headerText.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

@EpoxyModelClass
abstract class HeaderModel : EpoxyModelWithHolder<HeaderModel.Holder>() {

    @EpoxyAttribute
    var headerText: String? = null

    override fun getDefaultLayout(): Int = R.layout.list_item_header_legacy

    /**
     * Null clears any text left from a recycled holder.
     */
    override fun bind(holder: Holder) {
        holder.textView.text = headerText
    }

    class Holder : KotlinEpoxyHolder() {
        internal val textView: TextView by bind(R.id.header_text)
    }
}
