/*
 * Pairs an integer weight value with its unit for JSON binding.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH

import com.fasterxml.jackson.annotation.JsonProperty

import app.data.remote.model.ApiModel

data class Weight(
    @JsonProperty("value") val value: Int,
    @JsonProperty("unit") val unit: WeightUnit,
) : ApiModel
