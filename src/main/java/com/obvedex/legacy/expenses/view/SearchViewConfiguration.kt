package com.obvedex.legacy.expenses.view

import androidx.annotation.StringRes

/**
 * Configuration utility for [Menu.setupSearchView]
 *
 * @see Menu.setupSearchView
 */
data class SearchViewConfiguration(
    var doOnSearch: ((String) -> Unit)? = null,
    var doOnCollapse: (() -> Unit)? = null,
    @StringRes var hintResId: Int? = null
)
