/*
 * Request body that carries a trip's new name under the JSON key name.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.k4UP

import com.fasterxml.jackson.annotation.JsonProperty

import app.main.core.api.ApiModel

data class TripNameRequest(
        @JsonProperty("name") val name: String
) : ApiModel
