/*
 * Creates ViewModels from Dagger's class-to-provider map. It tries an exact class match first,
 * then the first bound class assignable to the requested one.
 */
package com.obvedex.legacy.expenses.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ExpensesViewModelFactory @Inject constructor(private val creators: Map<Class<out ViewModel>,
        @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) {
            // When several keys match, map iteration order decides which one is used.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        // Each call gets a new provider result, and an unmatched class throws.
        creator?.let { return it.get() as T } ?: throw IllegalArgumentException("Unknown model class: $modelClass")
    }
}
