/*
 * Error payload from the rail service, with each field mapped from a snake_case JSON key.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.wqarJ8

import com.fasterxml.jackson.annotation.JsonProperty

import security.strings.StringDecoder

import com.travel.app.model.ApiModel

/**
 * Every field defaults to the same decoded constant, so the no-argument instance used as a
 * fallback when a body is missing or unreadable has all seven fields equal.
 */
data class RailSatelliteError(
    @JsonProperty(value = "error_code")
    val code: String = StringDecoder.decode("rrHV"),
    @JsonProperty(value = "error_description")
    val description: String = StringDecoder.decode("rrHV"),
    @JsonProperty(value = "localized_message")
    val localizedMessage: String = StringDecoder.decode("rrHV"),
    @JsonProperty(value = "title")
    val title: String = StringDecoder.decode("rrHV"),
    @JsonProperty(value = "origin")
    val origin: String = StringDecoder.decode("rrHV"),
    @JsonProperty(value = "destination")
    val destination: String = StringDecoder.decode("rrHV"),
    @JsonProperty(value = "custom_route_message")
    val customRouteMessage: String = StringDecoder.decode("rrHV")
) : ApiModel
