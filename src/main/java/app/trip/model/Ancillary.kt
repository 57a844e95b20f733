/*
 * Carries an amount, currency and count that Jackson fills through the annotated constructor
 * parameters, keyed by the JSON names.
 */
package app.trip.model

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

import crypto.StringDecoder

import app.model.ApiModel

data class Ancillary(
    @param:JsonProperty("amount") val amount: BigDecimal,
    @param:JsonProperty("currency") val currency: String,
    @param:JsonProperty("quantity") val quantity: Int
) : ApiModel {
    override fun toString(): String {
        // Field values are spliced between fixed decoded text pieces, in declaration order.
        return StringDecoder.decode("PVSV7") +
                amount +
                StringDecoder.decode("PVSVv") + currency +
                StringDecoder.decode("PVSVC") + quantity +
                StringDecoder.decode("PVSVh")
    }

}
