/*
 * Adds an initials badge to TextField, using the initials_text_field layout. The constructor reads
 * the badge's background color, shape and corner radius from XML attributes. The badge starts
 * hidden. Callers show or hide it and set its text and colors. Clicking the right image fades the
 * badge to transparent, and showInitialsView restores full opacity.
 */
package com.obvedex.legacy.expenses.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.obvedex.legacy.expenses.R;
import com.obvedex.pixie.view.InitialsView;

public class InitialsTextField extends TextField {

    private String mInitials;
    private InitialsView mInitialsView;


    public InitialsTextField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InitialsTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Fallback corner radius used when the XML sets none. Color and shape fall back to 0.
        final int defaultRectRadius = getResources().getDimensionPixelSize(R.dimen.dp_quarter);

        // Runs after the super constructor, because the badge view must already be findable by id.
        // Every later method dereferences mInitialsView without a null check.
        initInitials();

        TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.InitialsTextField, defStyleAttr, 0);
        try {

            int backgroundColor =
                    typedArray.getColor(R.styleable.InitialsView_backgroundColor, 0);
            int backgroundShape =
                    typedArray.getInt(R.styleable.InitialsView_backgroundShape, 0);
            float backgroundRectRadius =
                    typedArray.getDimension(R.styleable.InitialsView_backgroundRectRadius, defaultRectRadius);

            mInitialsView.setBackgroundColor(backgroundColor);
            mInitialsView.setBackgroundShape(backgroundShape);
            mInitialsView.setBackgroundRectRadius(backgroundRectRadius);

        } finally {
            // In finally so the TypedArray is returned even if reading an attribute throws.
            typedArray.recycle();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.initials_text_field;
    }

    private void initInitials() {
        mInitialsView = findViewById(R.id.form_field_initials);
        setInitialsVisibility(false);
    }

    public void showInitialsView() {
        setInitialsVisibility(true);
        // Alpha is reset because rightImageClicked may have faded the badge to 0 while leaving it
        // VISIBLE.
        mInitialsView.setAlpha(1);
    }

    public void hideInitialsView() {
        setInitialsVisibility(false);
    }

    public InitialsView getInitialsView() {
        return mInitialsView;
    }

    private void setInitialsVisibility(boolean isVisible) {
        mInitialsView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setInitials(String initials) {
        mInitials = initials;

        mInitialsView.setText(initials);
    }

    public void setInitialsBackgroundColor(int backgroundColor) {
        mInitialsView.setBackgroundColor(backgroundColor);
    }

    public void setInitialsForegroundColor(int foregroundColor) {
        mInitialsView.setTextColor(foregroundColor);
    }

    /**
     * Sets the text first, then the background color, by calling the two single-purpose setters.
     */
    public void setInitials(String initials, int backgroundColor) {
        setInitials(initials);
        setInitialsBackgroundColor(backgroundColor);
    }

    @Override
    public void rightImageClicked() {
        // Only fades the alpha over DISMISS_TIME. Visibility stays unchanged, so the badge still
        // takes up layout space until hideInitialsView is called.
        mInitialsView.animate()
                .alpha(0)
                .setDuration(DISMISS_TIME);
    }
}
