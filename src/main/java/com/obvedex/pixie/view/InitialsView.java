package com.obvedex.pixie.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A person's or contact's initials centred on a coloured badge, a circle or a rounded rectangle.
 * The badge colour is set with setBackgroundColor and the letters' colour with setTextColor.
 */
public class InitialsView extends AppCompatTextView {

    public static final int SHAPE_CIRCLE = 0;
    public static final int SHAPE_RECTANGLE = 1;

    private GradientDrawable mBadge;
    private int mBackgroundShape = SHAPE_CIRCLE;
    private float mBackgroundRectRadius;

    public InitialsView(Context context) {
        this(context, null);
    }

    public InitialsView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public InitialsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setMaxLines(1);
        mBadge = new GradientDrawable();
        applyShape();
        setBackground(mBadge);
    }

    /**
     * Colours the badge; the view keeps its shape.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (mBadge == null) {
            // Still inside the superclass constructor.
            super.setBackgroundColor(color);
            return;
        }
        mBadge.setColor(color);
    }

    /**
     * SHAPE_CIRCLE or SHAPE_RECTANGLE; other values draw a circle.
     */
    public void setBackgroundShape(int shape) {
        mBackgroundShape = shape;
        applyShape();
    }

    /**
     * Corner radius in pixels of the rectangle shape.
     */
    public void setBackgroundRectRadius(float radius) {
        mBackgroundRectRadius = radius;
        applyShape();
    }

    private void applyShape() {
        if (mBackgroundShape == SHAPE_RECTANGLE) {
            mBadge.setShape(GradientDrawable.RECTANGLE);
            mBadge.setCornerRadius(mBackgroundRectRadius);
        } else {
            mBadge.setShape(GradientDrawable.OVAL);
        }
    }
}
