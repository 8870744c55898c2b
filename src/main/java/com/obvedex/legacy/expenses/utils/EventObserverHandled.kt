package com.obvedex.legacy.expenses.utils

import androidx.lifecycle.Observer

/**
 * Observer used to observe LiveData<Event<T>> events and handle them automatically, this way the event
 * will be handled only once.
 */
class EventObserverHandled<T>(
        private val onEventUnhandledContent: (T) -> Unit
) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>?) {
        if(event?.hasBeenHandled == true) return
        // Null content is never passed on or marked handled.
        event?.peekContent()?.let {
            onEventUnhandledContent(it)
            // The event is marked handled once the handler returns. If the handler throws, it
            // stays unhandled.
            event.hasBeenHandled = true
        }
    }
}
