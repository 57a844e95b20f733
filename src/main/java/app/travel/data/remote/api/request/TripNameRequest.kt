/*
 * Request body that carries a single trip name under the JSON key name.
 */
package app.travel.data.remote.api.request

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.data.api.ApiModel

data class TripNameRequest(
    @param:JsonProperty(value = "name") val name: String
) : ApiModel
