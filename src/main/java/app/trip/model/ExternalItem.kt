/*
 * Jackson-mapped external item that points to a list of external references. Omitted references
 * default to an empty list, and all three string fields default to the same decoded string.
 */
package app.trip.model

import com.fasterxml.jackson.annotation.JsonProperty

import app.client.mobile.data.ApiModel

import crypto.strings.StringDecoder

data class ExternalItem(
    @JsonProperty("external_references")
    val externalReferences: List<ExternalReference> = listOf(),
    @JsonProperty("external_system")
    val externalSystem: String = StringDecoder.decode("PVSAF"),
    @JsonProperty("group_id")
    val groupId: String = StringDecoder.decode("PVSAF"),
    @JsonProperty("line_id")
    val lineId: String = StringDecoder.decode("PVSAF")
) : ApiModel
