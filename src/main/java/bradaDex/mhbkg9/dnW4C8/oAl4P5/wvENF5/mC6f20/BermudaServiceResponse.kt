/*
 * Maps the JSON key id onto sessionId, so the Kotlin property name differs from the wire name.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20

import com.fasterxml.jackson.annotation.JsonProperty

import app.travel.core.model.ApiModel

data class BermudaServiceResponse(@JsonProperty("id") val sessionId: String) : ApiModel
