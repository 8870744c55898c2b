/*
 * Extends the library's PhotoView so that, with adjust-view-bounds on and a drawable present, the
 * view takes the full offered width and derives its height from the drawable's aspect ratio. The
 * height may exceed the offered size only when some ancestor is a scrolling container.
 */
package com.obvedex.legacy.expenses.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import uk.co.senab.photoview.PhotoView;

public class ScaledImageView extends PhotoView {
    /**
     * Mirrors the flag passed to setAdjustViewBounds so onMeasure can read it.
     */
    boolean mAdjustViewBounds;

    public ScaledImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScaledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaledImageView(Context context) {
        this(context, null);
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        mAdjustViewBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }

    /**
     * With no drawable or the flag off, measuring falls through to the parent class.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // here not trying to preserve aspectRatio when only one measurement is "wrap content"
        if (mAdjustViewBounds) {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int drawableWidth = d.getIntrinsicWidth();
            int drawableHeight = d.getIntrinsicHeight();
            // The height is the larger of the offered height and the width-scaled drawable height,
            // using integer division. For example, a 400x300 drawable with widthSize 1080 and
            // heightSize 800 gives 300*1080/400 = 810, so max gives 810.
            int scaledHeight = Math.max(heightSize, drawableHeight * widthSize / drawableWidth);
            // Inside a scroller the example measures 1080x810. Outside one, min(810, 800) caps it
            // to 800. Since scaledHeight is never below heightSize, the height outside a scroller
            // always equals heightSize.
            if(isInsideScrollingContainer()) {
                setMeasuredDimension(widthSize, scaledHeight);
            } else {
                setMeasuredDimension(Math.min(widthSize, widthSize), Math.min(scaledHeight, heightSize));
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Walks up the ancestors and returns true at the first ViewGroup whose
     * shouldDelayChildPressedState() is true, which scrolling containers return. The walk stops at
     * the first parent that is not a ViewGroup.
     */
    private boolean isInsideScrollingContainer() {
        ViewParent p = getParent();
        while (p != null && p instanceof ViewGroup) {
            if (((ViewGroup) p).shouldDelayChildPressedState()) {
                return true;
            }
            p = p.getParent();
        }
        return false;
    }
}
