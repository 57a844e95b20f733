/*
 * Holds a session id read from the JSON field id.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.data.JsonModel

data class BermudaServiceResponse(
    @JsonProperty("id")
    val sessionId: String
) : JsonModel
