/*
 * Carries the screen's two string arguments, userId and fullUserName, into and out of a Bundle
 * under keys with the same names. toBundle writes both values. fromBundle reads them back and
 * throws IllegalArgumentException if either key is missing or holds null, so an instance it
 * returns always has two non-null strings.
 */
package com.obvedex.legacy.expenses.settings.users.userDetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserDetailsFragmentArgs(
        val userId: String,
        val fullUserName: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userId", this.userId)
        result.putString("fullUserName", this.fullUserName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserDetailsFragmentArgs {
            bundle.classLoader = UserDetailsFragmentArgs::class.java.classLoader
            val __userId : String
            // A missing key and a key mapped to null are reported with different messages; for
            // example, a bundle holding "userId" mapped to null fails with the non-null message,
            // not the missing-argument message.
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId") ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            val __fullUserName : String
            // fullUserName is checked only after userId has passed, so a bundle missing both keys
            // reports the userId error.
            if (bundle.containsKey("fullUserName")) {
                __fullUserName = bundle.getString("fullUserName") ?: throw IllegalArgumentException("Argument \"fullUserName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"fullUserName\" is missing and does not have an android:defaultValue")
            }
            return UserDetailsFragmentArgs(__userId, __fullUserName)
        }
    }
}
