/*
 * Describes included and paid baggage from JSON; every field is nullable with a null default, and
 * paid bags reuse Ancillary for price and count.
 */
package app.trip.model

import com.fasterxml.jackson.annotation.JsonProperty

import crypto.StringDecoder

import app.model.ApiModel

data class BaggageAllowance(
    @param:JsonProperty("included_max_quantity") val includedMaxQuantity: Int? = null,
    @param:JsonProperty("included_max_weight") val includedMaxWeight: Weight? = null,
    @param:JsonProperty("paid_bags") val paidBags: List<Ancillary>? = null
) : ApiModel {

    override fun toString(): String {
        // Null fields print as null because string concatenation keeps them.
        return StringDecoder.decode("PVSYi") +
                includedMaxQuantity +
                StringDecoder.decode("PVSYZ") + includedMaxWeight +
                StringDecoder.decode("PVSYK") + paidBags +
                StringDecoder.decode("PVSY4")
    }
}
