package app.travel.mobile.trips.model.response.card

import com.fasterxml.jackson.annotation.JsonProperty
import app.travel.mobile.model.CardContract

/**
 * Mobile card baggage allowance
 */
data class BaggageAllowance(
        @JsonProperty(value = "included_max_quantity") val includedMaxQuantity: Int? = null,
        @JsonProperty(value = "included_max_weight") val includedMaxWeight: Weight? = null,
        @JsonProperty(value = "paid_bags") val paidBags: List<Ancillary>? = null
) : CardContract
