/*
 * Carries four non-null string attributes of a car's equipment, each bound by Jackson to a JSON
 * key and given a constructor default.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.uPUws8

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.Model

import util.text.StringDecoder

/**
 * The mileage property maps to the JSON key mileage_limit, and all four defaults come from the
 * same StringDecoder.decode input.
 */
data class CarEquipment(
    @JsonProperty("category")
    val category: String = StringDecoder.decode("3DK2"),

    @JsonProperty("capacity")
    val capacity: String = StringDecoder.decode("3DK2"),

    @JsonProperty("transmission")
    val transmission: String = StringDecoder.decode("3DK2"),

    @JsonProperty("mileage_limit")
    val mileage: String = StringDecoder.decode("3DK2")
) : Model
