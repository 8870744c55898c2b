/*
 * Epoxy item for a single chip whose text and selected state come from model attributes. The
 * selected state is shown by setting the chip's activated flag. The click listener forwards to
 * onClick only when the chip is not already selected.
 */
package com.obvedex.legacy.expenses.view.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.chip.Chip
import com.obvedex.legacy.expenses.R

abstract class ChipModel : EpoxyModelWithHolder<ChipModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.list_item_chip

    @EpoxyAttribute
    var text: String? = null

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var onClick: () -> Unit = { }

    override fun bind(holder: Holder) {
        holder.chip.text = text
        holder.chip.isActivated = selected
        holder.chip.setOnClickListener {
            // Clicking an already selected chip does nothing
            if (!selected) {
                onClick.invoke()
            }
        }
    }

    class Holder : KotlinEpoxyHolder() {
        internal val chip: Chip by bind(R.id.chip)
    }
}
