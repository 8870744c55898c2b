/*
 * Converts organisation statuses to and from plain strings. Three known statuses are singleton
 * objects, and any other text is kept in UNKNOWN. The companion object is the serializer: it
 * writes either the raw text or the class simple name, and it reads by matching against those same
 * names.
 */
package com.obvedex.legacy.expenses.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

sealed class OrganisationStatus {

    object ACTIVE : OrganisationStatus()
    object INACTIVE : OrganisationStatus()
    object OFFLINE : OrganisationStatus()
    data class UNKNOWN(val status: String) : OrganisationStatus()

    companion object : KSerializer<OrganisationStatus> {

        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
                "kotlinx.serialization.StringAsOrganisationStatusSerializer", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: OrganisationStatus) {
            encoder.encodeString(
                if (value is UNKNOWN) {
                    value.status
                } else {
                    // The simple name of the nested object is written, so ACTIVE goes out as
                    // "ACTIVE". Renaming an object changes the value on the wire.
                    value::class.java.simpleName
                }
            )
        }

        override fun deserialize(decoder: Decoder): OrganisationStatus {
            // Matching is exact and case-sensitive, so "active" decodes to UNKNOWN("active") and
            // is written back unchanged.
            return when (val status = decoder.decodeString()) {
                OrganisationStatus.ACTIVE::class.java.simpleName -> OrganisationStatus.ACTIVE
                OrganisationStatus.INACTIVE::class.java.simpleName -> OrganisationStatus.INACTIVE
                OrganisationStatus.OFFLINE::class.java.simpleName -> OrganisationStatus.OFFLINE
                else -> OrganisationStatus.UNKNOWN(status)
            }
        }
    }
}
