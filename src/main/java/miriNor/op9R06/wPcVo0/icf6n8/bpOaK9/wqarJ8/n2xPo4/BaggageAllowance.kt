/*
 * Describes a baggage allowance: how many bags and how much weight are included, plus paid bags as
 * Ancillary entries.
 */
package miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

/**
 * Every field is nullable and defaults to null.
 */
data class BaggageAllowance(@JsonProperty("included_max_quantity") val includedMaxQuantity: Int? = null,
                            @JsonProperty("included_max_weight") val includedMaxWeight: Weight? = null,
                            @JsonProperty("paid_bags") val paidBags: List<Ancillary>? = null) : ApiModel
