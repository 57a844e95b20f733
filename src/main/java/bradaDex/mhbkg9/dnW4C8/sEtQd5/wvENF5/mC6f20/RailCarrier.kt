/*
 * Holds a rail carrier's nullable code and name, mapped from the JSON keys code and name.
 */
package bradaDex.mhbkg9.dnW4C8.sEtQd5.wvENF5.mC6f20

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class RailCarrier(
    @JsonProperty("code")
    val code: String?,
    @JsonProperty("name")
    val name: String?
) : ApiModel
