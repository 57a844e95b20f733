/*
 * Jackson-mapped link from an item to an external system by group and line id, plus its
 * references; absent fields default to an empty list or a decoded string.
 */
package app.trips.model

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.api.ApiModel

import util.strings.StringDecoder

data class ExternalItem(
    @JsonProperty("external_references") val externalReferences: List<ExternalReference> = listOf(),
    @JsonProperty("external_system") val externalSystem: String = StringDecoder.decode("Wotx3"),
    @JsonProperty("group_id") val groupId: String = StringDecoder.decode("Wotx3"),
    @JsonProperty("line_id") val lineId: String = StringDecoder.decode("Wotx3")
) : ApiModel
