/*
 * A form row that inflates a layout into this FrameLayout and fills a left image, a title, a
 * label, a subtitle and an optional right image from XML attributes. The constructors first copy
 * the attributes into fields, then init inflates the layout, looks up each child view and applies
 * those fields, so every field must be set before init runs. Each public setter keeps a field copy
 * and writes to the view. The label and subtitle setters also recompute visibility, and the
 * subtitle view can show error text in the error colour instead. showRightImage turns the right
 * image into a cancel button: when a listener is set, a click fades the shown views out, swaps in
 * the values passed in, and fades them back in with the right image hidden.
 */
package com.obvedex.legacy.expenses.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.view.ViewUtils;

/**
 * The layout from getLayoutResId must contain every form_field_* id looked up below, because each
 * lookup result is used straight away without a null check.
 */
public class TextField extends FrameLayout {

    /*
        members
     */

    private TextView mLabel;
    private TextView mSubtitle;
    private TextView mTitle;
    private ImageView mImageLeft;
    /**
     * The right image's click handler does nothing at all, neither the animation nor the callback,
     * while this is null.
     */
    protected CancelListener mListener;
    protected ImageView mImageRight;

    private int mImageLeftTint;
    private int mImageRightTint;

    private boolean mIsBackgroundSelectable;

    /**
     * Duration in milliseconds of each fade phase; being static and non-final, a change to it
     * applies to every instance.
     */
    protected static int DISMISS_TIME = 150;

    // XML properties
    private String mLabelValue;
    private String mLabelHint;
    private String mTitleValue;
    private String mTitleHint;
    private String mSubtitleValue;
    private String mSubtitleHint;
    private String mErrorValue;
    /**
     * Defaults to 1 line; an attribute value of 0 is stored as Integer.MAX_VALUE, meaning no
     * limit.
     */
    private int mSubtitleMaxLines;
    private int mTitleMaxLines;
    private int mImageLeftResId;
    private int mImageRightResId;
    private boolean mIsLeftImageVisible;
    private boolean mIsRightImageVisible;
    /**
     * Both margins are in pixels and stay 0 until initMargins loads them on the first
     * showRightImage call.
     */
    private int mTitleLeftMargin;
    private int mTitleRightMarginWithRightImageShown;

    /*
        construction
     */

    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must come before init, which pushes these fields into the views.
        initAttributes(context, attrs);

