package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.lpIRH2

import com.fasterxml.jackson.annotation.JsonProperty

import common.text.StringDecoder

import app.travel.data.api.ApiModel

/**
 * Car equipment for the vehicle
 *
 * @param category Car category
 * @param capacity Car capacity
 * @param transmission Transmission type
 * @param mileage Mileage limit
 */
data class CarEquipment(
    @JsonProperty("category")
    val category: String = StringDecoder.decode("BPs7"),

    @JsonProperty("capacity")
    val capacity: String = StringDecoder.decode("BPs7"),

    @JsonProperty("transmission")
    val transmission: String = StringDecoder.decode("BPs7"),

    @JsonProperty("mileage_limit")
    val mileage: String = StringDecoder.decode("BPs7"),
) : ApiModel
