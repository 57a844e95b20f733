/*
 * Jackson-mapped baggage terms: an optional included bag count, an included weight limit and paid
 * bags as Ancillary entries. Every field is nullable and defaults to null.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class BaggageAllowance(
    @JsonProperty("included_max_quantity")
    val includedMaxQuantity: Int? = null,
    @JsonProperty("included_max_weight")
    val includedMaxWeight: Weight? = null,
    @JsonProperty("paid_bags")
    val paidBags: List<Ancillary>? = null
) : ApiModel
