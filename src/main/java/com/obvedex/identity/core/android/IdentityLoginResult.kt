/*
 * Outcome of a login: Success carries IdentityData, Error its cause, with internal constructors
 * limiting creation to this module.
 */
package com.obvedex.identity.core.android

import com.obvedex.identity.core.IdentityData

public sealed class IdentityLoginResult {
    public data class Success internal constructor(
        val data: IdentityData
    ) : IdentityLoginResult()

    public data class Error internal constructor(
        val throwable: Throwable
    ) : IdentityLoginResult()
}