        init();
    }

    public TextField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);

        init();
    }

    /*
        initAttributes()
     */

    private void initAttributes(Context context, AttributeSet attrs) {
        // Fallback tint for both images when the XML gives none, taken from the theme's
        // colorControlNormal.
        int defaultColor = ViewUtils.resolveColorStateList(getContext(), R.attr.colorControlNormal, true).getDefaultColor();

        // With both default style arguments at 0, values come only from the XML attributes and the
        // theme.
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextField, 0, 0);

        try {
            mImageLeftResId = attributes.getResourceId(R.styleable.TextField_imageLeft, 0);
            mImageRightResId = attributes.getResourceId(R.styleable.TextField_imageRight, 0);
            // By default the left image is shown and the right image is hidden.
            mIsLeftImageVisible = attributes.getBoolean(R.styleable.TextField_imageLeftEnabled, true);
            mIsRightImageVisible = attributes.getBoolean(R.styleable.TextField_imageRightEnabled, false);
            mIsBackgroundSelectable = attributes.getBoolean(R.styleable.TextField_addSelectableBackground, true);
            mImageLeftTint = attributes.getColor(R.styleable.TextField_imageLeftTint, defaultColor);
            mImageRightTint = attributes.getColor(R.styleable.TextField_imageRightTint, defaultColor);

            mTitleValue = attributes.getString(R.styleable.TextField_title);
            mTitleHint = attributes.getString(R.styleable.TextField_titleHint);
            mTitleMaxLines = attributes.getInt(R.styleable.TextField_titleMaxLines, Integer.MAX_VALUE);

            mLabelValue = attributes.getString(R.styleable.TextField_label);
            mLabelHint = attributes.getString(R.styleable.TextField_labelHint);

            mSubtitleValue = attributes.getString(R.styleable.TextField_subtitle);
            mSubtitleHint = attributes.getString(R.styleable.TextField_subtitleHint);
            mSubtitleMaxLines = attributes.getInt(R.styleable.TextField_subtitleMaxLines, 1);
            // Example: subtitleMaxLines="0" becomes Integer.MAX_VALUE, so the subtitle wraps
            // freely; leaving the attribute out gives 1.
            if (mSubtitleMaxLines == 0) {
                mSubtitleMaxLines = Integer.MAX_VALUE;
            }
        } finally {
            // Recycling in finally returns the TypedArray even if one of the getters throws.
            attributes.recycle();
        }
    }

    private void initMargins(Context context) {
        // If either margin is still 0, both are reloaded from dimension resources; once both are
        // non-zero, later calls change nothing.
        if (mTitleLeftMargin == 0 || mTitleRightMarginWithRightImageShown == 0) {
            mTitleLeftMargin = getResources().getDimensionPixelOffset(R.dimen.expense_total_left_margin);
            mTitleRightMarginWithRightImageShown = getResources().getDimensionPixelOffset(R.dimen.text_filed_right_margin);
        }
    }

    /*
        init()
     */

    private void init() {
        //inflate the layout
        initLayout();

        //init all the groups
        initLeftImage();
        // Each of these lookups relies on initLayout having already inflated the children.
        initRightImage();
        initTitle();
        initLabel();
        initSubtitle();

        // Runs after initSubtitle because it reads mSubtitle; it sets the subtitle colour and
        // visibility from the XML values. Label visibility is not computed here, only in setLabel
        // and setLabelHint.
        refreshForSubtitleChanges();
    }

    /*
        setCancelListener()
     */

    public void setCancelListener(CancelListener listener) {
        mListener = listener;
    }

    /*
        getLayoutResId()
     */

    protected int getLayoutResId() {
        // Subclasses may override this to inflate another layout with the same ids.
        return R.layout.text_field;
    }

    /*
        initLayout()
     */

    private void initLayout() {
        // Inflates the layout with this view as its parent, so the children attach directly to it.
        inflate(getContext(), getLayoutResId(), this);

        if (mIsBackgroundSelectable) {
            TypedValue value = new TypedValue();
            // Resolving references gives the resource id of the theme's selectable-item
            // background. Making the view clickable lets that background show its pressed state.
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
            setBackgroundResource(value.resourceId);
            setClickable(true);
        }
    }

    /*
        initLeftImage()
     */

    private void initLeftImage() {
        mImageLeft = findViewById(R.id.form_field_image_left);
        mImageLeft.setImageResource(mImageLeftResId);
        // GONE rather than INVISIBLE, so a hidden image takes no space.
        setLeftImageVisibility(mIsLeftImageVisible);
        mImageLeft.setColorFilter(mImageLeftTint);
    }

    /*
        initRightImage()
     */

    private void initRightImage() {
        mImageRight = findViewById(R.id.form_field_image_right);
        mImageRight.setImageResource(mImageRightResId);
        setRightImageVisibility(mIsRightImageVisible);
        mImageRight.setColorFilter(mImageRightTint);
    }

    /*
        initTitle()
     */

    private void initTitle() {
        mTitle = findViewById(R.id.form_field_title);
        mTitle.setText(mTitleValue);
        mTitle.setHint(mTitleHint);
        mTitle.setMaxLines(mTitleMaxLines);
    }

    /*
        initLabel()
     */

    private void initLabel() {
        mLabel = findViewById(R.id.form_field_label);
        mLabel.setText(mLabelValue);
        mLabel.setHint(mLabelHint);
    }

    /*
        initSubtitle()
     */

    private void initSubtitle() {
        mSubtitle = findViewById(R.id.form_field_subtitle);
        mSubtitle.setText(mSubtitleValue);
        mSubtitle.setHint(mSubtitleHint);
        mSubtitle.setMaxLines(mSubtitleMaxLines);
    }

    /*
        getLeftImage()
     */

    public ImageView getLeftImage() {
        return mImageLeft;
    }

    /*
        setLeftImage()
     */

    public void setLeftImage(int resId) {
        // The id is stored as well as applied, keeping the field in step with the view.
        mImageLeftResId = resId;
        mImageLeft.setImageResource(resId);
    }

    /*
        showLeftImage()
     */

    public void showLeftImage() {
        mIsLeftImageVisible = true;
        setLeftImageVisibility(true);
    }

    /*
        hideLeftImage()
     */

    public void hideLeftImage() {
        mIsLeftImageVisible = false;
        setLeftImageVisibility(false);
    }

    /*
        setLeftImageVisibility()
     */

    private void setLeftImageVisibility(boolean isVisible) {
        mImageLeft.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /*
        showRightImage()
     */
    public void showRightImage(String title, String subTitle, String label, int leftImageId) {
        mIsRightImageVisible = true;
        setRightImageVisibility(true);
        // Margins are loaded before setTextRightMargin uses them; otherwise the title would get 0
        // margins on the first call.
        initMargins(getContext());
        setTextRightMargin();

        // Each call replaces the click listener. The captured arguments are what the field
        // switches to once the fade-out ends.
        mImageRight.setOnClickListener(v -> {
            if (mListener != null) {
                // handleAnimation only starts the fade-out, so onCancelClicked and
                // rightImageClicked run before the content swap, which happens DISMISS_TIME later.
                handleAnimation(title, subTitle, label, leftImageId);
                mListener.onCancelClicked();
                rightImageClicked();
            }
        });
    }

    /*
        fadeInViews()
     */
    private void fadeInViews(AlphaAnimation fadeIn, String title, String subTitle, String label, int leftImageId){
        // The left image is shown here whatever mIsLeftImageVisible says, and that flag is left
        // unchanged.
        mImageLeft.setImageResource(leftImageId);
        mImageLeft.startAnimation(fadeIn);
        mImageLeft.setVisibility(View.VISIBLE);
        // Going through setSubtitle and setLabel also clears any error and recomputes the subtitle
        // and label visibility.
        setSubtitle(subTitle);
        mSubtitle.startAnimation(fadeIn);
        // The title text is written to the view directly, so mTitleValue and getTitle keep the
        // previous value. The passed title appears only as the placeholder hint.
        mTitle.setText("");
        mTitle.setHint(title);
        mTitle.startAnimation(fadeIn);
        setLabel(label);
        mLabel.startAnimation(fadeIn);
        // Also clears the title's right margin and sets the visibility flag to false.
        hideRightImage();
    }

    /*
       fadeOutViews()
    */
    private void fadeOutViews(AlphaAnimation fadeOut){
        // isShown is true only when the view and all its ancestors are visible, so hidden or GONE
        // views are not animated.
        if (mImageLeft.isShown()) {
            mImageLeft.startAnimation(fadeOut);
        }
        if (mTitle.isShown()) {
            mTitle.startAnimation(fadeOut);
        }
        if (mLabel.isShown()) {
            mLabel.startAnimation(fadeOut);
        }
        if (mSubtitle.isShown()) {
            mSubtitle.startAnimation(fadeOut);
        }
        if (mImageRight.isShown()) {
            mImageRight.startAnimation(fadeOut);
        }
    }

    /*
        handleAnimation()
    */

    private void handleAnimation(String title, String subTitle, String label, int leftImageId){
        // This animation fades from 0 to 1. It runs second, on the freshly swapped content, once
        // fadeOut has ended; the two phases of DISMISS_TIME each give 300 ms in all with the
        // default.
        final AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(DISMISS_TIME);

        // This animation fades from 1 to 0 on the views that are currently shown. Only its end
        // callback swaps the content, so if none of the views is shown it never starts and
        // fadeInViews never runs.
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0.0f);
        fadeOut.setDuration(DISMISS_TIME);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs when the fade-out finishes and starts the fade-in on the swapped content.
                fadeInViews(fadeIn, title, subTitle, label, leftImageId);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        fadeOutViews(fadeOut);
    }

    /*
        setTextRightMargin()
     */
    private void setTextRightMargin(){
        // The cast requires the title to sit directly inside a ConstraintLayout; any other parent
        // throws ClassCastException.
        ConstraintLayout.LayoutParams textLayout = (ConstraintLayout.LayoutParams) mTitle.getLayoutParams();
        // The top and bottom margins are set to 0; the right margin leaves room for the right
        // image.
        textLayout.setMargins(mTitleLeftMargin, 0, mTitleRightMarginWithRightImageShown, 0);
        mTitle.setLayoutParams(textLayout);
    }

    /*
        removeTextRightMargin()
     */
    private void removeTextRightMargin(){
        ConstraintLayout.LayoutParams textLayout = (ConstraintLayout.LayoutParams) mTitle.getLayoutParams();
        // Keeps whatever left margin is current, and sets the right, top and bottom margins to 0.
        textLayout.setMargins(textLayout.leftMargin, 0, 0, 0);
        mTitle.setLayoutParams(textLayout);
    }

    /*
        hideRightImage()
     */

    public void hideRightImage() {
        // The flag is cleared first because the next call reads it to choose GONE.
        mIsRightImageVisible = false;
        removeTextRightMargin();
        setRightImageVisibility(mIsRightImageVisible);
    }

    /*
        setRightImageVisibility()
     */

    private void setRightImageVisibility(boolean isVisible) {
        mImageRight.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /*
        setLeftImageTint()
     */

    public void setLeftImageTint(int tint) {
        mImageLeftTint = tint;
        mImageLeft.setColorFilter(tint);
    }

    /*
        setRightImageTint()
     */

    public void setRightImageTint(int tint) {
        mImageRightTint = tint;
        mImageRight.setColorFilter(tint);
    }

    /*
        getTitleTextView()
     */

    public TextView getTitleTextView() {
        return mTitle;
    }

    /*
        setTitle()
     */

    public void setTitle(int stringId) {
        // Resolves the string and delegates, so the field copy is updated as well.
        setTitle(getResources().getString(stringId));
    }

    public void setTitle(String value) {
        mTitleValue = value;
        mTitle.setText(value);
    }

    /*
        getTitle()
     */

    public String getTitle() {
        // Returns the stored value, not the view's current text. Text changed through
        // getTitleTextView or fadeInViews is not reflected here.
        return mTitleValue;
    }

    /*
        setTitleHint()
     */

    public void setTitleHint(int stringId) {
        setTitleHint(getResources().getString(stringId));
    }

    public void setTitleHint(String value) {
        mTitleHint = value;
        mTitle.setHint(value);
    }

    /*
        getLabelTextView()
     */

    public TextView getLabelTextView() {
        return mLabel;
    }

    /*
        setLabel()
     */

    public void setLabel(int stringId) {
        setLabel(getResources().getString(stringId));
    }

    public void setLabel(String value) {
        mLabelValue = value;
        mLabel.setText(value);

        // The label takes space only while it has text or a hint.
        refreshLabelVisibility();
    }

    /*
        getLabel()
     */

    public String getLabel() {
        return mLabelValue;
    }

    /*
        setLabelHint()
     */

    public void setLabelHint(int stringId) {
        setLabelHint(getResources().getString(stringId));
    }

    public void setLabelHint(String value) {
        mLabelHint = value;
        mLabel.setHint(value);

        refreshLabelVisibility();
    }

    /*
        refreshLabelVisibility()
     */

    private void refreshLabelVisibility() {
        // Example: a null value with an empty hint gives GONE; an empty value with a non-empty
        // hint gives VISIBLE.
        if (TextUtils.isEmpty(mLabelValue) && TextUtils.isEmpty(mLabelHint)) {
            mLabel.setVisibility(View.GONE);
        } else {
            mLabel.setVisibility(View.VISIBLE);
        }
    }

    /*
        getSubtitleTextView()
     */

    public TextView getSubtitleTextView() {
        return mSubtitle;
    }

    /*
        setSubtitle()
     */

    public void setSubtitle(int stringId) {
        setSubtitle(getResources().getString(stringId));
    }

    public void setSubtitle(String value) {
        mSubtitleValue = value;
        mSubtitle.setText(value);
        // A new subtitle replaces any error, so the colour goes back to textColorSecondary.
        mErrorValue = null;

        refreshForSubtitleChanges();
    }

    /*
        getSubtitle()
     */

    public String getSubtitle() {
        return mSubtitleValue;
    }

    /*
        setSubtitleHint()
     */

    public void setSubtitleHint(int stringId) {
        setSubtitleHint(getResources().getString(stringId));
    }

    public void setSubtitleHint(String value) {
        mSubtitleHint = value;
        mSubtitle.setHint(value);

        refreshForSubtitleChanges();
    }

    public void setError(int stringId) {
        setError(getResources().getString(stringId));
    }

    public void setError(String value) {
        mErrorValue = value;
        // The error only replaces the view's text; mSubtitleValue is kept so removeError can
        // restore it.
        mSubtitle.setText(value);

        refreshForSubtitleChanges();
    }

    public void removeError() {
        // Puts the saved subtitle back, and through setSubtitle clears mErrorValue and restores
        // the normal colour.
        setSubtitle(mSubtitleValue);
    }

    /*
        refreshForSubtitleChanges()
     */

    private void refreshForSubtitleChanges() {
        boolean isSubtitleVisible = isSubtitleVisible();
        // The error only chooses the colour; visibility is decided by isSubtitleVisible.
        boolean isErrorVisible = !TextUtils.isEmpty(mErrorValue);

        // colour
        mSubtitle.setTextColor(isErrorVisible ?
                ViewUtils.resolveColorStateList(getContext(), R.attr.colorError, true) :
                ViewUtils.resolveColorStateList(getContext(), android.R.attr.textColorSecondary, true));

        // visibility
        mSubtitle.setVisibility(isSubtitleVisible ? View.VISIBLE : View.GONE);
    }

    /*
        isSubtitleVisible()
     */

    private boolean isSubtitleVisible() {
        boolean hasSubtitle = !TextUtils.isEmpty(mSubtitleValue);
        boolean hasHint = !TextUtils.isEmpty(mSubtitleHint);
        boolean hasError = !TextUtils.isEmpty(mErrorValue);
        // Example: with a null subtitle, an empty hint and the error "Required", the subtitle is
        // shown in the error colour. If all three are empty or null, it is GONE.
        return hasSubtitle || hasHint || hasError;
    }

    /*
        rightImageClicked()
     */

    public void rightImageClicked() {
    }

    /**
     * Called from the right image's click handler before rightImageClicked, and only while
     * registered through setCancelListener.
     */
    public interface CancelListener {
        void onCancelClicked();
    }
}
