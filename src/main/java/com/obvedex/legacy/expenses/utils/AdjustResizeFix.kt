package com.obvedex.legacy.expenses.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/*
    Pads the bottom of the content view by the part of the screen that lies below the
    visible display frame (for example the soft keyboard), while the lifecycle is started.
 */
internal class AdjustResizeFix(
        activity: AppCompatActivity,
        private val contentView: View
) : LifecycleObserver {

    private val decorView: View = activity.window.decorView
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        // This is the screen height below the visible frame. For example, a 2000 px display with
        // the frame bottom at 1200 gives 800 px of padding.
        val heightDiff: Int = decorView.context.resources.displayMetrics.heightPixels - rect.bottom
        if (heightDiff != 0) {
            // Padding is compared first so an unchanged value is not set again on every layout
            // pass.
            if (contentView.paddingBottom != heightDiff) {
                // This also resets left, top and right padding to 0.
                contentView.setPadding(0, 0, 0, heightDiff)
            }
        } else {
            if (contentView.paddingBottom != 0) {
                contentView.setPadding(0, 0, 0, 0)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The listener is added on start and removed on stop, so it is held only while started.
        decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }
}
