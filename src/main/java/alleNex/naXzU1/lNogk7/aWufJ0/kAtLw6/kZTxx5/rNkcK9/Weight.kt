package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.data.api.ApiModel

/**
 * Weight model
 *
 * @property value of weight
 * @property unit weight unit
 */
data class Weight(
    @JsonProperty("value")
    val value: Int,

    @JsonProperty("unit")
    val unit: WeightUnit
) : ApiModel
