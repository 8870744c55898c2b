/*
 * Epoxy carousel that lays items out horizontally from left to right and scrolls freely.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class HorizontalListView(context: Context) : Carousel(context) {
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Returning null attaches no snap helper, so scrolling stops wherever the fling ends.
     */
    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? = null
}
