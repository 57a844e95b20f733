/*
 * Maps a JSON object's "id" field onto sessionId, as a RailModel data class.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.RailModel

data class BermudaServiceResponse(
    @JsonProperty("id")
    val sessionId: String
) : RailModel
