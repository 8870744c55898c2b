/*
 * Used when no event listener is supplied: each event is written only to the debug log through the
 * given logger.
 */
package com.obvedex.identity.core.android

import com.obvedex.identity.core.IdentityLogger

internal class DefaultEventListener(
    private val identityLogger: IdentityLogger,
) : IdentityEventListener {
    init {
        identityLogger.debug("No event listener specified, all events will only be logged")
    }

    override fun onEvent(event: IdentityEvent) {
        identityLogger.debug("New event, Action: $event")
    }
}
