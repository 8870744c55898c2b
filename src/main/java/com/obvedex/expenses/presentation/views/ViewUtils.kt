/*
 * Extension helpers for lists, menus and themes. setupSearchView builds a SearchViewConfiguration
 * from the caller's lambda. It then attaches a text-change listener, a collapse listener and a
 * hint, but only for the values that were set. Collapse handling goes through doOnCollapse.
 */
package com.obvedex.expenses.presentation.views

import android.content.Context
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.AttrRes
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView

/**
 * Only inserts at position 0 scroll back to the top, so prepended items stay visible while appends
 * leave the scroll position alone. Nothing is registered if the adapter is still null.
 */
fun RecyclerView.doResetScrollOnFirstItemChange() {
    val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) {
                scrollToPosition(0)
            }
        }
    }

    adapter?.registerAdapterDataObserver(adapterDataObserver)
}


fun MenuItem.doOnCollapse(action: () -> Unit) {
    setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            // Returning true lets the action view expand and collapse; returning false would block
            // it.
            return true
        }

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            action()
            return true
        }
    })
}


fun Menu.setupSearchView(searchId: Int, configurationBuilder: SearchViewConfiguration.() -> Unit): Pair<MenuItem, SearchView> {
    val menuItem = findItem(searchId)

    // The cast throws if searchId is not in the menu or its action view is not a SearchView.
    val searchView = menuItem.actionView as SearchView

    searchView.apply {
        // Let the search view use the full screen width
        maxWidth = resources.displayMetrics.widthPixels
    }

    // Configuration
    val configuration = SearchViewConfiguration().apply(configurationBuilder)

    configuration.doOnSearch?.let { doOnSearch ->
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submit is consumed without a callback, because searching already runs on every
                // text change.
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                doOnSearch(newText)
                return true
            }
        })
    }

    if (configuration.doOnCollapse != null) {
        menuItem.doOnCollapse(configuration.doOnCollapse!!)
    }

    if (configuration.hintResId != null) {
        searchView.queryHint = searchView.resources.getString(configuration.hintResId!!)
    }

    return menuItem to searchView
}

fun Context.resolveAttribute(@AttrRes resId: Int, resolveRefs: Boolean = true): TypedValue {
    val typedValue = TypedValue()

    theme.resolveAttribute(resId, typedValue, resolveRefs)

    return typedValue
}
