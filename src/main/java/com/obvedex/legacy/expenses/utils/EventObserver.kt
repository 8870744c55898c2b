package com.obvedex.legacy.expenses.utils

import androidx.lifecycle.Observer

/**
 * Observer used to observe LiveData<Event<T>> events; the event is marked as handled
 * once the handler returns true for its content.
 */
class EventObserver<T>(
        private val onEventUnhandledContent: (T) -> Boolean
) : Observer<Event<T>> {

    override fun onChanged(event: Event<T>?) {
        // Handled events are skipped. A handler returning false leaves the event unhandled, so it
        // is delivered again.
        if(event?.hasBeenHandled == true) return
        // Null content never reaches the handler.
        event?.peekContent()?.let {
            if (onEventUnhandledContent(it)) {
                event.hasBeenHandled = true
            }
        }
    }
}
