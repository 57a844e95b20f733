/*
 * Holds a rental car's category, capacity, transmission and mileage limit as JSON strings, each
 * defaulting to StringDecoder.decode with one shared key.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7.bZfGi4.jOOXG6

import com.fasterxml.jackson.annotation.JsonProperty

import runtime.strings.StringDecoder

import app.travel.core.model.RailModel

/**
 * The mileage property maps to the JSON name "mileage_limit".
 */
data class CarEquipment(
    @JsonProperty("category")
    val category: String = StringDecoder.decode("mMcS"),

    @JsonProperty("capacity")
    val capacity: String = StringDecoder.decode("mMcS"),

    @JsonProperty("transmission")
    val transmission: String = StringDecoder.decode("mMcS"),

    @JsonProperty("mileage_limit")
    val mileage: String = StringDecoder.decode("mMcS")
) : RailModel
