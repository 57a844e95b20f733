/*
 * Baggage terms: included bag count and maximum weight, plus paid bags as ancillaries; every field
 * is nullable and defaults to null.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class BaggageAllowance(
    @JsonProperty("included_max_quantity") val includedMaxQuantity: Int? = null,
    @JsonProperty("included_max_weight") val includedMaxWeight: Weight? = null,
    @JsonProperty("paid_bags") val paidBags: List<Ancillary>? = null
) : ApiModel
