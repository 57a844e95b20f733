/*
 * Carries an error payload read from JSON. Every field is a non-null String whose default is the
 * same decoded constant, so an instance built with no arguments has no null fields.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.ic96K5

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.JsonModel

import security.strings.StringDecoder

/**
 * getRailSatelliteError returns the all-default instance when there is no body or when reading it
 * fails.
 */
data class RailSatelliteError(
    @JsonProperty("error_code")
    val code: String = StringDecoder.decode("DuB"),
    @JsonProperty("error_description")
    val description: String = StringDecoder.decode("DuB"),
    @JsonProperty("localized_message")
    val localizedMessage: String = StringDecoder.decode("DuB"),
    @JsonProperty("title")
    val title: String = StringDecoder.decode("DuB"),
    @JsonProperty("origin")
    val origin: String = StringDecoder.decode("DuB"),
    @JsonProperty("destination")
    val destination: String = StringDecoder.decode("DuB"),
    @JsonProperty("custom_route_message")
    val customRouteMessage: String = StringDecoder.decode("DuB")
): JsonModel
