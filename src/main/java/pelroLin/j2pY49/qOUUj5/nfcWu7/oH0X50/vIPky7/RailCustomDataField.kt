/*
 * Holds one JSON pair: key "type" binds to code, key "code" to value; both are nullable.
 */
package pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.vIPky7

import com.travel.api.model.ApiModel
import com.fasterxml.jackson.annotation.JsonProperty

data class RailCustomDataField (
    @JsonProperty("type") val code: String?,
    @JsonProperty("code") val value: Int?
) : ApiModel
