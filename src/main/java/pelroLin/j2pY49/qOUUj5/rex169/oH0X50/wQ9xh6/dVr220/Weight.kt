/*
 * Pairs an integer amount with a WeightUnit under the JSON keys value and unit; neither has a
 * default, so every construction must supply both.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220

import app.client.core.data.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

import util.text.StringDecoder

data class Weight(
    @JsonProperty("value") val value: Int,
    @JsonProperty("unit") val unit: WeightUnit
) : ApiModel {

    // Labels are decoded at runtime
    override fun toString(): String {
        return StringDecoder.decode("1hDhw") + value + StringDecoder.decode("1hDhY") + unit +
            StringDecoder.decode("1hDhs")
    }
}
