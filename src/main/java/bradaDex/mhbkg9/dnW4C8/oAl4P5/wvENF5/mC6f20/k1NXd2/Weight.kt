/*
 * Jackson-bound API model pairing a non-null integer weight value with its WeightUnit.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.data.api.ApiModel

data class Weight(
    @JsonProperty("value") val value: Int,
    @JsonProperty("unit") val unit: WeightUnit
) : ApiModel
