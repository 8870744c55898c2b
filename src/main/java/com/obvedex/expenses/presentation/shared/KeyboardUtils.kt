package com.obvedex.expenses.presentation.shared

import android.view.View

import androidx.appcompat.app.AppCompatActivity

/**
 * Registers an [AdjustResizeFix] on this activity's lifecycle for the given content view.
 */
fun AppCompatActivity.applyAdjustResizeFix(contentView: View) {
    // Each call adds another observer, which this activity's lifecycle then holds.
    lifecycle.addObserver(AdjustResizeFix(this, contentView))
}
