/*
 * Wraps a single trip name, which Jackson serializes under the JSON key name.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.mNAzY6

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.api.ApiModel

data class TripNameRequest(
    @JsonProperty("name")
    val name: String
) : ApiModel
