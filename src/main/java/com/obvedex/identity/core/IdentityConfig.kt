package com.obvedex.identity.core

/**
 * selectedEnvironment changes when the environment is switched; debug turns on HTTP body logging.
 */
class IdentityConfig(
    var selectedEnvironment: IdentityCoreEnvironment,
    val debug: Boolean
)
