package com.obvedex.identity.core

/**
 * What the core needs from its platform: logging, config storage, background work and Base64.
 */
abstract class IdentityRuntime {
    abstract val logger: IdentityLogger

    abstract val storage: IdentityStorage

    abstract val async: AsyncExecutor

    abstract val base64: IdentityBase64
}
