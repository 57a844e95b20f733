/*
 * Pairs an integer weight value with its WeightUnit, and since neither field has a default, both
 * must be supplied.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8

import app.travel.core.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class Weight(

    @JsonProperty("value")
    val value: Int,

    @JsonProperty("unit")
    val unit: WeightUnit
) : ApiModel
