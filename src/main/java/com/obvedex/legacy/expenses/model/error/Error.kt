/*
 * Carries an error payload that maps to and from JSON and can be passed between Android components
 * in a Parcel. writeToParcel writes the five strings, then a presence flag and the optional nested
 * AdditionalInfo. CREATOR reads them back in that same order, so both methods must change
 * together.
 */
package com.obvedex.legacy.expenses.model.error

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.ANY, setterVisibility = JsonAutoDetect.Visibility.NONE)
@Serializable
data class Error(
        @get:JsonProperty("correlationId") var correlationId: String? = null,
        @get:JsonProperty("userMessage") var userMessage: String? = null,
        @get:JsonProperty("developerMessage") var developerMessage: String? = null,
        @get:JsonProperty("type") var type: String? = null,
        @get:JsonProperty("statusCode") var statusCode: String? = null,
        @get:JsonProperty("additionalInfo") var additionalInfo: AdditionalInfo? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(correlationId)
        dest.writeString(userMessage)
        dest.writeString(developerMessage)
        dest.writeString(type)
        dest.writeString(statusCode)

        // Writes 1 followed by the nested data, or only 0 when it is absent, so the reader knows
        // whether AdditionalInfo follows.
        if (additionalInfo != null) {
            dest.writeInt(1)
            additionalInfo!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
            // Reads must mirror the write order exactly; a swapped or added read would shift every
            // later field.
            override fun createFromParcel(source: Parcel): Error {
                var additionalInfo: AdditionalInfo? = null
                val correlationId = source.readString()
                val userMessage = source.readString()
                val developerMessage = source.readString()
                val type = source.readString()
                val statusCode = source.readString()
                // Any nonzero flag means the nested AdditionalInfo was written next.
                if (source.readInt() != 0) {
                    additionalInfo = parcelableCreator<AdditionalInfo>().createFromParcel(source)
                }

                return Error(correlationId, userMessage, developerMessage, type, statusCode, additionalInfo)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }
}
