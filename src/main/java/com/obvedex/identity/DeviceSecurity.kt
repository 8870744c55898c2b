package com.obvedex.identity

import android.app.KeyguardManager
import android.content.Context

/**
 * True when the device has a secure lock screen (PIN, pattern or password).
 */
fun Context.isDeviceSecure(): Boolean =
    (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure
