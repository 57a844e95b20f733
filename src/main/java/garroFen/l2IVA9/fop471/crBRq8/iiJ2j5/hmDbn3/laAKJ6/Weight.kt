/*
 * Pairs an integer weight amount with its WeightUnit for JSON mapping.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6

import com.fasterxml.jackson.annotation.JsonProperty

import com.app.core.model.ApiModel

/**
 * Neither field has a default, so both must be supplied.
 */
data class Weight(
    @JsonProperty("value")
    val value: Int,
    @JsonProperty("unit")
    val unit: WeightUnit
) : ApiModel
