/*
 * Edit text that paints a suffix right after the typed text, using the view's own paint so the
 * suffix matches the text style.
 */
package com.obvedex.expenses.presentation.shared

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText

class TextInputEditTextWithSuffix : TextInputEditText {

    /**
     * The suffix is drawn only while both it and the text are non-empty.
     */
    var suffix: String? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!suffix.isNullOrEmpty() && !text.isNullOrEmpty()) {
            // The suffix x is the text's measured width plus the left padding, so 40 px of text
            // with 10 px padding puts it at 50, after a leading space.
            val suffixPaddingStart = paint.measureText(text.toString()).toInt()
            canvas.drawText(
                " $suffix",
                (suffixPaddingStart + paddingLeft).toFloat(),
                baseline.toFloat(),
                paint
            )
        }
    }
}
