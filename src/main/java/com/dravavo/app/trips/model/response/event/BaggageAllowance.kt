/*
 * Jackson model of a baggage allowance: included bag count and weight, plus paid bags as Ancillary
 * entries, each field nullable and defaulting to null.
 */
package com.dravavo.app.trips.model.response.event

import com.fasterxml.jackson.annotation.JsonProperty
import common.data.model.response.ResponseModel

data class BaggageAllowance(
        @JsonProperty("included_max_quantity")
        val includedMaxQuantity: Int? = null,
        @JsonProperty("included_max_weight")
        val includedMaxWeight: Weight? = null,
        @JsonProperty("paid_bags")
        val paidBags: List<Ancillary>? = null) : ResponseModel
