/*
 * Holds a car's equipment details as strings bound from JSON keys through Jackson annotations.
 */
package com.dravavo.app.trips.model.response.event.car

import com.fasterxml.jackson.annotation.JsonProperty

import core.strings.EncodedStrings

import core.data.model.response.ResponseModel

data class CarEquipment(
    @JsonProperty("category") val category: String = EncodedStrings.decode("45900"),
    @JsonProperty("capacity") val capacity: String = EncodedStrings.decode("45900"),
    @JsonProperty("transmission") val transmission: String = EncodedStrings.decode("45900"),
    @JsonProperty("mileage_limit") val mileage: String = EncodedStrings.decode("45900")
) : ResponseModel
