/*
 * Jackson-mapped pair of external system and group id; both default to the same decoded string
 * when absent.
 */
package app.trips.model

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.api.ApiModel

import util.strings.StringDecoder

data class ExternalReference(
    @JsonProperty("external_system") val externalSystem: String = StringDecoder.decode("WotxS"),
    @JsonProperty("group_id") val groupId: String = StringDecoder.decode("WotxS")
) : ApiModel
