/*
 * Pairs an external system with a group identifier from JSON, both defaulting to a value decoded
 * from an input other than ExternalItem's defaults.
 */
package app.travel.mobile.trips.model.response.card

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

import app.travel.core.model.CardContract

data class ExternalReference(
    @JsonProperty("external_system") val externalSystem: String = StringDecoder.decode("ZSSZp"),
    @JsonProperty("group_id") val groupId: String = StringDecoder.decode("ZSSZp")) : CardContract
