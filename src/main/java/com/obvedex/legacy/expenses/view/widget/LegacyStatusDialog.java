/*
 * A Material-themed dialog that shows one status state at a time (plain, error, success, warning,
 * custom image, progress or approve-error), with a title, content text and confirm/cancel buttons.
 * Setters store values in fields and push them to views only once views exist, so they can be
 * chained before show. onCreate inflates the layout, binds the views, replays the stored texts and
 * applies the current type. changeAlertType switches the state later by first resetting
 * visibility, layout params and animations. Button clicks go to a StatusDialogClickListener with
 * the current type and tag, or dismiss the dialog when no listener is set.
 */
package com.obvedex.legacy.expenses.view.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.ViewCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.obvedex.legacy.expenses.R;

/**
 * Suppresses lint's RestrictedApi check for the library calls made below.
 */
@SuppressLint("RestrictedApi")
public class LegacyStatusDialog extends Dialog implements View.OnClickListener {
    /**
     * The status dialog types.
     */
    public static final int NORMAL_TYPE = 0;
    /**
     * NORMAL_TYPE, and any int outside these constants, matches no case in changeAlertType, so
     * only the text and buttons appear.
     */
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int STATUS_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;
    public static final int APPROVE_ERROR_TYPE = 6;
    /**
     * May be null. Then both buttons just dismiss the dialog.
     */
    private StatusDialogClickListener mStatusDialogClickListener;
    private Drawable mStatusImgDrawable;
    /**
     * Passed back unchanged to the listener with every click.
     */
    private String mDialogTag;
    private int mDialogType;

    /**
     * Style attribute and style used both to wrap the theme context and to build the background
     * shape.
     */
    private static final int DEF_STYLE_ATTR = R.attr.alertDialogStyle;
    private static final int DEF_STYLE_RES = R.style.MaterialAlertDialog_MaterialComponents;

    /**
     * Stays null until onCreate. changeAlertType uses it to tell whether views exist yet.
     */
    private View mDialogView;
    /**
     * Loaded once in the constructor and reused on every playAnimation call.
     */
    private final Animation mFrameInAnim;
    private final Animation mIconInAnim;
    /**
     * View fields are null until bindView runs in onCreate. Setters check them for null before
     * touching them.
     */
    TextView mTitleTextView;
    FrameLayout mErrorFrame;
    FrameLayout mProgressFrame;
    FrameLayout mSuccessFrame;
    FrameLayout mWarningFrame;
    LinearLayout mContainer;
    TextView mContentTextView;
    LegacySuccessTickView mSuccessTick;
    ImageView mErrorIcon;
    ImageView mStatusImage;
    ProgressBar mProgressWheel;
    Button mConfirmButton;
    Button mCancelButton;
    /**
     * Remembered so restore can re-show the cancel button after SUCCESS or PROGRESS hid it
     * directly.
     */
    private boolean mShowCancel;
    private boolean mShowContent;
    private String mTitleText;
    private String mContentText;
    private String mCancelText;
    private String mConfirmText;

    public LegacyStatusDialog(Context context, String dialogTag) {
        this(context, NORMAL_TYPE, dialogTag);
    }

    public LegacyStatusDialog(Context context, int dialogType, String dialogTag) {
        // The themed context is built statically because no instance exists yet inside the super
        // call.
        super(createMaterialAlertDialogThemedContext(context), R.style.ThemeOverlay_AppTheme2_MaterialAlertDialog);
        // The back key cancels the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        mDialogType = dialogType;
        mDialogTag = dialogTag;
        // getContext() returns the themed context here, so the animations resolve against it.
        mFrameInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_circle_in);
        mIconInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_icon_in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyBackground();
        setContentView(R.layout.legacy_status_dialog);
        bindView();

        // Must be set before changeAlertType below, or that call would only record the type.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        mConfirmButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);

        // Replays values set before creation. Null values leave the views at their layout
        // defaults.
        setTitleText(mTitleText);
        setContentText(mContentText);
        setCancelText(mCancelText);
        setConfirmText(mConfirmText);

