/*
 * A status dialog that shows a title, a message, confirm and cancel buttons, and at most one
 * status frame (error, success, warning, progress or a custom image), chosen by its DialogType.
 * The constructor wraps the context in a Material theme and loads the entry animations; onCreate
 * then draws the background, inflates and binds the views and re-applies any text and type set
 * before showing. Setters and changeAlertType always store their value but touch views only once
 * those exist, so they work both before and after show. Button clicks go to a
 * StatusDialogClickListener with the current type and tag, or dismiss the dialog when no listener
 * is set.
 */
package com.obvedex.expenses.presentation.views

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.theme.overlay.MaterialThemeOverlay
import com.obvedex.expenses.presentation.R
import java.util.Objects

/**
 * Besides being a Dialog, it is its own click listener for both buttons, so onClick tells them
 * apart by view id.
 */
class StatusDialog : Dialog, View.OnClickListener {
    /**
     * Set in onCreate after the views are bound; while it is null, changeAlertType stores the type
     * but changes no views.
     */
    private var mDialogView: View? = null
    /**
     * Loaded once in the constructor and shared by the error and success frames, so both use the
     * same circle-in animation.
     */
    private val mFrameInAnim: Animation
    private val mIconInAnim: Animation

    /**
     * Only the frame that matches dialogType is shown; restore hides all four before another type
     * is applied.
     */
    private var mErrorFrame: FrameLayout? = null
    private var mSuccessFrame: FrameLayout? = null
    private var mProgressFrame: FrameLayout? = null
    private var mWarningFrame: FrameLayout? = null

    private var mContainer: LinearLayout? = null
    private var mSuccessTick: SuccessTickView? = null
    private var mErrorIcon: ImageView? = null
    private var mStatusImage: ImageView? = null
    private var mConfirmButton: Button? = null
    private var mCancelButton: Button? = null
    private var mProgressWheel: ProgressBar? = null
    private var mTitleTextView: TextView? = null
    private var mContentTextView: TextView? = null

    /**
     * These setters only last until onCreate, because bindView reassigns every view field from the
     * inflated layout.
     */
    fun getMErrorFrame(): FrameLayout? {
        return mErrorFrame
    }

    fun setMErrorFrame(mErrorFrame: FrameLayout?) {
        this.mErrorFrame = mErrorFrame
    }

    fun getMSuccessFrame(): FrameLayout? {
        return mSuccessFrame
    }

    fun setMSuccessFrame(mSuccessFrame: FrameLayout?) {
        this.mSuccessFrame = mSuccessFrame
    }

    fun getMProgressFrame(): FrameLayout? {
        return mProgressFrame
    }

    fun setMProgressFrame(mProgressFrame: FrameLayout?) {
        this.mProgressFrame = mProgressFrame
    }

    fun getMWarningFrame(): FrameLayout? {
        return mWarningFrame
    }

    fun setMWarningFrame(mWarningFrame: FrameLayout?) {
        this.mWarningFrame = mWarningFrame
    }

    fun getMContainer(): LinearLayout? {
        return mContainer
    }

    fun setMContainer(mContainer: LinearLayout?) {
        this.mContainer = mContainer
    }

    fun getMSuccessTick(): SuccessTickView? {
        return mSuccessTick
    }

    fun setMSuccessTick(mSuccessTick: SuccessTickView?) {
        this.mSuccessTick = mSuccessTick
    }

    fun getMErrorIcon(): ImageView? {
        return mErrorIcon
    }

    fun setMErrorIcon(mErrorIcon: ImageView?) {
        this.mErrorIcon = mErrorIcon
    }

    fun getMStatusImage(): ImageView? {
        return mStatusImage
    }

    fun setMStatusImage(mStatusImage: ImageView?) {
        this.mStatusImage = mStatusImage
    }

    fun getMConfirmButton(): Button? {
        return mConfirmButton
    }

    fun setMConfirmButton(mConfirmButton: Button?) {
        this.mConfirmButton = mConfirmButton
    }

    fun getMCancelButton(): Button? {
        return mCancelButton
    }

