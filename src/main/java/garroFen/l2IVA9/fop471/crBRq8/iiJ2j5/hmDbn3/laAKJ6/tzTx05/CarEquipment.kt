/*
 * Holds four text fields for a car's equipment, mapped to JSON; each field defaults to the same
 * decoded string when the constructor omits it.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.tzTx05

import com.fasterxml.jackson.annotation.JsonProperty

import support.text.StringDecoder

import app.travel.client.model.ApiModel

data class CarEquipment(
    @JsonProperty("category") val category: String = StringDecoder.decode("ihm2"),
    @JsonProperty("capacity") val capacity: String = StringDecoder.decode("ihm2"),
    @JsonProperty("transmission") val transmission: String = StringDecoder.decode("ihm2"),
    @JsonProperty("mileage_limit") val mileage: String = StringDecoder.decode("ihm2"),
) : ApiModel {
    override fun toString(): String {
        // Each value sits between its own decoded fragment, and the fragments are decoded again on
        // every call.
        return StringDecoder.decode("ihmr") + category + StringDecoder.decode("ihmT") + capacity +
            StringDecoder.decode("ihmy") + transmission + StringDecoder.decode("ihmX") + mileage +
            StringDecoder.decode("ihmB")
    }
}
