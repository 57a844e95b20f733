/*
 * Holds an item's links to an external system as read from JSON: a list of references plus system,
 * group and line identifiers, each string having the same decoded default.
 */
package app.travel.mobile.trips.model.response.card

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

import app.travel.core.model.CardContract

data class ExternalItem(
        @JsonProperty("external_references") val externalReferences: List<ExternalReference> = emptyList(),
        @JsonProperty("external_system") val externalSystem: String = StringDecoder.decode("ZSSSz"),
        @JsonProperty("group_id") val groupId: String = StringDecoder.decode("ZSSSz"),
        @JsonProperty("line_id") val lineId: String = StringDecoder.decode("ZSSSz")
) : CardContract
