/*
 * Rail error details mapped from snake_case JSON keys, including the error code, localized
 * message, origin and destination.
 */
package com.travel.app.rail.model.response

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

import stringcodec.runtime.StringDecoder

/**
 * Every field defaults to the same decoded string, so a no-argument instance is the fallback when
 * an error body is absent or unreadable, and isBannedLocationError matches code against another
 * decoded string.
 */
data class RailSatelliteError(
    @JsonProperty("error_code") val code: String = StringDecoder.decode("UYp"),
    @JsonProperty("error_description") val description: String = StringDecoder.decode("UYp"),
    @JsonProperty("localized_message") val localizedMessage: String = StringDecoder.decode("UYp"),
    @JsonProperty("title") val title: String = StringDecoder.decode("UYp"),
    @JsonProperty("origin") val origin: String = StringDecoder.decode("UYp"),
    @JsonProperty("destination") val destination: String = StringDecoder.decode("UYp"),
    @JsonProperty("custom_route_message") val customRouteMessage: String = StringDecoder.decode("UYp")
) : ApiModel
