/*
 * Rail location suggestion from JSON; every field defaults to null, so any key may be missing and
 * a no-argument instance is possible.
 */
package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.wqarJ8

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class RailLocationSuggestion(
    @JsonProperty(value = "name") val name: String? = null,
    @JsonProperty(value = "link") val link: String? = null,
    @JsonProperty(value = "short_name") val shortName: String? = null,
    @JsonProperty(value = "gaia_id") val gaiaId: String? = null,
) : ApiModel
