package com.obvedex.identity.ui.main

import android.os.Parcel
import android.os.Parcelable

/**
 * The [IdentityResult] is used as the output type for the [IdentityResultContract] when returning
 * from the IdentityIntegrationActivity.
 *
 * If the user successfully completed the last requested [IdentityRequest] it will return an instance
 * of [Success].
 *
 * If it is due to an error, it will return an instance of [Error] with a Throwable that was
 * responsible for the error.
 *
 * If the user cancels a [IdentityRequest] or otherwise aborts the flow, it'll return an instance of
 * [Cancelled]
 */
internal sealed class IdentityResult : Parcelable {

    /**
     * Represents a successful [IdentityRequest].
     */
    class Success : IdentityResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A single marker int. createFromParcel returns null when it reads 0, and parseResult
            // then turns the missing result into an Error.
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success? =
                if (parcel.readInt() != 0) Success() else null

            override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
        }
    }

    /**
     * Represents a canceled [IdentityRequest].
     */
    class Cancelled : IdentityResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The same marker scheme as Success. A zero marker yields no result.
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Cancelled> {
            override fun createFromParcel(parcel: Parcel): Cancelled? =
                if (parcel.readInt() != 0) Cancelled() else null

            override fun newArray(size: Int): Array<Cancelled?> = arrayOfNulls(size)
        }
    }

    /**
     * Represents an error relating to the [IdentityRequest]. The [throwable] will explain in more
     * detail about why the error might have happened.
     */
    class Error(val throwable: Throwable) : IdentityResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Written with Java serialization. The throwable and everything it references must be
            // serializable, or writing the parcel fails.
            parcel.writeSerializable(throwable)
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error =
                Error(throwable = parcel.readSerializable() as Throwable)

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }
    }
}
