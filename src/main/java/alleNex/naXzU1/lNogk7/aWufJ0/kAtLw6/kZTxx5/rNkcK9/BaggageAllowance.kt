/*
 * Optional baggage limits: included bag count and weight, plus paid bags as Ancillary entries;
 * each field defaults to null.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9

import com.fasterxml.jackson.annotation.JsonProperty
import app.travel.core.model.ApiModel

data class BaggageAllowance(
        @JsonProperty("included_max_quantity") val includedMaxQuantity: Int? = null,
        @JsonProperty("included_max_weight") val includedMaxWeight: Weight? = null,
        @JsonProperty("paid_bags") val paidBags: List<Ancillary>? = null
) : ApiModel
