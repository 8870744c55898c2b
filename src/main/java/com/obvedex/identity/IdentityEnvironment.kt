package com.obvedex.identity

/**
 * Data structure holding the default Identity environment information. This can be used in order
 * to easily switch between staging or production environments in debug mode
 * @param id - Environment ID for easily identifying different environments
 * @param clientId - Client ID to be used for the integration
 * @param identityUrl - Base Identity URL to be used for the environment
 * @param scopes - List of all scopes to ask as part of the authorization process
 * @param baseUrls - Base URLs for the different services identified by the service name
 */
data class IdentityEnvironment(
    val id: String,
    val clientId: String,
    val identityUrl: String,
    val scopes: List<String>,
    val baseUrls: Map<String, String>
)
