/*
 * Maps JSON "type" to code and JSON "code" to value; either may be absent.
 */
package velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.k5tAh1

import com.travel.app.api.ApiModel
import com.fasterxml.jackson.annotation.JsonProperty

data class RailCustomDataField(
    @JsonProperty("type") val code: String?,
    @JsonProperty("code") val value: Int?
) : ApiModel
