/*
 * Carrier record read from JSON; both code and name may be null.
 */
package pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.wQ9xh6

import com.travel.app.model.ApiModel

import com.fasterxml.jackson.annotation.JsonProperty

data class RailCarrier(
    @JsonProperty("code") val code: String?,
    @JsonProperty("name") val name: String?
) : ApiModel
