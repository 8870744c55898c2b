/*
 * Pads the bottom of a content view so that it matches the part of the screen left outside the
 * window's visible frame, such as the area a soft keyboard covers. The listener runs on each
 * global layout of the decor view, but only between the start and stop events of the lifecycle
 * this observer is added to.
 */
package com.obvedex.expenses.presentation.shared

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class AdjustResizeFix(activity: AppCompatActivity,
                               private val contentView: View) : LifecycleObserver {

    private val decorView: View = activity.window.decorView
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        decorView.getWindowVisibleDisplayFrame(r)
        val resources = decorView.context.resources
        // For example, with heightPixels 2000 and a visible frame ending at 1200, the bottom
        // padding becomes 800; when the frame reaches the bottom, the padding returns to 0.
        val insetBottom =
                resources.displayMetrics.heightPixels - r.bottom

        if (insetBottom != 0) {
            // Padding is set only when it changes, because setPadding requests layout, which fires
            // this listener again. Left, top and right padding are always reset to 0.
            if (contentView.paddingBottom != insetBottom) {
                contentView.setPadding(0, 0, 0, insetBottom)
            }
        } else if (contentView.paddingBottom != 0) {
            contentView.setPadding(0, 0, 0, 0)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }
}
