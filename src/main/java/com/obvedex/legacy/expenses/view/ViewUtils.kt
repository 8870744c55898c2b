/*
 * Kotlin extension helpers for Android views, menus, maps and theme lookups, exposed to Java under
 * the class name ViewUtils. Most helpers are self-contained. applyCutOff relies on
 * resolveAttribute to tint its drawable with the theme's surface colour. setupSearchView fills a
 * SearchViewConfiguration through the caller's builder lambda and then wires only the callbacks
 * that were set, using doOnCollapse for the collapse action.
 */
@file:JvmName("ViewUtils")

package com.obvedex.legacy.expenses.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.InputFilter
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.view.widget.bottomnavigation.TopCurvedEdgeTreatment

/**
 * The stub is inflated only when no emptyView is passed in, so callers can pass back the returned
 * view to reuse it on later calls. With a null stub, emptyView is returned unchanged. The existing
 * text and image are kept unless a non-empty description or a non-null icon is supplied.
 */
fun ViewStub?.getEmptyView(emptyView: View?, description: String?, icon: Drawable?): View? =
    this?.let { viewStub ->
        (emptyView ?: viewStub.inflate())?.also { view ->
            (view.findViewById<View>(R.id.xui_empty_view_text) as? TextView)
                ?.let {
                    if (!description.isNullOrEmpty()) {
                        it.text = description
                    }
                }

            (view.findViewById<View>(R.id.xui_empty_view_image) as? ImageView)?.let { imageView ->
                icon?.let { imageView.setImageDrawable(it) }
            }
        }
    } ?: emptyView

/**
 * Sizes are derived from the display. For example, a 1080 px wide screen gives a minimum width of
 * 972 px, and at density 2.75 the 24 dp side padding becomes 66 px.
 */
fun Context.getDeclineReasonEditText(): EditText {
    return EditText(this).apply {
        minLines = 3
        with(resources.displayMetrics) {
            minimumWidth = (widthPixels * 0.9).toInt()
            val padding = (24 * density).toInt()
            setPadding(padding, 0, padding, 0)
        }
        setHint(R.string.decline_expense_hint)
        setTextColor(ContextCompat.getColor(this@getDeclineReasonEditText, R.color.text_primary))
        setHintTextColor(ContextCompat.getColor(this@getDeclineReasonEditText, R.color.text_hint))
        background = resources.getDrawable(android.R.color.transparent)
        val maxLength = this@getDeclineReasonEditText.resources.getInteger(R.integer.decline_expense_reason_max_length)
        // The maximum length comes from an integer resource, so the limit can be changed without
        // touching code.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }
}

/**
 * This does nothing unless the view is a direct CoordinatorLayout child whose behavior is a
 * HideBottomViewOnScrollBehavior.
 */
fun View.slideUp() {
    (this.layoutParams as? CoordinatorLayout.LayoutParams)
        ?.let { it.behavior as? HideBottomViewOnScrollBehavior<View> }
        ?.slideUp(this)
}

fun View.applyCutOff(diameter: Int) {
    // The cut-off background is only applied from Android Q onwards
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        return
    }

    // The cradle margin and its corner radius share this dimension, and a vertical offset of 0
    // keeps the cut level with the top edge.
    val cornerRadius = this.resources.getDimension(R.dimen.dp_single)
    val shapeAppearanceModel = ShapeAppearanceModel.builder()
        .setTopEdge(
            TopCurvedEdgeTreatment(
                fabCradleMargin = cornerRadius,
                fabCradleRoundedCornerRadius = cornerRadius,
                cradleVerticalOffset = 0f
            ).apply {
                fabDiameter = diameter.toFloat()
            }
        )
        .build()

    MaterialShapeDrawable(shapeAppearanceModel).apply {
        paintStyle = Paint.Style.FILL
        // The view's elevation is copied onto the drawable before the elevation overlay is
        // initialised, so the overlay is computed for that elevation.
        elevation = this@applyCutOff.elevation
        initializeElevationOverlay(this@applyCutOff.context)
        DrawableCompat.setTintList(
            this,
            ColorStateList.valueOf(this@applyCutOff.context.resolveAttribute(com.google.android.material.R.attr.colorSurface).data)
        )
    }.also { ViewCompat.setBackground(this, it) }
}

/**
 * The success result of theme.resolveAttribute is discarded, so callers get the TypedValue in
 * whatever state the lookup left it.
 */
fun Context.resolveAttribute(@AttrRes resId: Int, resolveRefs: Boolean = true) =
    TypedValue().also {
        theme.resolveAttribute(resId, it, resolveRefs)
    }

fun Context.resolveColorStateList(@AttrRes resId: Int, resolveRefs: Boolean = true) =
    resolveAttribute(resId, resolveRefs).let {
        // A colour state list resource is used when the attribute references one. If that lookup
        // returns null, a single-colour list is built from the raw data.
        ResourcesCompat.getColorStateList(resources, it.resourceId, theme) ?: ColorStateList.valueOf(it.data)
    }

/**
 * Every side defaults to 0, so callers can name only the sides they need, for example
 * applyPadding(bottom = 120).
 */
fun GoogleMap.applyPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) { setPadding(left, top, right, bottom) }

fun RecyclerView.doResetScrollOnFirstItemChange() {
    val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        // Only insertions that start at position 0 trigger a scroll. An insert at position 5
        // leaves the current scroll position as it is.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Reset scroll to top on a new item on first position
            if (positionStart == 0) {
                scrollToPosition(0)
            }
        }
    }
    // Only the adapter attached at call time is observed; if there is none, nothing is registered.
    adapter?.registerAdapterDataObserver(adapterDataObserver)
}

/**
 * Both callbacks return true so that expanding and collapsing proceed normally. Setting this
 * listener replaces any expand listener already on the item.
 */
fun MenuItem.doOnCollapse(action: () -> Unit) {
    setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean { action(); return true }
    })
}

/**
 * Set up the search view with a prebuilt config.
 * @param searchId - ID of the search icon in the menu
 * @param configurationBuilder - Builder lambda capable of setting some predefined actions:
 *  - Set the search hint, e.g type something
 *  - Set the search callback, e.g retrieved my search query
 *  - Set action upon search collapse
 * @return the [MenuItem] and its [SearchView]
 */
fun Menu.setupSearchView(
    @IdRes searchId: Int,
    configurationBuilder: SearchViewConfiguration.() -> Unit
): Pair<MenuItem, SearchView> {
    // The menu item must exist and its action view must be a SearchView, otherwise this line
    // throws.
    val menuItem = findItem(searchId)
    val search = menuItem.actionView as SearchView

    // Allows the expanded search field to grow as wide as the screen.
    search.maxWidth = search.resources.displayMetrics.widthPixels

    // Fields the builder leaves unset stay null, and the steps below skip wiring them.
    val config = SearchViewConfiguration().apply(configurationBuilder)

    config.doOnSearch?.let { doOnSearch ->
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // The callback runs on every keystroke rather than on submit. Returning true from
            // submit marks the query as handled.
            override fun onQueryTextChange(newText: String): Boolean {
                doOnSearch(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean = true
        })
    }

    config.doOnCollapse?.let { menuItem.doOnCollapse(it) }

    config.hintResId?.let { hint ->
        search.queryHint = search.resources.getString(hint)
    }

    return menuItem to search
}
