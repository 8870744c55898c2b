/*
 * Adds a horizontal list model, set up by the caller's builder block, to an Epoxy model collector.
 */
package com.obvedex.legacy.expenses.view.epoxy

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.horizontalListView(modelInitializer: HorizontalListViewModelBuilder.() -> Unit) {
	add(HorizontalListViewModel_().apply(modelInitializer))
}
