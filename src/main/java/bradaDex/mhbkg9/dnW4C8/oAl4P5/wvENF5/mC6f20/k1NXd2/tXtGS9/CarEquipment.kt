/*
 * Jackson-bound API model holding a car's category, capacity, transmission and mileage limit as
 * strings.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.tXtGS9

import com.fasterxml.jackson.annotation.JsonProperty

import strings.codec.StringDecoder

import app.travel.data.api.ApiModel

/**
 * All four defaults decode the same encoded string, and the property mileage reads JSON key
 * mileage_limit.
 */
data class CarEquipment(
    @JsonProperty("category") val category: String = StringDecoder.decode("vByd"),
    @JsonProperty("capacity") val capacity: String = StringDecoder.decode("vByd"),
    @JsonProperty("transmission") val transmission: String = StringDecoder.decode("vByd"),
    @JsonProperty("mileage_limit") val mileage: String = StringDecoder.decode("vByd")
) : ApiModel
