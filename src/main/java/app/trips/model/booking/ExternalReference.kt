/*
 * ExternalReference binds an external system and a group id to JSON keys, both defaulting to one
 * StringDecoder value, with a toString built from decoded pieces.
 */
package app.trips.model.booking

import com.fasterxml.jackson.annotation.JsonProperty

import codec.strings.StringDecoder

import app.core.model.RailModel

data class ExternalReference(
    @JsonProperty("external_system") val externalSystem: String = StringDecoder.decode("mMFMv"),
    @JsonProperty("group_id") val groupId: String = StringDecoder.decode("mMFMv")
) : RailModel {
    override fun toString(): String =
        StringDecoder.decode("mMFMZ") + externalSystem + StringDecoder.decode("mMFM4") + groupId +
            StringDecoder.decode("mMFMR")
}
