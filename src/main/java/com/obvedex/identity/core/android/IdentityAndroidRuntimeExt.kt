/*
 * Typed access to the shared runtime; check throws IllegalStateException unless it is the Android
 * runtime.
 */
@file:JvmName("IdentityAndroidRuntimeKt")

package com.obvedex.identity.core.android

import com.obvedex.identity.core.IdentityCore

internal val IdentityCore.Companion.androidRuntime: IdentityAndroidRuntime
    get() {
        check(runtime is IdentityAndroidRuntime) { "Oh nooooo" }
        return runtime as IdentityAndroidRuntime
    }
