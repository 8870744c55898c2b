/*
 * Converts organisation types to and from strings. STANDARD, TRIAL and DEMO are singletons, and
 * any other string is held in UNKNOWN. The companion object is the serializer: encoding and
 * decoding both rely on the Java simple names of the nested objects.
 */
package com.obvedex.legacy.expenses.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

sealed class OrganisationType {

    object STANDARD : OrganisationType()
    object TRIAL : OrganisationType()
    object DEMO : OrganisationType()
    data class UNKNOWN(val type: String) : OrganisationType()

    companion object : KSerializer<OrganisationType> {

        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
                "kotlinx.serialization.StringAsOrganisationTypeSerializer", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: OrganisationType) {
            encoder.encodeString(
                if (value is UNKNOWN) {
                    value.type
                } else {
                    // The class simple name becomes the wire value, so DEMO is written as "DEMO".
                    value::class.java.simpleName
                }
            )
        }

        override fun deserialize(decoder: Decoder): OrganisationType {
            // Only an exact match picks a singleton. For example, "Trial" becomes
            // UNKNOWN("Trial"), so a type the code does not know survives a decode and re-encode
            // round trip.
            return when (val type = decoder.decodeString()) {
                OrganisationType.STANDARD::class.java.simpleName -> OrganisationType.STANDARD
                OrganisationType.TRIAL::class.java.simpleName -> OrganisationType.TRIAL
                OrganisationType.DEMO::class.java.simpleName -> OrganisationType.DEMO
                else -> OrganisationType.UNKNOWN(type)
            }
        }
    }
}
