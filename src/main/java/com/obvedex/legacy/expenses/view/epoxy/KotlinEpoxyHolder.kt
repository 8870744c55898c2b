/*
 * Gives Epoxy holders property delegates that find child views by id the first time they are read
 * and then keep the result. bindView stores the row view that every lookup searches, so it must
 * run before any bound property is read, and subclasses that override it must call super.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.view.View
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class KotlinEpoxyHolder : EpoxyHolder() {
    private lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    protected fun <V : View> bind(@IdRes id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V> {
        return Lazy<V> { holder, property ->
            (holder.view.findViewById(id)
                ?: throw IllegalStateException("View ID $id for '${property.name}' not found."))
        }
    }

    // Looks the view up on first access and caches it afterwards
    private class Lazy<out V : View>(private val initializer: (KotlinEpoxyHolder, KProperty<*>) -> V) :
        ReadOnlyProperty<KotlinEpoxyHolder, V> {
        private object EMPTY

        private var value: Any? = EMPTY

        @Suppress("unchecked_cast")
        override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V {
            // EMPTY marks a slot not yet read, so after the first lookup each later read returns
            // the cached view without searching again.
            if (value == EMPTY) {
                value = initializer(thisRef, property)
            }
            return value as V
        }
    }
}
