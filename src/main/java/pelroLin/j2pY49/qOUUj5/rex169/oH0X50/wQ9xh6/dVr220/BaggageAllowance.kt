/*
 * Holds a baggage allowance read from JSON: the included bag count and weight limit, plus priced
 * paid bags as Ancillary entries. Every field defaults to null, so a missing key leaves that field
 * null.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class BaggageAllowance(
        @JsonProperty("included_max_quantity") val includedMaxQuantity: Int? = null,
        @JsonProperty("included_max_weight") val includedMaxWeight: Weight? = null,
        @JsonProperty("paid_bags") val paidBags: List<Ancillary>? = null
) : ApiModel
