/*
 * Jackson-bound response model for a rail carrier's code and name, both nullable.
 */
package app.rail.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel

data class RailCarrier(
    @param:JsonProperty("code")
    val code: String?,
    @param:JsonProperty("name")
    val name: String?,
) : ApiModel