    fun setMCancelButton(mCancelButton: Button?) {
        this.mCancelButton = mCancelButton
    }

    fun getMProgressWheel(): ProgressBar? {
        return mProgressWheel
    }

    fun setMProgressWheel(mProgressWheel: ProgressBar?) {
        this.mProgressWheel = mProgressWheel
    }

    fun getMTitleTextView(): TextView? {
        return mTitleTextView
    }

    fun setMTitleTextView(mTitleTextView: TextView?) {
        this.mTitleTextView = mTitleTextView
    }

    fun getMContentTextView(): TextView? {
        return mContentTextView
    }

    fun setMContentTextView(mContentTextView: TextView?) {
        this.mContentTextView = mContentTextView
    }

    /**
     * Cached values let callers set text before show; onCreate passes each one through its setter
     * again once the views exist.
     */
    private var titleText: String? = null
    private var contentText: String? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    private var mStatusImgDrawable: Drawable? = null
    private var mStatusDialogClickListener: StatusDialogClickListener? = null
    /**
     * Set only when a view change is applied; restore reads it to decide whether cancel comes back
     * after a type change.
     */
    private var isShowCancelButton: Boolean = false
    private var isShowContentText: Boolean = false

    /**
     * NORMAL shows no status frame, and APPROVE_ERROR shows no frame but switches to the
     * start-aligned layout.
     */
    enum class DialogType {
        NORMAL, ERROR, SUCCESS, WARNING, STATUS_IMAGE, PROGRESS, APPROVE_ERROR
    }

    private var dialogType: DialogType
    /**
     * Passed unchanged to both listener callbacks, so one listener can tell apart several dialogs
     * of the same type.
     */
    private var dialogTag: String
    fun getTitleText(): String? {
        return titleText
    }

    fun getContentText(): String? {
        return contentText
    }

    fun getCancelText(): String? {
        return cancelText
    }

    fun getConfirmText(): String? {
        return confirmText
    }

    fun isShowCancelButton(): Boolean {
        return isShowCancelButton
    }

    fun isShowContentText(): Boolean {
        return isShowContentText
    }

    fun getDialogType(): DialogType {
        return dialogType
    }

    fun getDialogTag(): String {
        return dialogTag
    }

    fun setDialogTag(dialogTag: String) {
        this.dialogTag = dialogTag
    }

    /**
     * Defaults to NORMAL, so only the text and buttons appear until the type is changed.
     */
    constructor(context: Context, dialogTag: String)
    : this(context, DialogType.NORMAL, dialogTag) {
    }

