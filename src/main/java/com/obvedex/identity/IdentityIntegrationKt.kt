@file:JvmName("IdentityIntegrationKt")

package com.obvedex.identity

import com.obvedex.identity.core.IdentityCoreEnvironment

private fun IdentityEnvironment.toIdentityCoreEnvironment() = IdentityCoreEnvironment(
    id, clientId, identityUrl, scopes, baseUrls
)

/**
 * Extension function for the integration configuration to get the default environment for the
 * integration. This is going to return:
 *   - For release it will return the production environment
 *   - For debug
 *       - If an environment has been already specifically set it will return that environment
 *       - Otherwise it will return the default production environment
 */
internal fun IdentityIntegrationConfig.getDefaultEnvironment(): IdentityCoreEnvironment {
    // Release builds always use production and ignore any stored environment id, so a debug
    // selection has no effect there.
    if (!debug) {
        return productionEnvironment.toIdentityCoreEnvironment()
    }

    val selectedEnvironmentId = IdentityIntegration.internalRepository.getCurrentEnvironmentId()
    val selectedEnvironment = if (selectedEnvironmentId != null) {
        // A stored id that matches no debug environment falls back to production instead of
        // failing.
        debugEnvironments.find { it.id == selectedEnvironmentId } ?: productionEnvironment
    } else {
        productionEnvironment
    }
    return selectedEnvironment.toIdentityCoreEnvironment()
}
