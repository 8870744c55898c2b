/*
 * Extends TextInputEditText to paint an extra suffix string just after the typed text, using the
 * field's own paint and baseline. The suffix is drawn only and never becomes part of the text.
 */
package com.obvedex.legacy.expenses.view.widget

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class TextInputEditTextWithSuffix : TextInputEditText {
    /**
     * Setting this does not trigger a redraw, so the suffix appears on the next draw.
     */
    var suffix: String? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    // Draws the suffix right after the entered text
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing extra is drawn when either string is empty, so an empty field shows only its
        // normal content.
        if (TextUtils.isEmpty(suffix) || TextUtils.isEmpty(text)) {
            return
        }
        val textMetric = paint.measureText(text.toString())
        // Example: text measuring 40 px with 16 px left padding starts the suffix at x = 56, and
        // the leading space separates it from the text.
        val startPaddingLeft = textMetric.toInt() + paddingLeft
        canvas.drawText(
            " $suffix",
            startPaddingLeft.toFloat(),
            baseline.toFloat(),
            paint
        )
    }
}
