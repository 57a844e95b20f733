/*
 * Models an error payload read from JSON; each of its seven text fields defaults to one decoded
 * string when its key is absent.
 */
package com.dravavo.app.rail.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import protection.strings.EncodedStrings

import common.data.model.response.ResponseModel

/**
 * Because every parameter has a default, an instance can be built with no arguments, which
 * getRailSatelliteError returns as its fallback.
 */
data class RailSatelliteError(
    @JsonProperty("error_code") val code: String = EncodedStrings.decode("26491"),
    @JsonProperty("error_description") val description: String = EncodedStrings.decode("26491"),
    @JsonProperty("localized_message") val localizedMessage: String = EncodedStrings.decode("26491"),
    @JsonProperty("title") val title: String = EncodedStrings.decode("26491"),
    @JsonProperty("origin") val origin: String = EncodedStrings.decode("26491"),
    @JsonProperty("destination") val destination: String = EncodedStrings.decode("26491"),
    @JsonProperty("custom_route_message") val customRouteMessage: String = EncodedStrings.decode("26491")
) : ResponseModel
