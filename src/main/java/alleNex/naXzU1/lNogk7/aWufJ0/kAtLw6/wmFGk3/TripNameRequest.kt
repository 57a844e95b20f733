/*
 * Carries one required name, serialized by Jackson under the key name.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.wmFGk3

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.data.api.ApiModel

data class TripNameRequest(
    @JsonProperty("name")
    val name: String,
) : ApiModel
