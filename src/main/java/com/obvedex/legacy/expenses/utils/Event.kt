package com.obvedex.legacy.expenses.utils

/**
 * Event used to encapsulate data inside a LiveData so that it can be observed by multiple observers.
 *
 * You can use the observer [EventObserver] to observe LiveEvents and handle them only once.
 */
open class Event<out T>(private val content: T) {
    /**
     * The setter is internal, so observers can mark the event handled without reading it.
     */
    var hasBeenHandled = false
        internal set

    /**
     * Returns the content and prevents its use again.
     * If the content is already handled, it returns null.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call gets the content, and later calls get null.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
