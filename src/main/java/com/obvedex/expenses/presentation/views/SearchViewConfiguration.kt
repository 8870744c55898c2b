/*
 * Mutable settings that setupSearchView's builder lambda fills in before it wires up a SearchView.
 */
package com.obvedex.expenses.presentation.views

import androidx.annotation.StringRes

data class SearchViewConfiguration(
    var doOnSearch: ((String) -> Unit)? = null,
    var doOnCollapse: (() -> Unit)? = null,
    @StringRes var hintResId: Int? = null,
)
