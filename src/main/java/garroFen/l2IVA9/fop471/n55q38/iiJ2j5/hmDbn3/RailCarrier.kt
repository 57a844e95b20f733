/*
 * Rail carrier read from the JSON code and name fields, and either field may be null.
 */
package garroFen.l2IVA9.fop471.n55q38.iiJ2j5.hmDbn3

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class RailCarrier(
    @JsonProperty("code") val code: String?,
    @JsonProperty("name") val name: String?
) : ApiModel
