/*
 * Describes one selectable identity environment: its client, provider URL, scopes and base URLs.
 */
package com.obvedex.identity.core

data class IdentityCoreEnvironment(
    val id: String,
    val clientId: String,
    val identityUrl: String,
    val scopes: List<String>,
    val baseUrls: Map<String, String>
)
