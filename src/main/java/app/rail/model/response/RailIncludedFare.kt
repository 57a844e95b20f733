/*
 * Jackson-bound model for one included fare, whose name, unlike most fields here, is non-null.
 */
package app.rail.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.travel.app.model.ApiModel

data class RailIncludedFare(
    @param:JsonProperty("name")
    val name: String
) : ApiModel
