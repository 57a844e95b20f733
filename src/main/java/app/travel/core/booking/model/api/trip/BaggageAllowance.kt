/*
 * Baggage allowance read from JSON: an included bag count, an included weight and a list of paid
 * bag ancillaries.
 */
package app.travel.core.booking.model.api.trip

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.ApiModel

/**
 * Every field is nullable and defaults to null, so absent JSON keys leave them unset; paidBags is
 * a mutable list.
 */
data class BaggageAllowance(
        @JsonProperty(value = "included_max_quantity")
        val includedMaxQuantity: Int? = null,
        @JsonProperty(value = "included_max_weight")
        val includedMaxWeight: Weight? = null,
        @JsonProperty(value = "paid_bags")
        val paidBags: MutableList<Ancillary>? = null
) : ApiModel
