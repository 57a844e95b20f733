/*
 * Carries a car's equipment details as JSON-mapped strings; each property missing from the payload
 * takes the same decoded default.
 */
package app.travel.core.feature.api.trips.car.details

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.api.ApiModel

import util.strings.StringDecoder

/**
 * The Kotlin property mileage reads the JSON key mileage_limit.
 */
data class CarEquipment(
    @JsonProperty("category") val category: String = StringDecoder.decode("Wo3G"),
    @JsonProperty("capacity") val capacity: String = StringDecoder.decode("Wo3G"),
    @JsonProperty("transmission") val transmission: String = StringDecoder.decode("Wo3G"),
    @JsonProperty("mileage_limit") val mileage: String = StringDecoder.decode("Wo3G")
) : ApiModel
