/*
 * Models a login flow as immutable states that move from Entry to Launching to AwaitResult to
 * ProcessResult, with CreatingToken and InvalidState as further states. Each transition builds a
 * fresh state that carries the verifier, client id and redirect scheme forward. A transition
 * called from the wrong state, or with an unusable URI, returns an InvalidState instead of
 * throwing. Every state is Parcelable so a holder can save and rebuild it, and each writeToParcel
 * writes its fields in the exact order its creator reads them back.
 */
package com.obvedex.identity.core.android

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

sealed class IdentityLoginState: Parcelable {
    /**
     * Only Entry can advance; the scopes are dropped here because Launching keeps just the three
     * strings.
     */
    fun toLaunching(): IdentityLoginState = if (this is Entry) {
        Launching(
            verifier,
            clientId,
            redirectScheme
        )
    } else {
        InvalidState("Must be in Entry state to transition to Launching")
    }

    /**
     * Any state other than Launching yields InvalidState, including a second call made while
     * already in AwaitResult.
     */
    fun toAwaitResult(): IdentityLoginState = if (this is Launching) {
        AwaitResult(
            verifier,
            clientId,
            redirectScheme
        )
    } else {
        InvalidState("Must be in Launching state to transition to AwaitResult")
    }

    /**
     * The checks run in this order, so URI problems win: a Launching state given a URI without a
     * code gets the 'code' message, not the wrong-state one.
     */
    fun toProcessResult(uri: Uri?): IdentityLoginState =
        when {
            uri == null -> InvalidState("Must provide a non-null URI to transition to ProcessResult")
            // Passing this check is what lets the else branch assert the code parameter is
            // non-null.
            uri.getQueryParameter("code") == null -> InvalidState("Provided uri must contain a 'code' parameter to transition to ProcessResult")
            this !is AwaitResult -> InvalidState("Must be in AwaitResult state to transition to ProcessResult")
            else -> ProcessResult(
                verifier,
                clientId,
                redirectScheme,
                uri.getQueryParameter("code")!!
            )
        }

    /**
     * Holds only a readable reason; the view model turns it into an IllegalStateException result.
     */
    class InvalidState(val message: String) : IdentityLoginState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
        }

        /**
         * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that
         * Parcelable unmarshalling looks up.
         */
        companion object CREATOR : Parcelable.Creator<InvalidState> {
            override fun createFromParcel(parcel: Parcel): InvalidState {
                return InvalidState(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<InvalidState?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Entry(val verifier: String,
                val clientId: String,
                val redirectScheme: String,
                val scopes: List<String>) : IdentityLoginState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(verifier)
            parcel.writeString(clientId)
            parcel.writeString(redirectScheme)
            // Paired with createStringArrayList in the creator, so an empty scope list comes back
            // as an empty list.
            parcel.writeStringList(scopes)
        }

        companion object CREATOR : Parcelable.Creator<Entry> {
            /**
             * The non-null assertions hold because every string was written from a non-null
             * property, in this same order.
             */
            override fun createFromParcel(parcel: Parcel): Entry {
            return Entry(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<Entry?> {
            return arrayOfNulls(size)
        }
    }
    }

    class Launching(val verifier: String,
                val clientId: String,
                val redirectScheme: String) : IdentityLoginState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(verifier)
            parcel.writeString(clientId)
            parcel.writeString(redirectScheme)
        }

        companion object CREATOR : Parcelable.Creator<Launching> {
            override fun createFromParcel(parcel: Parcel): Launching {
            return Launching(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Launching?> {
            return arrayOfNulls(size)
        }
    }
    }
    /**
     * Same fields as Launching; the distinct type is what lets the view model treat a flow stuck
     * here as cancelled.
     */
    class AwaitResult(val verifier: String,
                val clientId: String,
                val redirectScheme: String) : IdentityLoginState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(verifier)
            parcel.writeString(clientId)
            parcel.writeString(redirectScheme)
        }

        companion object CREATOR : Parcelable.Creator<AwaitResult> {
            override fun createFromParcel(parcel: Parcel): AwaitResult {
            return AwaitResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AwaitResult?> {
            return arrayOfNulls(size)
        }
    }
    }

    /**
     * The only state that holds the authorization code, which is taken from the redirect URI's
     * code parameter.
     */
    class ProcessResult(val verifier: String,
                val clientId: String,
                val redirectScheme: String,
                val authCode: String) : IdentityLoginState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(verifier)
            parcel.writeString(clientId)
            parcel.writeString(redirectScheme)
            parcel.writeString(authCode)
        }

        companion object CREATOR : Parcelable.Creator<ProcessResult> {
            override fun createFromParcel(parcel: Parcel): ProcessResult {
            return ProcessResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProcessResult?> {
            return arrayOfNulls(size)
        }
    }
    }

    /**
     * A singleton with no data, because the token exchange has already been started from
     * ProcessResult.
     */
    object CreatingToken: IdentityLoginState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The 1 is only a marker: the creator returns the shared instance for any nonzero
            // value and null for 0, so unparcelling keeps the singleton identity.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CreatingToken?> {
            override fun createFromParcel(parcel: Parcel): CreatingToken? {
                return if (parcel.readInt() == 0) null else CreatingToken
            }

            override fun newArray(size: Int): Array<CreatingToken?> {
                return arrayOfNulls(size)
            }
        }
    }
}
