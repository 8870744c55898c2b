/*
 * Lets a line item be swiped toward the start edge, which calls onSwiped, and paints an
 * error-colored strip with a white delete icon behind the row as it moves. Drag-to-reorder is
 * turned off, and canSwipe can block any single row. Each view holder is cast to
 * LineItemViewHolder, so this callback fits only lists built from that holder.
 */
package com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.adapters.viewholders.LineItemViewHolder
import com.obvedex.legacy.expenses.model.expense.LineItem

import kotlin.math.roundToInt

class SwipeTouchHelperCallback(
    private val context: Context,
    private val canSwipe: (LineItem) -> Boolean,
    private val onSwiped: (LineItem) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {

    private val background = ColorDrawable(
        ResourcesCompat.getColor(context.resources, R.color.design_default_color_error, context.theme)
    )

    /**
     * The drawable is mutated before tinting so the white tint stays off other users of the same
     * drawable; a missing drawable becomes a transparent one, so the draw calls still work.
     */
    private val icon = ContextCompat.getDrawable(context, R.drawable.ic_delete)
        ?.mutate()
        ?.also { DrawableCompat.setTint(it, Color.WHITE) }
        ?: ColorDrawable(Color.TRANSPARENT)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val lineItem = (viewHolder as LineItemViewHolder).lineItem
        onSwiped.invoke(lineItem)
    }

    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val lineItem = (viewHolder as LineItemViewHolder).lineItem

        // Returning 0 turns off swiping for this row only.
        if (!canSwipe.invoke(lineItem)) {
            return 0
        }

        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // A negative dX means the row has moved left. The background covers exactly the exposed
        // strip: with right = 1080 and dX = -200, it spans x 880 to 1080.
        if (dX < 0) { // Swiping to the left
            val itemView = viewHolder.itemView

            // Draw the error-colored background
            background.setBounds(
                itemView.right + dX.roundToInt(),
                itemView.top,
                itemView.right,
                itemView.bottom
            )
            background.draw(c)

            // Draw the icon
            val margin = (context.resources.displayMetrics.density * 16).roundToInt()
            val iconTop = itemView.top + (itemView.height - icon.intrinsicHeight) / 2
            val iconBottom = iconTop + icon.intrinsicHeight
            val iconLeft = itemView.right - margin - icon.intrinsicWidth
            val iconRight = itemView.right - margin
            icon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            icon.draw(c)
        }
        // super applies the dX translation to the row. This runs during RecyclerView's own draw,
        // before its children are drawn, so the row appears over the painted background.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
