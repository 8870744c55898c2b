package com.obvedex.expenses.presentation.shared

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {

    override fun onChanged(event: Event<out T>?) {
        if (event == null || event.hasBeenHandled) return
        // Null content is skipped and stays unhandled; the flag is set only after the callback
        // returns without throwing.
        event.peekContent()?.let {
            onEventUnhandledContent(it)
            event.hasBeenHandled = true
        }
    }
}
