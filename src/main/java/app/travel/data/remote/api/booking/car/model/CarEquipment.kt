/*
 * Holds a rental car's category, capacity, transmission and mileage as strings, bound by Jackson
 * to JSON keys through constructor parameter annotations, with every default produced by
 * StringDecoder.decode.
 */
package app.travel.data.remote.api.booking.car.model

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.data.api.ApiModel

import security.strings.StringDecoder

data class CarEquipment(
    @param:JsonProperty(value = "category") val category: String = StringDecoder.decode("wUlf"),
    @param:JsonProperty(value = "capacity") val capacity: String = StringDecoder.decode("wUlf"),
    @param:JsonProperty(value = "transmission") val transmission: String = StringDecoder.decode("wUlf"),
    @param:JsonProperty(value = "mileage_limit") val mileage: String = StringDecoder.decode("wUlf")
) : ApiModel
