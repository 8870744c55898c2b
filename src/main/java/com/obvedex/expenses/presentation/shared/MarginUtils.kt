/*
 * Adds a View extension that sets all four margins in one call, each defaulting to zero.
 */
package com.obvedex.expenses.presentation.shared

import android.view.View
import android.view.ViewGroup

object MarginUtils {

    fun View.setMargins(
        leftMargin: Int = 0,
        topMargin: Int = 0,
        rightMargin: Int = 0,
        bottomMargin: Int = 0
    ) {
        // This cast throws unless the view's layout params are MarginLayoutParams; assigning them
        // back requests a new layout.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        layoutParams = params
    }
}
