/*
 * ExternalItem binds a list of ExternalReference entries and three string identifiers to JSON
 * keys, and each identifier falls back to the same StringDecoder value when it is not supplied.
 */
package app.trips.model.booking

import com.fasterxml.jackson.annotation.JsonProperty

import codec.strings.StringDecoder

import app.core.model.RailModel

data class ExternalItem(
    @JsonProperty("external_references") val externalReferences: List<ExternalReference> = emptyList(),
    @JsonProperty("external_system") val externalSystem: String = StringDecoder.decode("mMFmQ"),
    @JsonProperty("group_id") val groupId: String = StringDecoder.decode("mMFmQ"),
    @JsonProperty("line_id") val lineId: String = StringDecoder.decode("mMFmQ")
) : RailModel {
    /**
     * Decoded separator pieces are joined with each field, and the reference list is written
     * through its own toString.
     */
    override fun toString(): String =
        StringDecoder.decode("mMFmV") + externalReferences + StringDecoder.decode("mMFmt") + externalSystem +
            StringDecoder.decode("mMFmU") + groupId + StringDecoder.decode("mMFmg") + lineId +
            StringDecoder.decode("mMFmk")
}
