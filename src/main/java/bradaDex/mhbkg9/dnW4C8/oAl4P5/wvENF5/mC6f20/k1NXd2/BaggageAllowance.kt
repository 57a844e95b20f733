/*
 * Describes the included bag quantity and weight plus a list of paid-bag ancillaries; every field
 * is nullable and defaults to null.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class BaggageAllowance(
    @JsonProperty("included_max_quantity") val includedMaxQuantity: Int? = null,
    @JsonProperty("included_max_weight") val includedMaxWeight: Weight? = null,
    @JsonProperty("paid_bags") val paidBags: List<Ancillary>? = null
) : ApiModel
