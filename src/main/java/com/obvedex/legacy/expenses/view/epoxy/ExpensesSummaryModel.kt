/*
 * Shows the two summary amounts, submitted and to be paid, as ready-made strings that bind copies
 * into their text views with no formatting.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

@EpoxyModelClass
abstract class ExpensesSummaryModel : EpoxyModelWithHolder<ExpensesSummaryModel.Holder>() {
    @EpoxyAttribute var submittedText: String? = null
    @EpoxyAttribute var toBePaidText: String? = null

    override fun getDefaultLayout(): Int = R.layout.list_item_expenses_summary

    /**
     * A null text clears the view rather than keeping the value from an earlier bind of a recycled
     * holder.
     */
    override fun bind(holder: Holder) {
        holder.toBePaid.text = toBePaidText
        holder.submitted.text = submittedText
    }

    class Holder: KotlinEpoxyHolder() {
        val toBePaid by bind<TextView>(R.id.to_be_paid_amount_text)
        val submitted by bind<TextView>(R.id.submitted_amount_text)
    }
}
