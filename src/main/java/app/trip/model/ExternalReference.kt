/*
 * Jackson-mapped pair of external system and group id, both defaulting to the same decoded string
 * when omitted.
 */
package app.trip.model

import com.fasterxml.jackson.annotation.JsonProperty

import app.client.mobile.data.ApiModel

import crypto.strings.StringDecoder

data class ExternalReference(
    @JsonProperty("external_system")
    val externalSystem: String = StringDecoder.decode("PVSPh"),
    @JsonProperty("group_id")
    val groupId: String = StringDecoder.decode("PVSPh")
) : ApiModel
