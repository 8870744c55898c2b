/*
 * Epoxy item that shows one message in a text-only empty-state layout. bind copies the text
 * attribute into the holder's message view.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

@EpoxyModelClass
abstract class EmptyStateModel : EpoxyModelWithHolder<EmptyStateModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.empty_state_text_only

    @EpoxyAttribute
    var text: String? = null

    override fun bind(holder: Holder) {
        // A null text leaves the message view empty, since TextView treats null as empty text.
        holder.textView.text = text
    }

    class Holder : KotlinEpoxyHolder() {
        internal val textView: TextView by bind(R.id.empty_state_message)
    }
}
