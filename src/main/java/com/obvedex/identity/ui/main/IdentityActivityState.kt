/*
 * Models which screen the identity activity is on as a parcelable sealed hierarchy, so it can be
 * saved under SAVED_STATE_ID and restored. Four field-less states write a single int 1 as a
 * marker. Their creators build a fresh instance only when that int is non-zero and return null
 * otherwise. SetLockMethod and Finished instead write a nested parcelable that is required on
 * read. fromIdentityRequest picks the starting state for a request, and for LOGOUT it clears the
 * stored user as a side effect.
 */
package com.obvedex.identity.ui.main

import android.os.Parcel
import android.os.Parcelable
import com.obvedex.identity.IdentityIntegration
import com.obvedex.identity.core.android.ParcelableIdentityData

internal sealed class IdentityActivityState: Parcelable {

    class DebugSettings() : IdentityActivityState() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // There are no fields to save, so 1 is written as a presence marker. createFromParcel
            // must consume exactly this one int.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DebugSettings> {
            override fun createFromParcel(parcel: Parcel): DebugSettings? {
                // For example, reading 1 gives true and a new DebugSettings. Reading 0 gives
                // false, takeIf yields null, and the result is null.
                return (parcel.readInt() != 0).takeIf { it }?.let { DebugSettings() }
            }

            override fun newArray(size: Int): Array<DebugSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Login() : IdentityActivityState() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This uses the same marker scheme as DebugSettings, and the same holds for Locked and
            // Error.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Login> {
            override fun createFromParcel(parcel: Parcel): Login? {
                return (parcel.readInt() != 0).takeIf { it }?.let { Login() }
            }

            override fun newArray(size: Int): Array<Login?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The identity data travels as a nested parcelable so the lock-method step can be restored
     * with it.
     */
    class SetLockMethod(val identityData: ParcelableIdentityData) : IdentityActivityState() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(identityData, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SetLockMethod> {
            override fun createFromParcel(parcel: Parcel): SetLockMethod {
                // The class loader is passed so readParcelable can resolve the nested type. The
                // non-null assertion throws NullPointerException if null was written.
                return SetLockMethod(parcel.readParcelable(SetLockMethod::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<SetLockMethod?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Locked() : IdentityActivityState() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Locked> {
            override fun createFromParcel(parcel: Parcel): Locked? {
                return (parcel.readInt() != 0).takeIf { it }?.let { Locked() }
            }

            override fun newArray(size: Int): Array<Locked?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Error() : IdentityActivityState() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error? {
                return (parcel.readInt() != 0).takeIf { it }?.let { Error() }
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The final IdentityResult is written with writeParcelable, so it must itself be Parcelable.
     */
    class Finished(val result: IdentityResult) : IdentityActivityState() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(result, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Finished> {
            override fun createFromParcel(parcel: Parcel): Finished {
                // As in SetLockMethod, a missing nested result throws on restore.
                return Finished(parcel.readParcelable(Finished::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Finished?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val SAVED_STATE_ID = "com.obvedex.identity.ui.main.IdentityActivityState"

        /**
         * A null request yields Finished with an Error wrapping NullPointerException, so callers
         * get a result to finish with instead of a thrown exception.
         */
        fun fromIdentityRequest(identityRequest: IdentityRequest?): IdentityActivityState {
            return when {
                identityRequest == null -> {
                    Finished(IdentityResult.Error(NullPointerException("Could not create state from null request")))
                }
                else -> when (identityRequest) {
                    // LOGIN opens debug settings whenever any debug environment is configured. It
                    // goes to plain Login only when that list is empty.
                    IdentityRequest.LOGIN -> if (IdentityIntegration.debugEnvironments.isEmpty()) {
                        Login()
                    } else {
                        DebugSettings()
                    }

                    IdentityRequest.LOCK -> Locked()

                    IdentityRequest.LOGOUT -> {
                        // also clears the user after the result is built and before it is
                        // returned, so logout completes without showing any screen.
                        Finished(IdentityResult.Success()).also { IdentityIntegration.repository.clearUser() }
                    }

                    IdentityRequest.ERROR -> Error()
                }
            }
        }
    }
}
