/*
 * Reads the JSON key id into sessionId, so the Kotlin name differs from the wire key.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3

import com.fasterxml.jackson.annotation.JsonProperty

import com.travel.app.model.ApiModel

data class BermudaServiceResponse(
    @JsonProperty("id") val sessionId: String
) : ApiModel
