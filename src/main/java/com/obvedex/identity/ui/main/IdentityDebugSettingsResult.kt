/*
 * Outcome of debug settings: a chosen environment id, or an error.
 */
package com.obvedex.identity.ui.main

internal sealed class IdentityDebugSettingsResult {
    class Success(val environmentId: String) : IdentityDebugSettingsResult()
    object Error : IdentityDebugSettingsResult()
}
