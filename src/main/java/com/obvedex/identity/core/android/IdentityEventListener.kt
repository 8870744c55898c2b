package com.obvedex.identity.core.android

/**
 * Implement this to listen to events from Identity.
 */
public interface IdentityEventListener {

    /**
     * Triggered when event is dispatched.
     * @param event A sealed class represent one or more of events in the lib.
     */
    public fun onEvent(event: IdentityEvent)
}
