/*
 * Draws a check mark as a stroked path and shows only the first share of its length. onSizeChanged
 * lays out the two strokes as fractions of the view's size and measures them, onDraw copies the
 * first mProgress of that length, and startTickAnim moves mProgress from 0 to 1 over the
 * animation.
 */
package com.obvedex.legacy.expenses.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * The tick of the status dialog's success state. startTickAnim draws it stroke by stroke;
 * without the animation the whole tick shows.
 */
public class LegacySuccessTickView extends View {

    /**
     * Animation length in milliseconds.
     */
    private static final long TICK_ANIM_DURATION = 400L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();
    private final Path mDrawnPart = new Path();
    private final PathMeasure mMeasure = new PathMeasure();
    /**
     * The share of the path length that onDraw shows, from 0 to 1; the animator rewrites it on
     * each frame.
     */
    private float mProgress = 1f;
    private ValueAnimator mAnimator;

    public LegacySuccessTickView(Context context) {
        this(context, null);
    }

    public LegacySuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue accent = new TypedValue();
        // resolveRefs is true, so a colour reference in the theme resolves to its final value.
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        mPaint.setColor(accent.data);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // 4dp converted to pixels; e.g. a density of 2 gives an 8px stroke.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void startTickAnim() {
        // A second call restarts from 0, and cancelling first keeps two animators from writing
        // mProgress at once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(TICK_ANIM_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The short stroke down to the bottom point, then the long one up to the right.
        mTick.reset();
        // For a 100x100 view the tick runs from (25,52) to (43,70) and then to (77,32).
        mTick.moveTo(w * 0.25f, h * 0.52f);
        mTick.lineTo(w * 0.43f, h * 0.70f);
        mTick.lineTo(w * 0.77f, h * 0.32f);
        // forceClosed is false, so the length covers only the two strokes, with no closing edge.
        mMeasure.setPath(mTick, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mDrawnPart.reset();
        // With progress 0.5, only the first half of the total length is copied; before the first
        // size change the length is 0 and nothing is drawn.
        mMeasure.getSegment(0f, mMeasure.getLength() * mProgress, mDrawnPart, true);
        canvas.drawPath(mDrawnPart, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frame updates from invalidating a view that is no longer attached.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
