/*
 * Records whether a car vendor offers delivery and collection, plus an optional message, all
 * mapped to JSON.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.tzTx05

import com.fasterxml.jackson.annotation.JsonProperty

import support.text.StringDecoder

import app.travel.client.model.ApiModel

data class CarVendorContactInfo(
    @JsonProperty("delivery") val delivery: Boolean,
    @JsonProperty("collection") val collection: Boolean,
    @JsonProperty("message") val message: String?,
) : ApiModel {
    /**
     * The two booleans print as true or false, and a null message prints as null.
     */
    override fun toString(): String {
        return StringDecoder.decode("ihmC") + delivery + StringDecoder.decode("ihms") + collection +
            StringDecoder.decode("ihmz") + message + StringDecoder.decode("ihm0")
    }
}
