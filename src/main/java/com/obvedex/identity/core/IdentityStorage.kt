/*
 * Interface for getting and putting an OpenIdConfig, keyed by environment URL.
 */
package com.obvedex.identity.core

interface IdentityStorage {
    fun getConfig(environmentUrl: String): OpenIdConfig?

    fun putConfig(environmentUrl: String, openIdConfig: OpenIdConfig)
}
