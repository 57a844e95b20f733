/*
 * Describes car equipment as four strings mapped from JSON, and renders them as text by joining
 * decoded pieces between the values.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.fR4PW2

import app.client.core.data.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

data class CarEquipment(
    @JsonProperty("category") val category: String = StringDecoder.decode("1hBd"),
    @JsonProperty("capacity") val capacity: String = StringDecoder.decode("1hBd"),
    @JsonProperty("transmission") val transmission: String = StringDecoder.decode("1hBd"),
    @JsonProperty("mileage_limit") val mileage: String = StringDecoder.decode("1hBd")
) : ApiModel {

    // Labels are decoded at runtime
    override fun toString(): String {
        return StringDecoder.decode("1hBv") + category + StringDecoder.decode("1hBw") + capacity +
            StringDecoder.decode("1hBY") + transmission + StringDecoder.decode("1hBs") + mileage +
            StringDecoder.decode("1hBE")
    }
}
