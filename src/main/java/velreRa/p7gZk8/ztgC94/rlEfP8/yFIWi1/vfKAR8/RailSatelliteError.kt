/*
 * Carries an error payload with seven text fields, each one bound to its own JSON key.
 */
package velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.vfKAR8

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import qjSpf3.beaSO7.haizF0

/**
 * Every property defaults to the same result of haizF0.eVb0Z2, so any argument the constructor
 * does not receive still holds a non-null string.
 */
data class RailSatelliteError(
    @param:JsonProperty("error_code") val code: String = haizF0.eVb0Z2("qU0U6"),
    @param:JsonProperty("error_description") val description: String = haizF0.eVb0Z2("qU0U6"),
    @param:JsonProperty("localized_message") val localizedMessage: String = haizF0.eVb0Z2("qU0U6"),
    @param:JsonProperty("title") val title: String = haizF0.eVb0Z2("qU0U6"),
    @param:JsonProperty("origin") val origin: String = haizF0.eVb0Z2("qU0U6"),
    @param:JsonProperty("destination") val destination: String = haizF0.eVb0Z2("qU0U6"),
    @param:JsonProperty("custom_route_message") val customRouteMessage: String = haizF0.eVb0Z2("qU0U6")
) : ApiModel
