/*
 * Pairs a JSON "type" string and "code" integer, both nullable, as code and value.
 */
package alleNex.naXzU1.lNogk7.rZg9h8.kAtLw6.wmFGk3

import com.fasterxml.jackson.annotation.JsonProperty

import app.client.core.model.ApiModel

data class RailCustomDataField(
    @JsonProperty("type") val code: String?,
    @JsonProperty("code") val value: Int?
) : ApiModel
