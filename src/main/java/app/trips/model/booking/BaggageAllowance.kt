/*
 * Maps baggage limits from JSON: included bag count and weight, plus paid bags as Ancillary items;
 * all fields default to null.
 */
package app.trips.model.booking

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.RailModel

data class BaggageAllowance(
    @JsonProperty("included_max_quantity") val includedMaxQuantity: Int? = null,
    @JsonProperty("included_max_weight") val includedMaxWeight: Weight? = null,
    @JsonProperty("paid_bags") val paidBags: List<Ancillary>? = null
) : RailModel