        // fromCreate skips restore, because views are fresh, and skips the animation, which
        // onStart plays instead.
        changeAlertType(mDialogType, true);
    }

    // finding all the views
    private void bindView() {

        mTitleTextView = findViewById(R.id.title_text);
        mContentTextView = findViewById(R.id.content_text);

        mErrorFrame = findViewById(R.id.error_frame);
        mSuccessFrame = findViewById(R.id.success_frame);
        mProgressFrame = findViewById(R.id.progress_frame);
        mWarningFrame = findViewById(R.id.warning_frame);
        mContainer = findViewById(R.id.container);
        mSuccessTick = findViewById(R.id.success_tick);
        mErrorIcon = findViewById(R.id.error_icon);
        mStatusImage = findViewById(R.id.status_image);
        mConfirmButton = findViewById(R.id.confirm_button);
        mCancelButton = findViewById(R.id.cancel_button);
        mProgressWheel = findViewById(R.id.progressWheel);
    }

    /**
     * Wraps twice: MaterialThemeOverlay first applies the overlay named by
     * DEF_STYLE_ATTR/DEF_STYLE_RES, then ContextThemeWrapper layers the app's dialog overlay on
     * top.
     */
    private static Context createMaterialAlertDialogThemedContext(@NonNull Context context) {
        int themeOverlayResId = R.style.ThemeOverlay_AppTheme2_MaterialAlertDialog;
        context = MaterialThemeOverlay.wrap(context, null, DEF_STYLE_ATTR, DEF_STYLE_RES);
        context = new ContextThemeWrapper(context, themeOverlayResId);
        return context;
    }

    private void applyBackground() {
        Context context = getContext();
        Resources.Theme theme = context.getTheme();
        // Set the background theme for Alert Dialogs.
        int backgroundColor =
                MaterialColors.getColor(context, R.attr.colorSurface, getClass().getCanonicalName());

        MaterialShapeDrawable materialShapeDrawable =
                new MaterialShapeDrawable(context, null, DEF_STYLE_ATTR, DEF_STYLE_RES);
        materialShapeDrawable.initializeElevationOverlay(context);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
        if (theme != null) {
            // For API 28+, get the corner radius theme attribute and apply it as the background shape.
            if (Build.VERSION.SDK_INT >= 28) {
                TypedValue cornerRadiusValue = new TypedValue();
                theme.resolveAttribute(android.R.attr.dialogCornerRadius, cornerRadiusValue, true);
                float dialogCornerRadius =
                        cornerRadiusValue.getDimension(getContext().getResources().getDisplayMetrics());
                if (cornerRadiusValue.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0) {
                    materialShapeDrawable.setCornerSize(dialogCornerRadius);
                }
            }
        }
        Window window = getWindow();
        // Set the background to the Alert Dialog window.
        float elevation = ViewCompat.getElevation(window.getDecorView());
        materialShapeDrawable.setElevation(elevation);
        Resources resources = context.getResources();
        int insetStart = resources.getDimensionPixelSize(R.dimen.alert_dialog_background_inset_start);
        int insetTop = resources.getDimensionPixelSize(R.dimen.alert_dialog_background_inset_top);
        int insetEnd = resources.getDimensionPixelSize(R.dimen.alert_dialog_background_inset_end);
        int insetBottom = resources.getDimensionPixelSize(R.dimen.alert_dialog_background_inset_bottom);
        // The insets shrink the visible background inside the window without changing the window
        // size.
        InsetDrawable insetDrawable =
                new InsetDrawable(materialShapeDrawable, insetStart, insetTop, insetEnd, insetBottom);
        window.setBackgroundDrawable(insetDrawable);
    }

    @Override
    protected void onStart() {
        // Runs on every start, so the error or success animation replays each time the dialog is
        // shown.
        playAnimation();
    }

    /**
     * Returns every status view to a neutral state before another type is applied. Confirm is
     * always re-shown. Cancel follows mShowCancel, because SUCCESS and PROGRESS hide it without
     * changing that flag.
     */
    private void restore() {
        mStatusImage.setVisibility(View.GONE);
        mErrorFrame.setVisibility(View.GONE);
        mSuccessFrame.setVisibility(View.GONE);
        mWarningFrame.setVisibility(View.GONE);
        mProgressFrame.setVisibility(View.GONE);
        mConfirmButton.setVisibility(View.VISIBLE);
        setCancelButtonVisibility(mShowCancel);

        // Undoes the left-aligned layout that APPROVE_ERROR_TYPE applies.
        restoreLayoutParams();
        // Clear animation from previous type.
        mErrorFrame.clearAnimation();
        mErrorIcon.clearAnimation();
        mSuccessFrame.clearAnimation();
        mSuccessTick.clearAnimation();
    }

    /**
     * Centered layout. Title and content get dialog_magin_mid on both sides and fab_margin on top.
     */
    private void restoreLayoutParams(){
        mContainer.setGravity(Gravity.CENTER);
        mConfirmButton.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams titleText = (LinearLayout.LayoutParams)mTitleTextView.getLayoutParams();
        titleText.setMargins(getContext().getResources().getDimensionPixelOffset(R.dimen.dialog_magin_mid),
                getContext().getResources().getDimensionPixelOffset(R.dimen.fab_margin),
                getContext().getResources().getDimensionPixelOffset(R.dimen.dialog_magin_mid), 0);

        LinearLayout.LayoutParams contentText = (LinearLayout.LayoutParams)mContentTextView.getLayoutParams();
        contentText.setMargins(getContext().getResources().getDimensionPixelOffset(R.dimen.dialog_magin_mid),
                getContext().getResources().getDimensionPixelOffset(R.dimen.fab_margin),
                getContext().getResources().getDimensionPixelOffset(R.dimen.dialog_magin_mid), 0);

        mTitleTextView.setLayoutParams(titleText);
        mContentTextView.setLayoutParams(contentText);

        mContentTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mContentTextView.setGravity(Gravity.CENTER);
    }

    /**
     * Left-aligned layout. The title loses all margins, and the content keeps only a fab_margin
     * top margin.
     */
    private void setApproveErrorLayoutParams(){
        mContainer.setGravity(Gravity.LEFT);
        mConfirmButton.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams titleText = (LinearLayout.LayoutParams)mTitleTextView.getLayoutParams();

        titleText.setMargins(0, 0, 0, 0);
        mTitleTextView.setLayoutParams(titleText);

        LinearLayout.LayoutParams contentText = (LinearLayout.LayoutParams)mContentTextView.getLayoutParams();
        contentText.setMargins(0, getContext().getResources().getDimensionPixelOffset(R.dimen.fab_margin), 0, 0);
        mContentTextView.setLayoutParams(contentText);
        mContentTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        mContentTextView.setGravity(Gravity.LEFT);
    }

    /**
     * Only ERROR_TYPE and SUCCESS_TYPE animate. The others show their frame without motion.
     */
    private void playAnimation() {
        if (mDialogType == ERROR_TYPE) {
            mErrorFrame.startAnimation(mFrameInAnim);
            mErrorIcon.startAnimation(mIconInAnim);
        } else if (mDialogType == SUCCESS_TYPE) {
            mSuccessFrame.startAnimation(mFrameInAnim);
            mSuccessTick.startTickAnim();
        }
    }

    /**
     * Always records the type. Views change only after onCreate, and later calls reset and
     * re-animate, which the create path leaves to onStart.
     */
    private void changeAlertType(int dialogType, boolean fromCreate) {
        mDialogType = dialogType;
        // call after created views
        if (mDialogView != null) {
            if (!fromCreate) {
                restore();
            }
            switch (mDialogType) {
                case ERROR_TYPE:
                    mErrorFrame.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS_TYPE:
                    mSuccessFrame.setVisibility(View.VISIBLE);
                    // hide the buttons while the success state is showing
                    mConfirmButton.setVisibility(View.GONE);
                    mCancelButton.setVisibility(View.GONE);
                    break;
                case WARNING_TYPE:
                    mWarningFrame.setVisibility(View.VISIBLE);
                    break;
                case STATUS_IMAGE_TYPE:
                    // Uses the drawable set earlier. If none was set, the image stays hidden.
                    setStatusImage(mStatusImgDrawable);
                    break;
                case PROGRESS_TYPE:
                    mProgressFrame.setVisibility(View.VISIBLE);
                    mConfirmButton.setVisibility(View.GONE);
                    mCancelButton.setVisibility(View.GONE);
                    break;
                case APPROVE_ERROR_TYPE:
                    // Only the layout changes. The error frame stays hidden and the type has no
                    // animation.
                    mErrorFrame.setVisibility(View.GONE);
                    setApproveErrorLayoutParams();
                    break;
            }
            // Runs after the switch so the frames being animated are already visible.
            if (!fromCreate) {
                playAnimation();
            }
        }
    }

    public int getDialogType() {
        return mDialogType;
    }

    /**
     * Public entry for changing state after creation. The tag is updated before the type, so the
     * next click reports both new values.
     */
    public void changeAlertType(int dialogType, String dialogTag) {
        mDialogTag = dialogTag;
        changeAlertType(dialogType, false);
    }

    public String getTitleText() {
        return mTitleText;
    }

    public LegacyStatusDialog setTitleText(String text) {
        mTitleText = text;
        // A null text is stored but leaves the view unchanged. This method never hides the title
        // again.
        if (mTitleTextView != null && mTitleText != null) {
            mTitleTextView.setText(mTitleText);
            mTitleTextView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public LegacyStatusDialog setStatusImage(Drawable drawable) {
        mStatusImgDrawable = drawable;
        if (mStatusImage != null && mStatusImgDrawable != null) {
            mStatusImage.setVisibility(View.VISIBLE);
            mStatusImage.setImageDrawable(mStatusImgDrawable);
        }
        return this;
    }

    public LegacyStatusDialog setStatusImage(int resourceId) {
        // Resolves the resource through the context resources and then behaves like
        // setStatusImage(Drawable).
        return setStatusImage(getContext().getResources().getDrawable(resourceId));
    }

    public String getContentText() {
        return mContentText;
    }

    public LegacyStatusDialog setContentText(String text) {
        mContentText = text;
        // Setting non-null content also turns mShowContent on and makes the view visible.
        if (mContentTextView != null && mContentText != null) {
            setContentTextVisibility(true);
            mContentTextView.setText(mContentText);
        }
        return this;
    }

    public boolean isShowCancelButton() {
        return mShowCancel;
    }

    public LegacyStatusDialog setCancelButtonVisibility(boolean isVisible) {
        mShowCancel = isVisible;
        if (mCancelButton != null) {
            mCancelButton.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public boolean isShowContentText() {
        return mShowContent;
    }

    public LegacyStatusDialog setContentTextVisibility(boolean isVisible) {
        mShowContent = isVisible;
        if (mContentTextView != null) {
            mContentTextView.setVisibility(mShowContent ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public String getCancelText() {
        return mCancelText;
    }

    public LegacyStatusDialog setCancelText(String text) {
        mCancelText = text;
        // Non-null cancel text also sets mShowCancel to true, so the cancel button appears.
        if (mCancelButton != null && mCancelText != null) {
            setCancelButtonVisibility(true);
            mCancelButton.setText(mCancelText);
        }
        return this;
    }

    public String getConfirmText() {
        return mConfirmText;
    }

    public LegacyStatusDialog setConfirmText(String text) {
        mConfirmText = text;
        if (mConfirmButton != null && mConfirmText != null) {
            mConfirmButton.setText(mConfirmText);
        }
        return this;
    }

    public String getDialogTag() {
        return mDialogTag;
    }

    public void setDialogTag(String mDialogTag) {
        this.mDialogTag = mDialogTag;
    }

    public interface StatusDialogClickListener {
        void onConfirmClick(LegacyStatusDialog legacyStatusDialog, int dialogType, String dialogTag);
        void onCancelClick(LegacyStatusDialog legacyStatusDialog, int dialogType, String dialogTag);
    }

    public LegacyStatusDialog setStatusDialogClickListener(StatusDialogClickListener listener) {
        mStatusDialogClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // With a listener set, the dialog is not dismissed here, so dismissing is up to the
        // listener.
        if (v.getId() == R.id.cancel_button) {
            if (mStatusDialogClickListener != null) {
                mStatusDialogClickListener.onCancelClick(this, mDialogType, mDialogTag);
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.confirm_button) {
            if (mStatusDialogClickListener != null) {
                mStatusDialogClickListener.onConfirmClick(this, mDialogType, mDialogTag);
            } else {
                dismiss();
            }
        }
    }
}
