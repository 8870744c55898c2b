/*
 * Attaches an AdjustResizeFix for the given content view as an observer of this activity's
 * lifecycle.
 */
@file:JvmName("KeyboardUtils")

package com.obvedex.legacy.expenses.utils

import android.view.View
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.applyAdjustResizeFix(contentView: View) {
    val fix = AdjustResizeFix(this, contentView)
    lifecycle.addObserver(fix)
}