    /**
     * The themed context from the companion object becomes getContext(), so the animations, colors
     * and dimensions below resolve against that Material theme.
     */
    constructor(context: Context, dialogType: DialogType, dialogTag: String) : super(
        createMaterialAlertDialogThemedContext(context),
        R.style.ThemeOverlay_AppTheme2_MaterialAlertDialog
    ) {
        // The back key cancels, but a tap outside the dialog does not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        this.dialogType = dialogType
        this.dialogTag = dialogTag
        mFrameInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_circle_in)
        mIconInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_icon_in)
    }

    /**
     * The order matters: background first, then inflate and bind, then mark the views as ready,
     * then replay text and type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyBackground()
        setContentView(R.layout.status_dialog)

        bindView()
        // Set after bindView and before the setters, so changeAlertType below sees the views as
        // ready.
        mDialogView = window?.decorView?.findViewById(android.R.id.content)
        if (null != mConfirmButton) mConfirmButton!!.setOnClickListener(this)
        if (null != mCancelButton) mCancelButton!!.setOnClickListener(this)
        setTitleText(titleText)
        setContentText(contentText)
        setCancelText(cancelText)
        setConfirmText(confirmText)
        // fromCreate is true, so neither restore nor the animation runs here; onStart plays the
        // animation once the dialog is shown.
        changeAlertType(dialogType, true)
    }

    /**
     * findViewById returns null for an id the layout lacks, which is why every later use of these
     * fields checks for null first.
     */
    private fun bindView() {
        mTitleTextView = findViewById(R.id.title_text)
        mContentTextView = findViewById(R.id.content_text)
        mErrorFrame = findViewById(R.id.error_frame)
        mSuccessFrame = findViewById(R.id.success_frame)
        mProgressFrame = findViewById(R.id.progress_frame)
        mWarningFrame = findViewById(R.id.warning_frame)
        mContainer = findViewById(R.id.container)
        mSuccessTick = findViewById(R.id.success_tick)
        mErrorIcon = findViewById(R.id.error_icon)
        mStatusImage = findViewById(R.id.status_image)
        mConfirmButton = findViewById(R.id.confirm_button)
        mCancelButton = findViewById(R.id.cancel_button)
        mProgressWheel = findViewById(R.id.progressWheel)
    }

    /**
     * Builds the window background: a Material shape in colorSurface with an elevation overlay,
     * rounded corners where supported, and inset from the window edges.
     */
    private fun applyBackground() {
        val originalContext: Context = context
        val theme: Resources.Theme? = originalContext.theme
        // The class name is only used as the error message if colorSurface cannot be resolved in
        // this theme.
        val fillColor: Int = MaterialColors.getColor(
            originalContext,
            R.attr.colorSurface,
            javaClass.canonicalName
        )
        val materialShapeDrawable: MaterialShapeDrawable = MaterialShapeDrawable(originalContext, null, DEF_STYLE_ATTR, DEF_STYLE_RES)
        materialShapeDrawable.initializeElevationOverlay(originalContext)
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(fillColor))

        // Handle rounded corners on an as-needed (i.e. Android P+) basis
        if (theme != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cornerSize: TypedValue = TypedValue()
            // With an attribute that does not resolve, the type is not TYPE_DIMENSION, so the
            // check below keeps the drawable's default corners.
            theme.resolveAttribute(R.attr.dialogCornerRadius, cornerSize, true)
            val dialogCornerRadius: Float = cornerSize.getDimension(getContext().getResources().getDisplayMetrics())
            // A negative or non-dimension radius is ignored; for example, a value of 8dp at
            // density 2 gives a corner size of 16px.
            if (cornerSize.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0) {
                materialShapeDrawable.setCornerSize(dialogCornerRadius)
            }
        }

        // Without a window or decor view, the dialog keeps its default background.
        val window: Window? = getWindow()
        if (window == null) {
            return
        }
        val decorView: View? = window.getDecorView()
        if (decorView == null) {
            return
        }
        // The decor view's elevation makes the overlay tint match how high the dialog sits.
        materialShapeDrawable.setElevation(ViewCompat.getElevation(decorView))
        val resources: Resources = originalContext.resources
        // Pixel insets from the dimension resources leave a margin between the shape and the
        // window's edges.
        val insetDrawable: InsetDrawable = InsetDrawable(
            materialShapeDrawable,
            resources.getDimensionPixelSize(R.dimen.alert_dialog_background_inset_start),
            resources.getDimensionPixelSize(R.dimen.alert_dialog_background_inset_top),
            resources.getDimensionPixelSize(R.dimen.alert_dialog_background_inset_end),
            resources.getDimensionPixelSize(R.dimen.alert_dialog_background_inset_bottom)
        )
        window.setBackgroundDrawable(insetDrawable)
    }

    /**
     * Runs each time the dialog is shown; only the ERROR and SUCCESS types have an entry
     * animation.
     */
    override fun onStart() {
        playAnimation()
    }

    /**
     * Brings the views back to a neutral state: no frame, confirm visible, cancel as the stored
     * flag says, centred layout and no running animations.
     */
    private fun restore() {
        if (null != mStatusImage) mStatusImage!!.setVisibility(View.GONE)
        if (null != mErrorFrame) mErrorFrame!!.setVisibility(View.GONE)
        if (null != mSuccessFrame) mSuccessFrame!!.setVisibility(View.GONE)
        if (null != mWarningFrame) mWarningFrame!!.setVisibility(View.GONE)
        if (null != mProgressFrame) mProgressFrame!!.setVisibility(View.GONE)
        if (null != mConfirmButton) mConfirmButton!!.setVisibility(View.VISIBLE)
        setCancelButtonVisibility(isShowCancelButton)
        restoreLayoutParams()
        if (null != mErrorFrame) mErrorFrame!!.clearAnimation()
        if (null != mErrorIcon) mErrorIcon!!.clearAnimation()
        if (null != mSuccessFrame) mSuccessFrame!!.clearAnimation()
        if (null != mSuccessTick) mSuccessTick!!.clearAnimation()
    }

    /**
     * Both text views must exist and sit in a LinearLayout: the cast or requireNonNull throws
     * otherwise. Margins become start and end dialog_magin_mid, top fab_margin and bottom zero.
     */
    private fun restoreLayoutParams() {
        if (null != mContainer) mContainer!!.gravity = Gravity.CENTER
        if (null != mConfirmButton) mConfirmButton!!.gravity = Gravity.CENTER
        val titleLp = (if (null != mTitleTextView) mTitleTextView!!.layoutParams else null) as LinearLayout.LayoutParams?
        Objects.requireNonNull(titleLp, "null cannot be cast to non-null type android.widget.LinearLayout.LayoutParams")
        titleLp!!.setMargins(
            context.resources.getDimensionPixelOffset(R.dimen.dialog_magin_mid),
            context.resources.getDimensionPixelOffset(R.dimen.fab_margin),
            context.resources.getDimensionPixelOffset(R.dimen.dialog_magin_mid),
            0
        )
        val contentLp =
            (if (null != mContentTextView) mContentTextView!!.layoutParams else null) as LinearLayout.LayoutParams?
        Objects.requireNonNull(
            contentLp,
            "null cannot be cast to non-null type android.widget.LinearLayout.LayoutParams"
        )
        contentLp!!.setMargins(
            context.resources.getDimensionPixelOffset(R.dimen.dialog_magin_mid),
            context.resources.getDimensionPixelOffset(R.dimen.fab_margin),
            context.resources.getDimensionPixelOffset(R.dimen.dialog_magin_mid),
            0
        )
        // Assigning layoutParams again requests a new layout, so the changed margins take effect.
        if (null != mTitleTextView) mTitleTextView!!.layoutParams = titleLp
        if (null != mContentTextView) mContentTextView!!.layoutParams = contentLp
        if (null != mContentTextView) mContentTextView!!.textAlignment = View.TEXT_ALIGNMENT_CENTER
        if (null != mContentTextView) mContentTextView!!.gravity = Gravity.CENTER
    }

    /**
     * For APPROVE_ERROR everything aligns to the start: the title has no margins, the content
     * keeps only its top fab_margin, and the confirm button's text sits at the end.
     */
    private fun setApproveErrorLayoutParams() {
        if (null != mContainer) mContainer!!.gravity = Gravity.START
        if (null != mConfirmButton) mConfirmButton!!.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        val titleLp = (if (null != mTitleTextView) mTitleTextView!!.layoutParams else null) as LinearLayout.LayoutParams?
        Objects.requireNonNull(titleLp, "null cannot be cast to non-null type android.widget.LinearLayout.LayoutParams")
        titleLp!!.setMargins(0, 0, 0, 0)
        if (null != mTitleTextView) mTitleTextView!!.layoutParams = titleLp
        val contentLp =
            (if (null != mContentTextView) mContentTextView!!.layoutParams else null) as LinearLayout.LayoutParams?
        Objects.requireNonNull(
            contentLp,
            "null cannot be cast to non-null type android.widget.LinearLayout.LayoutParams"
        )
        contentLp!!.setMargins(
            0,
            context.resources.getDimensionPixelOffset(R.dimen.fab_margin),
            0,
            0
        )
        if (null != mContentTextView) mContentTextView!!.layoutParams = contentLp
        if (null != mContentTextView) mContentTextView!!.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        if (null != mContentTextView) mContentTextView!!.gravity = Gravity.START
    }

    /**
     * Chooses the animation from the current dialogType; the success tick view runs its own
     * animation through startTickAnim.
     */
    private fun playAnimation() {
        if (dialogType == DialogType.ERROR) {
            if (null != mErrorFrame) mErrorFrame!!.startAnimation(mFrameInAnim)
            if (null != mErrorIcon) mErrorIcon!!.startAnimation(mIconInAnim)
        } else if (dialogType == DialogType.SUCCESS) {
            if (null != mSuccessFrame) mSuccessFrame!!.startAnimation(mFrameInAnim)
            if (null != mSuccessTick) mSuccessTick!!.startTickAnim()
        }
    }

    /**
     * With fromCreate false, restore() hides every frame, shows confirm again, shows cancel again
     * when it has text, re-centres the layout and clears animations before the new type is
     * applied.
     */
    private fun changeAlertType(alertType: DialogType, fromCreate: Boolean) {
        // Stored even before the views exist, so onCreate applies the latest type.
        dialogType = alertType
        if (null != mDialogView) {
            // call after created views
            if (!fromCreate) {
                restore()
            }
            // For example, going from ERROR to SUCCESS: restore hides the error frame and shows
            // confirm, this branch shows the success frame and hides both buttons, then the
            // success animation plays.
            when (dialogType) {
                DialogType.ERROR -> {
                    if (null != mErrorFrame) mErrorFrame!!.setVisibility(View.VISIBLE)
                }
                DialogType.SUCCESS -> {
                    if (null != mSuccessFrame) mSuccessFrame!!.setVisibility(View.VISIBLE)
                    if (null != mConfirmButton) mConfirmButton!!.setVisibility(View.GONE)
                    if (null != mCancelButton) mCancelButton!!.setVisibility(View.GONE)
                }
                DialogType.WARNING -> {
                    if (null != mWarningFrame) mWarningFrame!!.setVisibility(View.VISIBLE)
                }
                // Shows whatever drawable was set earlier; with none set, the image stays hidden
                // after restore.
                DialogType.STATUS_IMAGE -> setStatusImage(mStatusImgDrawable)
                DialogType.PROGRESS -> {
                    if (null != mProgressFrame) mProgressFrame!!.setVisibility(View.VISIBLE)
                    if (null != mConfirmButton) mConfirmButton!!.setVisibility(View.GONE)
                    if (null != mCancelButton) mCancelButton!!.setVisibility(View.GONE)
                }
                // The error frame is hidden on purpose; this type only changes alignment and
                // margins.
                DialogType.APPROVE_ERROR -> {
                    if (null != mErrorFrame) mErrorFrame!!.setVisibility(View.GONE)
                    this.setApproveErrorLayoutParams()
                }
                else -> {}
            }
            // On the onCreate path, onStart plays the animation instead, so it does not run twice.
            if (!fromCreate) {
                playAnimation()
            }
        }
    }

    /**
     * Updates the tag first, so the listener gets the new tag together with the new type; before
     * show, only the type and tag are stored.
     */
    fun changeAlertType(alertType: DialogType, tag: String) {
        dialogTag = tag
        this.changeAlertType(alertType, false)
    }

    /**
     * A null title is stored but leaves the view's current text and visibility unchanged. Returns
     * this so calls can be chained.
     */
    fun setTitleText(text: String?): StatusDialog {
        titleText = text
        if (null != mTitleTextView && null != titleText) {
            if (null != mTitleTextView) (mTitleTextView)!!.setText(titleText)
            if (null != mTitleTextView) (mTitleTextView)!!.visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Stores the drawable for later STATUS_IMAGE changes and shows it right away once the view
     * exists; it does not change dialogType.
     */
    private fun setStatusImage(drawable: Drawable?): StatusDialog {
        mStatusImgDrawable = drawable
        if (null != mStatusImage && null != mStatusImgDrawable) {
            if (null != mStatusImage) (mStatusImage)!!.visibility = View.VISIBLE
            if (null != mStatusImage) (mStatusImage)!!.setImageDrawable(mStatusImgDrawable)
        }
        return this
    }

    /**
     * Loads the drawable without a theme; an unknown id throws Resources.NotFoundException.
     */
    fun setStatusImage(resourceId: Int): StatusDialog {
        return this.setStatusImage(context.resources.getDrawable(resourceId, null))
    }

    /**
     * Non-null text makes the content view visible; null text never hides it.
     */
    fun setContentText(text: String?): StatusDialog {
        contentText = text
        if (mContentTextView != null && contentText != null) {
            setContentTextVisibility(true)
            if (null != mContentTextView) (mContentTextView)!!.setText(contentText)
        }
        return this
    }

    /**
     * The flag is stored even when the button is missing, and restore relies on it.
     */
    private fun setCancelButtonVisibility(isShow: Boolean): StatusDialog {
        isShowCancelButton = isShow
        if (null != mCancelButton && null != mCancelButton) (mCancelButton)!!.setVisibility(if (isShowCancelButton) View.VISIBLE else View.GONE)
        return this
    }

    private fun setContentTextVisibility(isShow: Boolean): StatusDialog {
        isShowContentText = isShow
        if (null != mContentTextView && null != mContentTextView) (mContentTextView)!!.setVisibility(if (isShowContentText) View.VISIBLE else View.GONE)
        return this
    }

    /**
     * Non-null text shows cancel and sets the flag, so a later restore keeps it. Null text leaves
     * the button as it was.
     */
    fun setCancelText(text: String?): StatusDialog {
        cancelText = text
        if (null != mCancelButton && cancelText != null) {
            setCancelButtonVisibility(true)
            if (null != mCancelButton) (mCancelButton)!!.text = cancelText
        }
        return this
    }

    /**
     * Unlike the cancel text, confirm text never changes the button's visibility; that is left to
     * the type.
     */
    fun setConfirmText(text: String?): StatusDialog {
        confirmText = text
        if (null != mConfirmButton && confirmText != null) {
            if (null != mConfirmButton) (mConfirmButton)!!.text = confirmText
        }
        return this
    }

    /**
     * Passing null brings back the default, where either button just dismisses the dialog.
     */
    fun setStatusDialogClickListener(listener: StatusDialogClickListener?): StatusDialog {
        this.mStatusDialogClickListener = listener
        return this
    }

    /**
     * When a listener is set, the dialog is not dismissed here; the listener decides whether to
     * close it.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.cancel_button) {
            if (null != mStatusDialogClickListener) {
                if (null != mStatusDialogClickListener) (mStatusDialogClickListener)!!.onCancelClick(
                    this,
                    dialogType,
                    dialogTag
                )
            } else {
                dismiss()
            }
        } else if (v.id == R.id.confirm_button) {
            if (null != mStatusDialogClickListener) {
                if (null != mStatusDialogClickListener) (mStatusDialogClickListener)!!.onConfirmClick(
                    this,
                    dialogType,
                    dialogTag
                )
            } else {
                dismiss()
            }
        }
    }

    interface StatusDialogClickListener {
        fun onConfirmClick(dialog: StatusDialog, type: DialogType, tag: String)

        fun onCancelClick(dialog: StatusDialog, type: DialogType, tag: String)
    }

    companion object {
        /**
         * The same style pair themes the wrapped context and the background shape drawable, so the
         * two stay consistent.
         */
        private val DEF_STYLE_ATTR: Int = R.attr.alertDialogStyle
        private val DEF_STYLE_RES: Int = R.style.MaterialAlertDialog_MaterialComponents

        /**
         * MaterialThemeOverlay.wrap applies any overlay named by the default style, then the app's
         * dialog overlay is layered on top; the constructor also passes this overlay as the dialog
         * theme.
         */
        private fun createMaterialAlertDialogThemedContext(context: Context): Context {
            val materialAlertDialogThemeOverlay: Int = R.style.ThemeOverlay_AppTheme2_MaterialAlertDialog
            val wrappedContext: Context = MaterialThemeOverlay
                .wrap(context, null, DEF_STYLE_ATTR, DEF_STYLE_RES)
            return ContextThemeWrapper(wrappedContext, materialAlertDialogThemeOverlay)
        }
    }
}
