package com.obvedex.identity

import com.obvedex.identity.error.IdentityErrorHandler

/**
 * Configuration class for defining the default integration to be used for the sdk
 * @property applicationName - Application name to be used in the authorization screen
 * @property redirectScheme - Local scheme to be handled in the app after the auth process
 *                            completes
 * @property productionEnvironment - Default production environment for the integration
 * @property debugEnvironments - Debug environments to be allowed for the integration when building
 *                                for debug
 * @property debug - True if the application is currently in debug
 */
data class IdentityIntegrationConfig(
    val applicationName: Int,
    val redirectScheme: String,
    val productionEnvironment: IdentityEnvironment,
    val debugEnvironments: List<IdentityEnvironment>,
    val lockStrategy: LockStrategy? = null,
    val identityErrorHandler: IdentityErrorHandler? = null,
    val debug: Boolean
)
