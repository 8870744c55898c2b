/*
 * Attaches an optional click callback to a view; null removes both the listener and clickability.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.view.View

fun View.onClick(callback: (() -> Unit)? = null) {
    if (callback == null) {
        setOnClickListener(null)
        isClickable = false
    } else {
        setOnClickListener { callback.invoke() }
    }
}
